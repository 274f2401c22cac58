package com.example.taodousdk.activity;

import com.example.taodousdk.download2.DownloadProcessor2;
import com.example.taodousdk.utils.ApkUtils;

import java.io.File;

class LandscapeApkDownloadListener implements DownloadProcessor2.OnApkDownloadListener {
    final LandscapeAdClickListener homeHolder;

    LandscapeApkDownloadListener(LandscapeAdClickListener homeHolder) {
        this.homeHolder = homeHolder;
    }

    @Override
    public void onFinish(File file) {
        ApkUtils.installApk(homeHolder.activity, file);
        homeHolder.activity.mAd.upActionEvent(8);
    }
}
