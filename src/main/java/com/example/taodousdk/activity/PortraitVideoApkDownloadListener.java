/*
 * Receives the finished APK for a portrait video ad tap. It hands the file to ApkUtils for
 * installation and then reports action event 8 on the holder activity's ad.
 */
package com.example.taodousdk.activity;

import com.example.taodousdk.download2.DownloadProcessor2;
import com.example.taodousdk.utils.ApkUtils;

import java.io.File;

class PortraitVideoApkDownloadListener implements DownloadProcessor2.OnApkDownloadListener {
    final PortraitVideoAdClickListener holder;

    PortraitVideoApkDownloadListener(PortraitVideoAdClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onFinish(File file) {
        ApkUtils.installApk(holder.activity, file);
        holder.activity.mAd.upActionEvent(8);
    }
}
