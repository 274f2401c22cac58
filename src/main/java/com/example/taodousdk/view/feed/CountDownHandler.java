/*
 * Receives the timer's per-second messages on the looper thread it was created on. It decrements
 * the view's remaining seconds and refreshes the "mm:ss" label until zero.
 */
package com.example.taodousdk.view.feed;

import android.os.Handler;
import android.os.Message;

class CountDownHandler extends Handler {
    final TDFeedNativeView view;

    CountDownHandler(TDFeedNativeView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (view.countDownTime > 0) {
            view.countDownTime--;
            view.txt_native_time.setText(view.formatCountDown(view.countDownTime));
        } else {
            if (view.timer != null) {
                view.timer.cancel();
                view.timer = null;
            }
        }
    }
}
