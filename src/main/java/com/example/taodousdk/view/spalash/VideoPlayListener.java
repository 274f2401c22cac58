/*
 * Player callbacks for the splash video. On start it posts the cached path to the view's
 * VideoPathHandler and reports stat event 6. On completion it tells the host the ad completed and
 * then closed. Duration updates are ignored.
 */
package com.example.taodousdk.view.spalash;

import android.os.Message;

import com.example.taodousdk.utils.MediaPlayerControl;

class VideoPlayListener implements MediaPlayerControl.LoadCallBack {
    final TDSpalashView view;
    final String videoPath;

    VideoPlayListener(TDSpalashView splashView, String videoPath) {
        this.view = splashView;
        this.videoPath = videoPath;
    }

    public void onStart() {
        // obtainMessage ties the message to view.handler, so sendToTarget delivers it to
        // VideoPathHandler.
        Message message = this.view.handler.obtainMessage();
        message.obj = this.videoPath;
        message.sendToTarget();

        view.adStat(6);
    }

    public void onComplete() {
        if (this.view.splashAdCallBack != null) {
            this.view.splashAdCallBack.onAdComplete();
            this.view.splashAdCallBack.onAdClose();
        }
    }

    public void onVideoStart(double duration) {
    }

}
