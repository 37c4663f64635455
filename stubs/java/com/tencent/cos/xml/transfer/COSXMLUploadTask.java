/*
 * Stand-in for Tencent COS's COSXMLUploadTask: uploads a local file into a local stand-in bucket
 * folder (java.io.tmpdir/cos-standin/<bucket>/<cosPath>) and reports the object's access url.
 */
package com.tencent.cos.xml.transfer;

import android.text.TextUtils;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class COSXMLUploadTask {
    private final CosXmlService service;
    private final String bucket;
    private final String cosPath;
    private final String srcPath;
    private final CosXmlRequest request = new CosXmlRequest();
    private CosXmlResultListener listener;
    private boolean finished;
    private CosXmlResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;

    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.bucket = bucket;
        this.cosPath = cosPath == null ? "" : cosPath.replaceFirst("^/+", "");
        this.srcPath = srcPath;
    }

    /** The outcome reaches the listener once, also when the upload ended before it was set. */
    public synchronized void setCosXmlResultListener(CosXmlResultListener listener) {
        this.listener = listener;
        report();
    }

    void run() {
        COSXMLUploadTaskResult uploaded = null;
        CosXmlClientException ce = null;
        CosXmlServiceException se = null;
        try {
            String region = service.getConfig().getRegion();
            if (TextUtils.isEmpty(bucket) || TextUtils.isEmpty(region)) {
                throw new CosXmlServiceException("NoSuchBucket: bucket '" + bucket + "' in region '" + region + "'");
            }
            QCloudLifecycleCredentials credentials = service.getCredentialProvider().getCredentials();
            if (TextUtils.isEmpty(credentials.getSecretId()) || TextUtils.isEmpty(credentials.getSecretKey())
                    || credentials instanceof SessionQCloudCredentials && TextUtils.isEmpty(((SessionQCloudCredentials) credentials).getToken())) {
                throw new CosXmlClientException("credentials are empty");
            }
            File src = new File(srcPath == null ? "" : srcPath);
            if (!src.isFile()) {
                throw new CosXmlClientException("local file not found: " + srcPath);
            }
            // Nothing goes over the network in this stub: the file is only copied into a folder on
            // this device, where the real task sends it to the COS server.
            File dst = new File(new File(System.getProperty("java.io.tmpdir"), "cos-standin/" + bucket), cosPath);
            dst.getParentFile().mkdirs();
            Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
            uploaded = new COSXMLUploadTaskResult();
            // The URL is built in the format of the real COS host, but no object is stored there
            // by this stub, so fetching it gives nothing.
            uploaded.accessUrl = service.getConfig().getProtocol() + "://" + bucket + ".cos." + region + ".myqcloud.com/" + cosPath;
        } catch (CosXmlClientException e) {
            ce = e;
        } catch (CosXmlServiceException e) {
            se = e;
        } catch (QCloudClientException | IOException e) {
            ce = new CosXmlClientException(e.getMessage());
        }
        finish(uploaded, ce, se);
    }

    private synchronized void finish(CosXmlResult result, CosXmlClientException ce, CosXmlServiceException se) {
        this.result = result;
        clientException = ce;
        serviceException = se;
        finished = true;
        report();
    }

    private void report() {
        if (!finished || listener == null) {
            return;
        }
        CosXmlResultListener l = listener;
        listener = null;
        if (result != null) {
            l.onSuccess(request, result);
        } else {
            l.onFail(request, clientException, serviceException);
        }
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
        public String accessUrl;
    }
}
