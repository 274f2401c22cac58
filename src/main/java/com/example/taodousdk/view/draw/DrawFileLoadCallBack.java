/*
 * Runs when the video file fetch finishes. If the file exists, it prepares playback with sound on,
 * fires onAdShow and onVideoStartPlay, reports stat 6 and passes the ad JSON to
 * TDService.cacheSev.
 */
package com.example.taodousdk.view.draw;

import com.example.taodousdk.service.TDService;
import com.example.taodousdk.utils.FileLoad;

import java.io.File;

class DrawFileLoadCallBack implements FileLoad.LoadCallBack {
    final TDDrawNativeView view;

    DrawFileLoadCallBack(TDDrawNativeView view) {
        this.view = view;
    }

    @Override
    public void onComplete(String videoPath) {
        // Success is decided by the file existing on disk, so a path to a missing file is treated
        // as a render failure.
        if (new File(videoPath).exists()) {
            view.mediaPlayerControl.onPrepare(videoPath);
            view.isVoiceClosed = false;
            view.mediaPlayerControl.openVoice();
            if (view.nativeAdCallBack != null) {
                view.nativeAdCallBack.onAdShow();
                view.nativeAdCallBack.onVideoStartPlay();
            }
            view.adStat(6);
            TDService.cacheSev(view.context, view.jsonArray);
        } else {

            if (view.nativeAdCallBack != null) {
                view.nativeAdCallBack.onAdFail("广告渲染失败");
            }
        }
    }
}
