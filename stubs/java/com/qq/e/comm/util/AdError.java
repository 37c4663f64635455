/*
 * Stand-in for GDT's AdError. The stand-in's codes: NOT_INIT (initWith not done or failed),
 * NO_POS_ID (empty position id), NOT_LOADED (reward video shown before loading, or shown twice).
 */
package com.qq.e.comm.util;

public class AdError {
    public static final int NOT_INIT = 5001;
    public static final int NO_POS_ID = 5002;
    public static final int NOT_LOADED = 5003;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
