/*
 * Stand-in for the Tencent GDT (优量汇) ads SDK, not served by any registry: only the members the
 * app and com.example.taodousdk use, written from their callers. It loads nothing from a network.
 */
package com.qq.e.comm.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

/**
 * What the stand-in ads share: events go to the main thread as the SDK's do; a placement "fills"
 * when the app id and the placement id are given (an empty one gets onNoAD, code 4001 as the SDK's
 * parameter error), the ad expires 30 minutes after loading, its video lasts 15 s.
 */
public final class StandInAd {
    public static final long VIDEO_MS = 15000;
    public static final long EXPIRE_MS = 30 * 60 * 1000;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAd() {
    }

    /** null when the ids can fill, else the SDK's error for them. */
    public static AdError check(String appId, String posId) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            return new AdError(4001, "传入的参数有错误：appId 或广告位 id 为空");
        }
        return null;
    }

    public static long expireTimestamp() {
        return SystemClock.elapsedRealtime() + EXPIRE_MS;
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static void postDelayed(Runnable r, long delayMs) {
        MAIN.postDelayed(r, delayMs);
    }

    public static void cancel(Runnable r) {
        MAIN.removeCallbacks(r);
    }
}
