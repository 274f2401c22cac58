/*
 * Once the click listener's APK download finishes, installs the file using the clicked view's
 * context and reports stat action 8 for that view's ad.
 */
package com.example.taodousdk.view.draw;

import com.example.taodousdk.download2.DownloadProcessor2;
import com.example.taodousdk.utils.ApkUtils;

import java.io.File;

class DrawApkDownloadListener implements DownloadProcessor2.OnApkDownloadListener {
    final DrawNativeClickListener clickListener;

    DrawApkDownloadListener(DrawNativeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onFinish(File apkFile) {
        ApkUtils.installApk(clickListener.view.context, apkFile);
        clickListener.view.ad.upActionEvent(8);
    }
}
