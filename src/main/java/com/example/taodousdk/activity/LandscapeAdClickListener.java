/*
 * Handles a tap on the landscape video ad by first reporting action event 2. When the ad type
 * string is "1" it downloads the APK through DownloadProcessor2; otherwise it opens the ad's click
 * URL in TDWebViewActivity.
 */
package com.example.taodousdk.activity;

import android.view.View;

import com.example.taodousdk.download2.DownloadProcessor2;

class LandscapeAdClickListener implements View.OnClickListener {
    final TDLandscapeVideoActivity activity;

    LandscapeAdClickListener(TDLandscapeVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mAd.upActionEvent(2);
        if (activity.mAd.type.equals("1")) {
            DownloadProcessor2.downloadApk(activity, activity.mAd.clickUrl, activity.mAd, new LandscapeApkDownloadListener(this));
        } else if (activity.mAd == null || activity.mAd.clickUrl == null) {
        } else {
            TDWebViewActivity.invoke(activity, activity.mAd.clickUrl, activity.mAd);
        }
    }
}
