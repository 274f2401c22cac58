/*
 * Closes the landscape video screen. Only for ad type 2 does it call the full-screen video
 * callback's onAdClose, when one is registered, and report action event 5. Every other type just
 * finishes the activity.
 */
package com.example.taodousdk.activity;

import android.view.View;

import com.example.taodousdk.manager.TDFullVideoLoader;

class LandscapeCloseClickListener implements View.OnClickListener {
    final TDLandscapeVideoActivity activity;

    LandscapeCloseClickListener(TDLandscapeVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.mAd.adtype == 2) {
            if (TDFullVideoLoader.mFullVideoADCallBack != null) {
                TDFullVideoLoader.mFullVideoADCallBack.onAdClose();
            }
            activity.mAd.upActionEvent(5);
        }
        activity.finish();
    }
}
