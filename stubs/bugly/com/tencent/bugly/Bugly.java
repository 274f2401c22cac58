package com.tencent.bugly;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.taodousdk.Config;
import com.google.gson.Gson;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;

/**
 * Replacement for Bugly (com.tencent.bugly:crashreport_upgrade 1.4.2). The served AAR can't run
 * under Robolectric: its classes (version 51) carry no stack map frames, so the JVM's verifier
 * rejects them ("VerifyError: Expecting a stackmap frame", com.tencent.bugly.a.onDbDowngrade).
 * Upgrade check: with Beta.autoCheckUpgrade, init() asks the stand-in server (stubs/server,
 * /upgrade, through com.example.taodousdk.Config.server) for the latest version, and asks again
 * when an activity resumes once Beta.upgradeCheckPeriod has passed. A version code above the
 * app's (PackageInfo) goes to Beta.upgradeListener and shows Beta.upgradeDialogLayoutId on the
 * first resumed activity of Beta.canShowUpgradeActs, its views found by tag and filled from the
 * answer: cancel (Beta.strUpgradeDialogCancelBtn) closes it, confirm opens the APK's URL. No newer
 * version: the listener hears ret 0 with no UpgradeInfo, and nothing shows. Crash reports go nowhere.
 */
public class Bugly {

    private static final String TAG = "Bugly";
    //升级策略地址：主机换成 kuaishua.server，路径保留
    private static final String UPGRADE_URL = "https://bugly.example/upgrade";

    private static Context appContext;
    private static long lastCheck;
    //当前在前台的 activity，和等它出现才能弹的新版本
    private static Activity resumed;
    private static UpgradeInfo pending;

    public static void init(Context context, String appId, boolean isDebug) {
        Log.i(TAG, "init appId=" + appId + " debug=" + isDebug + " autoCheckUpgrade=" + Beta.autoCheckUpgrade);
        appContext = context.getApplicationContext();
        resumed = null;
        pending = null;
        ((Application) appContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                resumed = activity;
                show();
                if (Beta.autoCheckUpgrade && SystemClock.elapsedRealtime() - lastCheck >= Beta.upgradeCheckPeriod) {
                    check();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                resumed = null;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        if (Beta.autoCheckUpgrade) {
            check();
        }
    }

    private static void check() {
        lastCheck = SystemClock.elapsedRealtime();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (Reader in = new InputStreamReader(new URL(Config.server(UPGRADE_URL)).openStream(), "UTF-8")) {
                    final UpgradeInfo info = new Gson().fromJson(in, UpgradeInfo.class);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            onAnswer(info);
                        }
                    });
                } catch (Exception e) {
                    Log.w(TAG, "upgrade check failed: " + e);
                }
            }
        }).start();
    }

    private static void onAnswer(UpgradeInfo info) {
        int current;
        try {
            current = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            current = 0;
        }
        if (info.versionCode <= current) {
            Log.i(TAG, "upgrade check: no newer version");
            info = null;
        } else {
            Log.i(TAG, "upgrade check: version " + info.versionName);
            pending = info;
        }
        if (Beta.upgradeListener != null) {
            Beta.upgradeListener.onUpgrade(0, info, false, false);
        }
        show();
    }

    //有新版本、前台是允许弹框的 activity 时弹出升级框
    private static void show() {
        if (pending == null || resumed == null || !Beta.canShowUpgradeActs.contains(resumed.getClass())) {
            return;
        }
        final UpgradeInfo info = pending;
        pending = null;
        final Activity activity = resumed;
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        FrameLayout root = new FrameLayout(activity);
        LayoutInflater.from(activity).inflate(Beta.upgradeDialogLayoutId, root, true);
        text(root, "beta_title", info.title);
        text(root, "beta_upgrade_info", "版本: " + info.versionName + "\n包大小: " + Formatter.formatShortFileSize(activity, info.fileSize));
        text(root, "beta_upgrade_feature", info.newFeature);
        text(root, "beta_cancel_button", Beta.strUpgradeDialogCancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        text(root, "beta_confirm_button", "立即更新").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.apkUrl)));
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }

    private static TextView text(View root, String tag, String text) {
        TextView view = root.findViewWithTag(tag);
        view.setText(text);
        return view;
    }
}
