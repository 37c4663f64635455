/*
 * Adds setCallback to the cancel hook, so one object handles onCancel and holds another callback.
 */
package com.ixtaza.interfaces;

public interface UpdateVersionInterface extends UpdateVersionCallbackInterface {

    /**
     * 用于注册版本更新回调
     *
     * @param callback {@code UpdateVersionCallbackInterface}
     */
    void setCallback(UpdateVersionCallbackInterface callback);
}
