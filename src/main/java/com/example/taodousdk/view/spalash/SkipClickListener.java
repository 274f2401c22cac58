/*
 * Handles a tap on the skip label: it tells the host the ad was skipped and then closed, and stops
 * video playback and the countdown timer.
 */
package com.example.taodousdk.view.spalash;

import android.view.View;

class SkipClickListener implements View.OnClickListener {
    final TDSpalashView view;

    SkipClickListener(TDSpalashView splashView) {
        this.view = splashView;
    }

    public void onClick(View v) {
        if (view.splashAdCallBack != null) {
            view.splashAdCallBack.onAdSkipped();
            view.splashAdCallBack.onAdClose();
        }
        view.mediaPlayerControl.onStop();
        view.cancelTimer();
    }
}
