/*
 * Handles the message posted when the player starts, whose obj is the cached video path. If that
 * file exists and the player's surface is available, it plays at once, starts the countdown and
 * reports the show. Otherwise it downloads the video through FileLoad, and VideoCacheListener
 * finishes the flow.
 */
package com.example.taodousdk.view.spalash;

import android.os.Handler;
import android.os.Message;

import com.example.taodousdk.Config;
import com.example.taodousdk.utils.FileLoad;

import java.io.File;

class VideoPathHandler extends Handler {
    final TDSpalashView view;

    VideoPathHandler(TDSpalashView splashView) {
        this.view = splashView;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        // String concatenation turns a null obj into "null" instead of throwing, so no file is
        // found and the download branch runs.
        String path = message.obj + "";

        File file = new File(path);

        if (file.exists() && this.view.mediaPlayerControl.isSurfaceAvailable()) {
            this.view.prepareMediaPlayer(path);
            this.view.startCountDown();
            if (this.view.splashAdCallBack != null) {
                this.view.splashAdCallBack.onAdShow();
            }
        } else {
            FileLoad fileLoad = Config.getFileLoad(this.view.videoUrl);
            // The download, keyed by adID, reports to VideoCacheListener, which prepares playback
            // and starts the countdown.
            fileLoad.loadFile(new VideoCacheListener(this));
            fileLoad.downloadFile(this.view.context, view.adID);
        }
    }
}
