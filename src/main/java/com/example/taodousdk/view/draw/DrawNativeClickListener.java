/*
 * Handles clicks on the draw ad's action button by branching on the view's jumpType. After the
 * branch it always reports stat 2 and fires onAdClick, even when the branch did nothing.
 */
package com.example.taodousdk.view.draw;

import android.view.View;

import com.example.taodousdk.activity.TDWebViewActivity;
import com.example.taodousdk.download2.DownloadProcessor2;
import com.example.taodousdk.utils.CommonUtils;

class DrawNativeClickListener implements View.OnClickListener {
    final TDDrawNativeView view;

    DrawNativeClickListener(TDDrawNativeView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {

        // Type 0 opens ad.clickUrl in the SDK web activity. Type 1 downloads the APK from clickUrl
        // and installs it on completion. Type 2 launches clickUrl only if packageName is
        // installed, then closes the ad. Any other value reaches only the stats below.
        switch (view.jumpType) {
            case 0:
                if (view.ad != null && view.ad.clickUrl != null) {
                    TDWebViewActivity.invoke(view.getContext(), view.ad.clickUrl, view.ad);
                }
                break;
            case 1:
                DownloadProcessor2.downloadApk(view.context, view.clickUrl, view.ad, new DrawApkDownloadListener(this));
                break;
            case 2:
                if (CommonUtils.isInstalled(view.context, view.packageName)) {
                    CommonUtils.launchByUrl(view.context, view.clickUrl);
                    if (view.nativeAdCallBack != null)
                        view.nativeAdCallBack.onAdClose();
                }
                break;
        }

        view.adStat(2);

        if (view.nativeAdCallBack != null)
            view.nativeAdCallBack.onAdClick();
    }
}
