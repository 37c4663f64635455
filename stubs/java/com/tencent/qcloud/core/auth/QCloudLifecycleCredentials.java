/*
 * Stand-in for Tencent Cloud's QCloudLifecycleCredentials: a key pair valid until it expires.
 */
package com.tencent.qcloud.core.auth;

public abstract class QCloudLifecycleCredentials {
    private final String secretId;
    private final String secretKey;
    private final long expiresAtMillis;

    protected QCloudLifecycleCredentials(String secretId, String secretKey, long durationSeconds) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.expiresAtMillis = System.currentTimeMillis() + durationSeconds * 1000;
    }

    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public boolean isValid() {
        return System.currentTimeMillis() < expiresAtMillis;
    }
}
