/*
 * Handles taps on the landscape detail screen's action button: it reports action event 2, then
 * either downloads the ad's APK or opens its click URL in the in-app web view.
 */
package com.example.taodousdk.activity;

import android.view.View;

import com.example.taodousdk.download2.DownloadProcessor2;

class DownloadClickListener implements View.OnClickListener {
    final TDLandscapeDetailActivity activity;
    DownloadClickListener(TDLandscapeDetailActivity landscapeDetailActivity) {
        activity=landscapeDetailActivity;
    }
    @Override
    public void onClick(View v) {
        activity.mAd.upActionEvent(2);
        // Type "1" means a download; ApkDownloadFinishListener gets this listener so it can reach
        // the activity once the file arrives.
        if (activity.mAd.type.equals("1"))
            DownloadProcessor2.downloadApk(activity,activity.mAd.clickUrl, activity.mAd,new ApkDownloadFinishListener(DownloadClickListener.this));
        else {
            // Other types open clickUrl only when it is non-null; otherwise the tap only records
            // the event.
            if (activity.mAd!=null&&activity.mAd.clickUrl!=null)
                TDWebViewActivity.invoke(activity,activity.mAd.clickUrl,activity.mAd);
        }
    }
}
