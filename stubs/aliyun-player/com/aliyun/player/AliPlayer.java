/*
 * Stand-in for the Aliyun player SDK (com.aliyun.player), not served by any registry:
 * only what the app's code names. A plain player handing on to android.media.MediaPlayer: it
 * reports states, prepared, first frame and errors to the app's listeners as MediaPlayer reports
 * them.
 */
package com.aliyun.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;

import java.io.IOException;

/**
 * Every event comes from the one MediaPlayer held here, so the codes in ErrorInfo are
 * MediaPlayer's what values, or -1 when setDataSource or prepareAsync throws, rather than the
 * Aliyun SDK's own error codes.
 */
public class AliPlayer implements IPlayer {
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private OnPreparedListener onPreparedListener;
    private OnRenderingStartListener onRenderingStartListener;
    private OnStateChangedListener onStateChangedListener;
    private OnErrorListener onErrorListener;
    private int state = idle;

    /**
     * The context goes unused in this stub.
     */
    AliPlayer(Context context) {
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                setState(prepared);
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
            }
        });
        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && onRenderingStartListener != null) {
                    onRenderingStartListener.onRenderingStart();
                }
                return false;
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setState(completion);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                fail(what, "MediaPlayer error " + what + "/" + extra);
                return true;
            }
        });
    }

    @Override
    public void setDataSource(UrlSource source) {
        mediaPlayer.reset();
        setState(idle);
        try {
            mediaPlayer.setDataSource(source.getUri());
            setState(initalized);
        } catch (IOException | RuntimeException e) {
            fail(-1, e.toString());
        }
    }

    /** Asynchronous, as the SDK's: onPrepared comes later. */
    @Override
    public void prepare() {
        if (state != initalized && state != stopped) {
            return;
        }
        try {
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            fail(-1, e.toString());
        }
    }

    @Override
    public void start() {
        if (state == prepared || state == paused || state == completion) {
            mediaPlayer.start();
            setState(started);
        }
    }

    @Override
    public void pause() {
        if (state == started) {
            mediaPlayer.pause();
            setState(paused);
        }
    }

    @Override
    public void stop() {
        if (state == prepared || state == started || state == paused || state == completion) {
            mediaPlayer.stop();
            setState(stopped);
        }
    }

    @Override
    public void release() {
        mediaPlayer.release();
        setState(idle);
    }

    @Override
    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void setLoop(boolean loop) {
        mediaPlayer.setLooping(loop);
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener l) {
        onPreparedListener = l;
    }

    @Override
    public void setOnRenderingStartListener(OnRenderingStartListener l) {
        onRenderingStartListener = l;
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener l) {
        onStateChangedListener = l;
    }

    @Override
    public void setOnErrorListener(OnErrorListener l) {
        onErrorListener = l;
    }

    private void fail(int code, String msg) {
        setState(error);
        if (onErrorListener != null) {
            onErrorListener.onError(new ErrorInfo(code, msg));
        }
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            if (onStateChangedListener != null) {
                onStateChangedListener.onStateChanged(newState);
            }
        }
    }
}
