/*
 * Runs when the APK download started by an ad click finishes: it installs the downloaded file with
 * the view's context, then reports action event 8 on the ad model.
 */
package com.example.taodousdk.view.spalash;

import com.example.taodousdk.download2.DownloadProcessor2;
import com.example.taodousdk.utils.ApkUtils;

import java.io.File;

class ApkInstallListener implements DownloadProcessor2.OnApkDownloadListener {
    final AdClickListener adClickListener;

    ApkInstallListener(AdClickListener listener) {
        this.adClickListener = listener;
    }

    @Override
    public void onFinish(File file) {
        ApkUtils.installApk(this.adClickListener.view.context, file);

        adClickListener.view.mAd.upActionEvent(8);
    }
}
