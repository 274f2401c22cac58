/*
 * Timer task that runs on the Timer's background thread. Each run posts a message to the countdown
 * handler, so the label update happens on the handler's thread instead.
 */
package com.example.taodousdk.view.feed;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

class CountDownTask extends TimerTask {

    final TDFeedNativeView view;
    final Handler handler;

    CountDownTask(TDFeedNativeView view, Handler handler) {
        this.view = view;
        this.handler = handler;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }
}
