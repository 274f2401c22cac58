/*
 * Timer task that runs on the Timer's own thread and only posts a message with what=1 to the given
 * handler. The label is therefore updated on the handler's thread, not on the timer thread.
 */
package com.example.taodousdk.view.spalash;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

class CountDownTask extends TimerTask {
    final Handler handler;
    final TDSpalashView view;

    CountDownTask(TDSpalashView splashView, Handler handler) {
        this.view = splashView;
        this.handler = handler;
    }

    public void run() {
        Message message = new Message();
        message.what = 1;
        this.handler.sendMessage(message);
    }
}
