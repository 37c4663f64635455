/*
 * Content view contract: it receives data and the dialog to report events to.
 */
package com.ixtaza.dialog;

public interface OnDialogViewListener<M> extends BindDataInterface<M> {

    void setOnDialogEventListener(OnDialogEventListener listener);

}
