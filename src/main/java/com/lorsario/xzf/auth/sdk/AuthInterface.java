package com.lorsario.xzf.auth.sdk;

import com.lorsario.xzf.auth.IOnCallBackInterface;

/**
 * Auth client operations. login carries an app id, a user id and an access token.
 */
public interface AuthInterface {

    void setCallback(IOnCallBackInterface callback);

    void init();

    void login(String appId,String userId, String accessToken);

    void release();


}
