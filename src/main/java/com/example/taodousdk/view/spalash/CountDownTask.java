package com.example.taodousdk.view.spalash;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

class CountDownTask extends TimerTask {
    final Handler handler;
    final TDSpalashView view;

    CountDownTask(TDSpalashView splashView, Handler handler2) {
        this.view = splashView;
        this.handler = handler2;
    }

    public void run() {
        Message obtainMessage = new Message();
        obtainMessage.what = 1;
        this.handler.sendMessage(obtainMessage);
    }
}
