/*
 * Handles media player callbacks for a TDDrawNativeView. onStart begins downloading the ad's video
 * file, and onComplete fires onVideoPlayComplete, reports stat 1 and stops playback.
 */
package com.example.taodousdk.view.draw;

import com.example.taodousdk.utils.MediaPlayerControl;

class DrawVideoLoadCallBack implements MediaPlayerControl.LoadCallBack {
    final TDDrawNativeView view;

    DrawVideoLoadCallBack(TDDrawNativeView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.fileLoad.downloadFile(view.context, view.adId);
    }

    @Override
    public void onComplete() {
        if (view.nativeAdCallBack != null) {
            view.nativeAdCallBack.onVideoPlayComplete();
        }
        view.adStat(1);
        view.onStopVideo();
    }


    @Override
    public void onVideoStart(double time) {

    }
}
