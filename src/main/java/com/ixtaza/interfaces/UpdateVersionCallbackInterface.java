/*
 * Callback with a single onCancel hook for a declined update.
 */
package com.ixtaza.interfaces;

public interface UpdateVersionCallbackInterface {

    /**
     * 取消更新回调
     */
    void onCancel();
}
