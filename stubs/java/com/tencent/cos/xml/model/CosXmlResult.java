/*
 * Stand-in for Tencent COS's CosXmlResult: base of the storage server's answers.
 */
package com.tencent.cos.xml.model;

public class CosXmlResult {
}
