/*
 * Installs an APK once its download finishes and then reports action event 8 for the ad that the
 * download belongs to.
 */
package com.example.taodousdk.utils;

import android.content.Context;

import com.example.taodousdk.download2.DownloadProcessor2;
import com.example.taodousdk.model.TaoDouAd;

import java.io.File;

final class ApkInstallListener implements DownloadProcessor2.OnApkDownloadListener {
    final Context context;
    final TaoDouAd ad;

    ApkInstallListener(Context context, TaoDouAd ad) {
        this.context = context;
        this.ad = ad;
    }

    @Override
    public void onFinish(File file) {
        ApkUtils.installApk(context, file);
        // Reported after installApk returns, not after the user confirms the installation.
        ad.upActionEvent(8);
    }
}
