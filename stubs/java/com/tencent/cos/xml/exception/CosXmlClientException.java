/*
 * Stand-in for Tencent COS's CosXmlClientException: a failure on the client side (credentials, local file).
 */
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message) {
        super(message);
    }
}
