package com.example.taodousdk.view.spalash;

import android.os.Message;

import com.example.taodousdk.utils.MediaPlayerControl;

class VideoPlayListener implements MediaPlayerControl.LoadCallBack {
    final TDSpalashView view;
    final String videoPath;

    VideoPlayListener(TDSpalashView splashView, String str) {
        this.view = splashView;
        this.videoPath = str;
    }

    public void onStart() {
        Message obtain = this.view.handler.obtainMessage();
        obtain.obj = this.videoPath;
        obtain.sendToTarget();

        view.adStat(6);
    }

    public void onComplete() {
        if (this.view.splashAdCallBack != null) {
            this.view.splashAdCallBack.onAdComplete();
            this.view.splashAdCallBack.onAdClose();
        }
    }

    public void onVideoStart(double d) {
    }

}
