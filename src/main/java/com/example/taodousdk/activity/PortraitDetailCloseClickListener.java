/*
 * Closes the portrait detail screen. Ad type 2 notifies the full-screen video callback and any
 * other type notifies the reward-video callback, each only when registered. Action event 5 is then
 * reported for every type before the activity finishes.
 */
package com.example.taodousdk.activity;

import android.view.View;

import com.example.taodousdk.manager.TDFullVideoLoader;
import com.example.taodousdk.manager.TDRewardVideoLoader;

class PortraitDetailCloseClickListener implements View.OnClickListener {
    final TDPortraitDetailActivity activity;

    PortraitDetailCloseClickListener(TDPortraitDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.mAd.adtype == 2) {
            if (TDFullVideoLoader.mFullVideoADCallBack != null) {
                TDFullVideoLoader.mFullVideoADCallBack.onAdClose();
            }
        } else {
            if (TDRewardVideoLoader.mRewardVideoADCallBack != null) {
                TDRewardVideoLoader.mRewardVideoADCallBack.onAdClose();
            }
        }
        activity.mAd.upActionEvent(5);
        activity.finish();
    }
}
