/*
 * Steps the landscape countdown once for each timer message, on the handler's thread. While
 * countDownTime is positive it increments showtimer, decrements the count and shows the new value.
 * The label is revealed once showtimer reaches 4. At zero the timer is cancelled instead.
 */
package com.example.taodousdk.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.taodousdk.utils.LogUtils;

class LandscapeCountDownHandler extends Handler {
    final TDLandscapeVideoActivity activity;

    LandscapeCountDownHandler(TDLandscapeVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (activity.countDownTime > 0) {
            activity.showtimer++;
            activity.countDownTime--;
            try {
                activity.countDownTimeText.setText(activity.countDownTime + "");
                if (activity.showtimer >= 4 && !activity.countDownTimeText.isShown()) {
                    activity.countDownTimeText.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                LogUtils.ex(e);
            }
        } else {
            activity.cancelTimer();
        }
    }
}
