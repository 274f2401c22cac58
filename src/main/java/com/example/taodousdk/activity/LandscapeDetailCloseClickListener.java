package com.example.taodousdk.activity;

import android.view.View;

import com.example.taodousdk.callback.AdCallBack;
import com.example.taodousdk.manager.TDFullVideoLoader;
import com.example.taodousdk.manager.TDRewardVideoLoader;

class LandscapeDetailCloseClickListener implements View.OnClickListener {
    final TDLandscapeDetailActivity landscapeActivity;
    LandscapeDetailCloseClickListener(TDLandscapeDetailActivity landscapeDetailActivity) {
        landscapeActivity=landscapeDetailActivity;
    }
    @Override
    public void onClick(View v) {
        AdCallBack adCallBack;
        if (landscapeActivity.mAd.adtype==2){
            adCallBack = TDFullVideoLoader.mFullVideoADCallBack;
        }else {
            adCallBack = TDRewardVideoLoader.mRewardVideoADCallBack;
        }
        if (adCallBack != null) {
            adCallBack.onAdClose();
        }
        landscapeActivity.mAd.upActionEvent(5);
        landscapeActivity.finish();
    }
}
