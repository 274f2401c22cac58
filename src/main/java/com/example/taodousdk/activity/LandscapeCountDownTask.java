/*
 * Timer task that, on each scheduled run, posts a message with what = 1 to the activity's handler,
 * so the countdown views change on the handler's thread.
 */
package com.example.taodousdk.activity;

import android.os.Message;

import java.util.TimerTask;

class LandscapeCountDownTask extends TimerTask {
    final TDLandscapeVideoActivity activity;

    LandscapeCountDownTask(TDLandscapeVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 1;
        activity.handler.sendMessage(msg);
    }
}
