/*
 * Events a content view sends up to its dialog: cancel, confirm with a result, cancelability.
 */
package com.ixtaza.dialog;

public interface OnDialogEventListener<T, M> extends BindDataInterface<T> {

    void onCancelClick();

    void onConfirm(M m);

    void setCancelable(boolean cancelable);

}
