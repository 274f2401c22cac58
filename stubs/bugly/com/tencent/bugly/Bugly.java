package com.tencent.bugly;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.bugly.beta.Beta;

/**
 * Stand-in for Bugly (com.tencent.bugly:crashreport_upgrade 1.4.2). The served AAR can't run
 * under Robolectric: its classes (version 51) carry no stack map frames, so the JVM's verifier
 * rejects them ("VerifyError: Expecting a stackmap frame", com.tencent.bugly.a.onDbDowngrade).
 * There is no upgrade server here: with Beta.autoCheckUpgrade, init() runs one check, which finds
 * no newer version and reports that to Beta.upgradeListener (ret 0, no UpgradeInfo), as Bugly
 * does when the app is current. Crash reports go nowhere.
 */
public class Bugly {

    private static final String TAG = "Bugly";

    public static void init(Context context, String appId, boolean isDebug) {
        Log.i(TAG, "init appId=" + appId + " debug=" + isDebug + " autoCheckUpgrade=" + Beta.autoCheckUpgrade);
        if (Beta.autoCheckUpgrade) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "upgrade check: no newer version");
                    if (Beta.upgradeListener != null) {
                        Beta.upgradeListener.onUpgrade(0, null, false, false);
                    }
                }
            });
        }
    }
}
