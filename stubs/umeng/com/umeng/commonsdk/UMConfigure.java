package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng common's UMConfigure (com.umeng.umsdk:common 2.0.0). The served jar can't
 * run under Robolectric: its classes (version 51) carry no stack map frames, so the JVM's
 * verifier rejects them ("VerifyError: Expecting a stackmap frame", UMConfigure.getDecInstanceObject).
 * Keeps the app key and push secret that push uses; reports nothing to any
 * server.
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    static final String TAG = "UMConfigure";

    private static String sAppKey;
    private static String sPushSecret;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        sAppKey = appKey;
        sPushSecret = pushSecret;
        Log.i(TAG, "init appkey=" + appKey + " channel=" + channel + " deviceType=" + deviceType);
    }

    public static void setLogEnabled(boolean enabled) {
        Log.i(TAG, "log " + (enabled ? "on" : "off"));
    }

    /** Null until init(). */
    public static String getAppKey() {
        return sAppKey;
    }

    public static String getPushSecret() {
        return sPushSecret;
    }
}
