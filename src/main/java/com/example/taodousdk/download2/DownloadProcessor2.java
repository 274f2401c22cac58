package com.example.taodousdk.download2;

import android.content.Context;

import com.example.taodousdk.model.TaoDouAd;
import com.example.taodousdk.okdownload.DownloadContext;
import com.example.taodousdk.okdownload.DownloadContextListener;
import com.example.taodousdk.okdownload.DownloadTask;
import com.example.taodousdk.okdownload.core.cause.EndCause;
import com.example.taodousdk.utils.FileLoad;

import java.io.File;

/**
 * 下载广告的 apk：通知栏显示进度，下载完成后在主线程回调 OnApkDownloadListener
 */
public class DownloadProcessor2 {

    public interface OnApkDownloadListener {
        void onFinish(File apkFile);
    }

    public static void downloadApk(Context context, String url, final TaoDouAd ad, final OnApkDownloadListener listener) {
        final Context app = context.getApplicationContext();
        File file = new File(FileLoad.getFilePath(app, url));
        final SimpleDownloadListener notifier = new SimpleDownloadListener(app, ad == null ? file.getName() : ad.name);
        new DownloadContext(new DownloadContextListener() {
            @Override
            public void queueEnd(DownloadContext context) {
            }

            @Override
            public void taskEnd(DownloadContext context, DownloadTask task, EndCause cause, Exception exception, int remainCount) {
                notifier.end(app, task, cause, ad);
                if (cause == EndCause.COMPLETED && listener != null) {
                    listener.onFinish(task.getFile());
                }
            }
        }, new DownloadTask(url, file)).start(notifier);
    }
}
