package com.example.taodousdk.download2;

import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.example.taodousdk.model.TaoDouAd;
import com.example.taodousdk.okdownload.DownloadTask;

/**
 * 点击“下载失败”通知：重新下载该 apk，完成后安装
 */
public class NotificationReceiver extends BroadcastReceiver {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_AD = "ad";

    static PendingIntent retryIntent(Context context, DownloadTask task, TaoDouAd ad) {
        Intent intent = new Intent(context, NotificationReceiver.class)
                .putExtra(EXTRA_URL, task.getUrl())
                .putExtra(EXTRA_AD, ad);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT
                | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        return PendingIntent.getBroadcast(context, task.getId(), intent, flags);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Application application = (Application) context.getApplicationContext();
        TaoDouAd ad = (TaoDouAd) intent.getSerializableExtra(EXTRA_AD);
        DownloadProcessor2.downloadApk(application, intent.getStringExtra(EXTRA_URL), ad,
                new ApkInstallListener(this, application, ad));
    }
}
