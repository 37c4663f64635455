/*
 * Holds a storage configuration: a bucket name, a region, a session token with a temporary secret
 * id and key, and a duration in seconds. It is a plain data holder whose public fields are
 * mirrored by getters and setters, with no validation or expiry logic.
 */
package com.ixtaza.entity;

import java.io.Serializable;

public class TXOSSConfigResponse implements Serializable {


    public String bucketName;

    /**
     * Stored as a raw count of seconds; nothing in this class turns it into an expiry time.
     */
    public long durationSeconds;

    public String region;

    public String sessionToken;

    public String tmpSecretId;

    public String tmpSecretKey;

    public String getBucketName() {
        return bucketName;
    }

    public long getDurationSeconds() {
        return durationSeconds;
    }

    public String getRegion() {
        return region;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getTmpSecretId() {
        return tmpSecretId;
    }

    public String getTmpSecretKey() {
        return tmpSecretKey;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setDurationSeconds(long durationSeconds) {
        this.durationSeconds = durationSeconds;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setTmpSecretId(String tmpSecretId) {
        this.tmpSecretId = tmpSecretId;
    }

    public void setTmpSecretKey(String tmpSecretKey) {
        this.tmpSecretKey = tmpSecretKey;
    }
}
