/*
 * Handles a tap on the feed ad view or its action button: it stops playback, opens the target
 * chosen by the view's jumpType, and then reports the click.
 */
package com.example.taodousdk.view.feed;

import android.view.View;

import com.example.taodousdk.activity.TDPortraitDetailActivity;
import com.example.taodousdk.activity.TDWebViewActivity;
import com.example.taodousdk.utils.CommonUtils;

class AdClickListener implements View.OnClickListener {
    final TDFeedNativeView view;

    AdClickListener(TDFeedNativeView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        //跳转
        view.onStopVideo();
        // jumpType 0 opens the ad's click URL in the web page activity and 1 opens the portrait
        // detail activity. 2 launches by clickUrl and closes the ad, but only when the package is
        // installed. Any other value opens nothing.
        switch (view.jumpType) {
            case 0:
                if (null != view.ad && null != view.ad.clickUrl) {
                    TDWebViewActivity.invoke(view.getContext(), view.ad.clickUrl, view.ad);
                }
                break;
            case 1:
                if (null != view.ad) {
                    TDPortraitDetailActivity.invoke(view.getContext(), view.ad);
                }
                break;
            case 2:
                if (CommonUtils.isInstalled(view.context, view.packageName)) {
                    //启动
                    CommonUtils.launchByUrl(view.context, view.clickUrl);
                    if (view.nativeAdCallBack != null) {
                        view.nativeAdCallBack.onAdClose();
                    }
                }
                break;
        }
        // Stat 2 and onAdClick run for every jumpType, even when no target was opened.
        view.adStat(2);
        if (view.nativeAdCallBack != null) {
            view.nativeAdCallBack.onAdClick();
        }
    }
}
