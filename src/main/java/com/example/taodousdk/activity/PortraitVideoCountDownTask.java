/*
 * Timer task that, on each scheduled run, posts a message with what = 1 to the portrait video
 * activity's handler, which updates the countdown views.
 */
package com.example.taodousdk.activity;

import android.os.Message;

import java.util.TimerTask;

class PortraitVideoCountDownTask extends TimerTask {
    final TDPortraitVideoActivity activity;

    PortraitVideoCountDownTask(TDPortraitVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 1;
        activity.handler.sendMessage(msg);
    }
}
