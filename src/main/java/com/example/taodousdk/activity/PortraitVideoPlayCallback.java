/*
 * Connects MediaPlayerControl playback events to the portrait video activity and to the host app's
 * ad callbacks. onStart resolves the local video path from the ad's video URL, prepares the
 * player, reports event 0 and fires onAdShow. onVideoStart turns the duration into whole countdown
 * seconds and starts the countdown. onComplete reports event 1, fires onVideoComplete, opens
 * TDPortraitDetailActivity and finishes. Ad type 2 uses the full-video callback and any other type
 * the reward-video callback, each skipped when unregistered.
 */
package com.example.taodousdk.activity;

import android.util.Log;

import com.example.taodousdk.manager.TDFullVideoLoader;
import com.example.taodousdk.manager.TDRewardVideoLoader;
import com.example.taodousdk.utils.FileLoad;
import com.example.taodousdk.utils.MediaPlayerControl;

class PortraitVideoPlayCallback implements MediaPlayerControl.LoadCallBack {
    final TDPortraitVideoActivity activity;

    PortraitVideoPlayCallback(TDPortraitVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        Log.i("fffff", "视频播放完成");
        activity.mAd.upActionEvent(1);
        if (activity.mAd.adtype == 2) {
            if (TDFullVideoLoader.mFullVideoADCallBack != null) {
                TDFullVideoLoader.mFullVideoADCallBack.onVideoComplete();//通知全屏视频播放完成
            }
        } else {
            if (TDRewardVideoLoader.mRewardVideoADCallBack != null) {
                TDRewardVideoLoader.mRewardVideoADCallBack.onVideoComplete();//通知激励视频播放完成
            }
        }
        TDPortraitDetailActivity.invoke(activity, activity.mAd);
        activity.finish();// 视频播放完成后自行关闭
    }

    @Override
    public void onStart() {
        final String path = FileLoad.getFilePath(activity, activity.mAd.videoUrl);
        Log.i("fffff", "SurfaceTexture初始化");
        activity.mMediaPlayerControl.onPrepare(path);
        activity.mAd.upActionEvent(0);
        //通知视频广告展示成功
        if (activity.mAd.adtype == 2) {
            if (TDFullVideoLoader.mFullVideoADCallBack == null)
                return;
            TDFullVideoLoader.mFullVideoADCallBack.onAdShow();
        } else {
            if (TDRewardVideoLoader.mRewardVideoADCallBack == null)
                return;
            TDRewardVideoLoader.mRewardVideoADCallBack.onAdShow();
        }
    }

    @Override
    public void onVideoStart(double duration) {
        // Dividing by 1000 and casting to int truncates, so a duration of 30999 gives 30 countdown
        // steps.
        activity.countDownTime = (int) (duration / 1000);
        activity.startCountDown();
    }
}
