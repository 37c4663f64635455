/*
 * Authentication contract: a callback receives the outcome and startAuth begins the flow.
 */
package com.ixtaza.interfaces;

import com.lorsario.xzf.auth.IOnCallBackInterface;

public interface AuthInterface {

    /**
     * 设置认证回调
     *
     * @param authCallback
     */
    void setAuthCallback(IOnCallBackInterface authCallback);

    /**
     * 开启认证
     */
    void startAuth();
}
