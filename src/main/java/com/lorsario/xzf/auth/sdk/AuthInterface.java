package com.lorsario.xzf.auth.sdk;

import com.lorsario.xzf.auth.IOnCallBackInterface;

/**
 * Auth client operations. login carries an app id, an app key and a user id.
 */
public interface AuthInterface {

    void setCallback(IOnCallBackInterface callback);

    void init();

    void login(String appId,String appKey, String userId);

    void release();


}
