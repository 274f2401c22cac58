/*
 * Player callbacks for a TDFeedNativeView. When the player starts, the video download begins. On
 * completion it notifies the callback, records stat 1 and returns the view to its poster state.
 */
package com.example.taodousdk.view.feed;

import com.example.taodousdk.utils.MediaPlayerControl;

class VideoPlayListener implements MediaPlayerControl.LoadCallBack {
    final TDFeedNativeView view;

    VideoPlayListener(TDFeedNativeView view) {
        this.view = view;
    }

    @Override
    public void onVideoStart(double time) {

    }

    @Override
    public void onComplete() {
        if (view.nativeAdCallBack != null) {
            view.nativeAdCallBack.onVideoPlayComplete();
            view.nativeAdCallBack.onAdClose();
        }
        view.adStat(1);
        view.onStopVideo();
    }

    @Override
    public void onStart() {
        view.fileLoad.downloadFile(view.context, view.adId);
    }
}
