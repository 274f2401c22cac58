/*
 * Stand-in for the Aliyun player SDK (com.aliyun.player), not served by any registry:
 * only what the app's code names. The player's states and listeners.
 */
package com.aliyun.player;

import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;

public interface IPlayer {
    int idle = 0;
    int initalized = 1;
    int prepared = 2;
    int started = 3;
    int paused = 4;
    int stopped = 5;
    int completion = 6;
    int error = 7;

    void setDataSource(UrlSource source);

    void prepare();

    void start();

    void pause();

    void stop();

    void release();

    void setSurface(Surface surface);

    void setLoop(boolean loop);

    void setOnPreparedListener(OnPreparedListener l);

    void setOnRenderingStartListener(OnRenderingStartListener l);

    void setOnStateChangedListener(OnStateChangedListener l);

    void setOnErrorListener(OnErrorListener l);

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnRenderingStartListener {
        void onRenderingStart();
    }

    interface OnStateChangedListener {
        void onStateChanged(int newState);
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }
}
