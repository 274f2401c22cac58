/*
 * Handles a tap on the splash image or video: it tells the host callback about the click, reports
 * a click event, and stops the countdown and playback. It then acts on the ad's integer "type"
 * field. Type 0 opens the click URL in a web view, type 1 downloads and installs an APK, and type
 * 2 launches an installed package. Any JSON or runtime error in that dispatch is only logged.
 */
package com.example.taodousdk.view.spalash;

import android.view.View;

import com.example.taodousdk.activity.TDWebViewActivity;
import com.example.taodousdk.download2.DownloadProcessor2;
import com.example.taodousdk.utils.CommonUtils;
import com.example.taodousdk.utils.LogUtils;

class AdClickListener implements View.OnClickListener {
    final TDSpalashView view;

    AdClickListener(TDSpalashView splashView) {
        this.view = splashView;
    }

    public void onClick(View v) {
        if (view.splashAdCallBack != null) {
            view.splashAdCallBack.onAdClick();
        }

        // Event 2 is reported before the try block, so the click is counted even if the jump below
        // throws.
        view.adStat(2);

        // Stopping the timer and the player first means neither keeps ticking or playing after the
        // user leaves the splash.
        view.cancelTimer();
        view.mediaPlayerControl.onStop();
        try {
            int jumpType = view.jsonObject.getInt("type");
            switch (jumpType){
                // open the click url in a web view
                case 0:
                    if (view.mAd != null && view.mAd.clickUrl != null) {
                        TDWebViewActivity.invoke(view.getContext(), view.mAd.clickUrl, view.mAd);
                    }
                    break;
                // download the apk and install it when finished
                case 1:
                    // When the download finishes, ApkInstallListener reaches back through this
                    // listener's view to install the file.
                    DownloadProcessor2.downloadApk(view.context, view.mAd.clickUrl, view.mAd, new ApkInstallListener(this));
                    break;
                // launch the installed app through the click url
                case 2:
                    String packageName = view.jsonObject.getString("package");
                    boolean isInstalled = CommonUtils.isInstalled(view.context, packageName);
                    if (isInstalled) {
                        // The launch uses view.url, the clickUrl string read in loadData, rather
                        // than the package name. If the package is not installed, nothing happens.
                        CommonUtils.launchByUrl(view.context, view.url);
                    }
                    break;
            }
        } catch (Exception exception) {
            LogUtils.ex(exception);
        }

    }
}
