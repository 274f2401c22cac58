/*
 * Receives the finished APK file from DownloadProcessor2 after a landscape ad tap. It hands the
 * file to ApkUtils for installation, then reports action event 8 on the ad, reached through the
 * click listener's activity.
 */
package com.example.taodousdk.activity;

import com.example.taodousdk.download2.DownloadProcessor2;
import com.example.taodousdk.utils.ApkUtils;

import java.io.File;

class LandscapeApkDownloadListener implements DownloadProcessor2.OnApkDownloadListener {
    final LandscapeAdClickListener clickListener;

    LandscapeApkDownloadListener(LandscapeAdClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onFinish(File file) {
        ApkUtils.installApk(clickListener.activity, file);
        clickListener.activity.mAd.upActionEvent(8);
    }
}
