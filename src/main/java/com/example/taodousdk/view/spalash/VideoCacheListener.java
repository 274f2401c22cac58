/*
 * Finishes the download path for a splash video that was not ready. If the downloaded file exists,
 * it is prepared and shown, and the host hears that it was cached and shown; otherwise the host
 * hears a failure. In both cases the countdown starts and TDService caches the whole ad array.
 */
package com.example.taodousdk.view.spalash;

import android.view.View;

import com.example.taodousdk.service.TDService;
import com.example.taodousdk.utils.FileLoad;
import com.example.taodousdk.utils.LogUtils;

import java.io.File;

class VideoCacheListener implements FileLoad.LoadCallBack {
    final VideoPathHandler handler;

    VideoCacheListener(VideoPathHandler handler) {
        this.handler = handler;
    }

    public void onComplete(String path) {
        File file = new File(path);

        if (file.exists()) {
            // This is the success branch: prepareMediaPlayer plays the downloaded file and the
            // video view becomes visible.
            LogUtils.i("wangJ", "path文件存在 = " + path);

            handler.view.prepareMediaPlayer(path);
            handler.view.videoAd.setVisibility(View.VISIBLE);

            if (handler.view.splashAdCallBack != null) {
                handler.view.splashAdCallBack.onAdCached();
                // 下载完才开播的视频同样算展示
                handler.view.splashAdCallBack.onAdShow();
            }
        } else {
            if (handler.view.splashAdCallBack != null) {
                handler.view.splashAdCallBack.onAdFail("加载失败");
            }
        }
        // Starting the countdown in both branches means the skip label still appears when the
        // video failed.
        handler.view.startCountDown();

        TDService.cacheSev(handler.view.context, handler.view.jsonArray);
    }
}
