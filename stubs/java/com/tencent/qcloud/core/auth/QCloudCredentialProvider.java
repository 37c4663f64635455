/*
 * Stand-in for Tencent Cloud's QCloudCredentialProvider: hands out credentials for requests.
 */
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public interface QCloudCredentialProvider {
    QCloudLifecycleCredentials getCredentials() throws QCloudClientException;
}
