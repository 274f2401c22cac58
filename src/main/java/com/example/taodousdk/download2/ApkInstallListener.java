/*
 * Handles a finished APK download from DownloadProcessor2. It passes the file to ApkUtils to
 * install under the stored application, then reports action event 8 on the ad that was downloaded.
 */
package com.example.taodousdk.download2;

import android.app.Application;

import com.example.taodousdk.model.TaoDouAd;
import com.example.taodousdk.utils.ApkUtils;

import java.io.File;

class ApkInstallListener implements DownloadProcessor2.OnApkDownloadListener {
    final NotificationReceiver notificationReceiver;
    final Application application;
    final TaoDouAd       ad;

    ApkInstallListener(NotificationReceiver notificationReceiver, Application application, TaoDouAd ad) {
        this.notificationReceiver = notificationReceiver;
        this.application = application;
        this.ad = ad;
    }

    @Override
    public void onFinish(File apkFile) {
        ApkUtils.installApk(application, apkFile);
        ad.upActionEvent(8);
    }
}
