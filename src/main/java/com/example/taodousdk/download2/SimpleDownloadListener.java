package com.example.taodousdk.download2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import com.example.taodousdk.model.TaoDouAd;
import com.example.taodousdk.okdownload.DownloadTask;
import com.example.taodousdk.okdownload.core.cause.EndCause;

/**
 * 下载进度通知：每个百分点更新一次（经 NotifyTask 在主线程发出），结束时显示结果
 */
class SimpleDownloadListener implements DownloadTask.ProgressListener {
    private static final String CHANNEL = "td_download";

    final NotificationManager manager;
    final NotificationCompat.Builder builder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int percent = -1;

    SimpleDownloadListener(Context context, String title) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "下载", NotificationManager.IMPORTANCE_LOW));
        }
        builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(title)
                .setOnlyAlertOnce(true);
    }

    @Override
    public void progress(final DownloadTask task, long current, final long total) {
        final int p = total > 0 ? (int) (current * 100 / total) : 0;
        if (p != percent) {
            percent = p;
            // 通知在主线程建，进度也在那里写进 builder
            handler.post(new Runnable() {
                @Override
                public void run() {
                    builder.setProgress(100, p, total <= 0).setContentText(p + "%");
                    new NotifyTask(SimpleDownloadListener.this, task).run();
                }
            });
        }
    }

    /**
     * 成功显示“下载完成”；失败显示“下载失败，点击重试”，点击由 NotificationReceiver 重新下载
     */
    void end(Context context, DownloadTask task, EndCause cause, TaoDouAd ad) {
        builder.setProgress(0, 0, false).setAutoCancel(true).setSmallIcon(android.R.drawable.stat_sys_download_done);
        if (cause == EndCause.COMPLETED) {
            builder.setContentText("下载完成");
        } else {
            builder.setContentText("下载失败，点击重试")
                    .setContentIntent(NotificationReceiver.retryIntent(context, task, ad));
        }
        handler.post(new NotifyTask(this, task));
    }
}
