/*
 * Stand-in for Tencent Cloud's SessionQCloudCredentials: temporary credentials with a session token.
 */
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials extends QCloudLifecycleCredentials {
    private final String token;

    /**
     * The last argument here counts seconds from now, whereas the SDK's four-argument constructor
     * takes the absolute expiry time in epoch seconds.
     */
    public SessionQCloudCredentials(String secretId, String secretKey, String token, long durationSeconds) {
        super(secretId, secretKey, durationSeconds);
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
