/*
 * Stand-in for the Tencent GDT (优量汇) ads SDK, not served by any registry: only the members the
 * app and com.example.taodousdk use, written from their callers. It loads nothing from a network.
 */
package com.qq.e.comm.util;

public class AdError {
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

    @Override
    public String toString() {
        return "AdError(" + errorCode + ", " + errorMsg + ")";
    }
}
