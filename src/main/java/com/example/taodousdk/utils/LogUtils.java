/*
 * Thin wrappers over android.util.Log: exceptions go under the fixed tag with their stack trace,
 * and other messages go under the caller's tag.
 */
package com.example.taodousdk.utils;

import android.util.Log;

/**
 * SDK 日志
 */
public class LogUtils {
    private static final String TAG = "TDLog";

    public static void ex(Throwable e) {
        Log.e(TAG, "exception", e);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
