/*
 * Callbacks that BaseTypeDialog invokes when it is confirmed, cancelled or dismissed.
 */
package com.ixtaza.dialog;

public interface OnDialogCallbackListener<M> {

    /**
     * 当Dialog完全隐藏后，会调用onDismiss
     */
    void onDismiss();

    /**
     * 当Dialog确定会调用onConfirm
     */
    void onConfirm(M m);

    /**
     * 当Dialog取消，会调用onCancel
     */
    void onCancel();


    /**
     * A no-op implementation, so callers can override only the callbacks they need.
     */
    class SampleOnDialogCallbackListener<M> implements OnDialogCallbackListener<M> {

        @Override
        public void onDismiss() {
        }

        @Override
        public void onConfirm(M m) {
        }

        @Override
        public void onCancel() {
        }
    }
}
