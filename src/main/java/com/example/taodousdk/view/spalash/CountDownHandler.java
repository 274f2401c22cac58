/*
 * Processes each tick posted by CountDownTask on the thread that created this handler. Each tick
 * lowers the view's remaining seconds and shows the count on the skip label. Once the count has
 * reached zero, the next tick cancels the timer.
 */
package com.example.taodousdk.view.spalash;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.taodousdk.utils.LogUtils;

class CountDownHandler extends Handler {
    final TDSpalashView view;

    CountDownHandler(TDSpalashView splashView) {
        this.view = splashView;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        // For example, countDownTime 5 shows 4, 3, 2, 1, 0 over five ticks, and the sixth tick
        // cancels the timer.
        if (view.countDownTime > 0) {
            view.countDownTime--;
            try {
                view.countDownTimeText.setText("跳过|" + view.countDownTime);
                view.countDownTimeText.setVisibility(View.VISIBLE);
            } catch (Exception exception) {
                LogUtils.ex(exception);
            }
        } else {
            view.cancelTimer();
        }
    }
}
