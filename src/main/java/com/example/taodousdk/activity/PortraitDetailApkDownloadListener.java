/*
 * Receives the downloaded APK for a portrait detail ad tap. It installs the file through ApkUtils
 * and then reports action event 8 on the holder activity's ad.
 */
package com.example.taodousdk.activity;

import com.example.taodousdk.download2.DownloadProcessor2;
import com.example.taodousdk.utils.ApkUtils;

import java.io.File;

class PortraitDetailApkDownloadListener implements DownloadProcessor2.OnApkDownloadListener {
    final PortraitDetailAdClickListener holder;

    PortraitDetailApkDownloadListener(PortraitDetailAdClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onFinish(File file) {
        ApkUtils.installApk(holder.activity, file);
        holder.activity.mAd.upActionEvent(8);
    }
}
