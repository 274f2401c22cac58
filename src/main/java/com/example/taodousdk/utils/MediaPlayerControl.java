/*
 * Plays a cached video file on a TextureView and keeps the play position across pauses and rebuilt
 * players. loadVideo hands the view a MediaSurfaceListener built with this object and the
 * callback; surface and isSurfaceAvailable are package-visible for that side. onPrepare always
 * discards the previous player before building a new one, so it can be called again for a new file
 * or surface. PlaybackPreparer sets prepared, which gates onStart and onPause, and seeks to
 * currentPosition, so a player rebuilt after onPause resumes where it stopped.
 */
package com.example.taodousdk.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

/**
 * 在 TextureView 上播放本地（已缓存的）视频文件。
 * 表面可用时 LoadCallBack.onStart 通知调用方调 onPrepare；准备好后 onVideoStart 给出时长，
 * 从上次暂停处（currentPosition）续播；播完 onComplete。
 */
public class MediaPlayerControl {
    Surface surface;
    boolean isSurfaceAvailable;
    MediaPlayer mediaPlayer;
    int currentPosition;
    LoadCallBack loadCallBack;
    /**
     * True only between onPrepared and the next release; the guard keeps start and pause away from
     * players still preparing.
     */
    private boolean prepared;
    /**
     * Remembered so a player created later by onPrepare starts at the last chosen level: 1 is full
     * volume, 0 is muted.
     */
    private float volume = 1f;

    public MediaPlayerControl(Context context) {
    }

    public interface LoadCallBack {
        void onStart();

        void onComplete();

        void onVideoStart(double duration);
    }

    public void loadVideo(TextureView textureView, LoadCallBack callBack) {
        loadCallBack = callBack;
        textureView.setSurfaceTextureListener(new MediaSurfaceListener(this, callBack));
    }

    public boolean isSurfaceAvailable() {
        return isSurfaceAvailable;
    }

    /**
     * 用视频文件 path 在当前表面上新建播放器，异步准备
     */
    public void onPrepare(String path) {
        // Releasing first ensures that only one player exists and that prepared is false while the
        // new one is set up.
        release();
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // With no surface yet, the player is still prepared, just without video output
            // attached.
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            mediaPlayer.setDataSource(path);
            mediaPlayer.setVolume(volume, volume);
            mediaPlayer.setOnPreparedListener(new PlaybackPreparer(this));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtils.ex(e);
            // A failed setup leaves mediaPlayer null and prepared false, so later onStart and
            // onPause calls do nothing.
            release();
        }
    }

    public void openVoice() {
        setVolume(1f);
    }

    public void closeVoice() {
        setVolume(0f);
    }

    private void setVolume(float volume) {
        this.volume = volume;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    /**
     * 继续播放（暂停过的）
     */
    public void onStart() {
        try {
            if (mediaPlayer != null && prepared && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        } catch (IllegalStateException e) {
            LogUtils.ex(e);
        }
    }

    /**
     * 暂停并记下位置
     */
    public void onPause() {
        try {
            if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
                // Stored before pausing, so a player prepared afterwards seeks back to this point.
                currentPosition = mediaPlayer.getCurrentPosition();
                mediaPlayer.pause();
            }
        } catch (IllegalStateException e) {
            LogUtils.ex(e);
        }
    }

    /**
     * 停止播放并释放播放器
     */
    public void onStop() {
        // Zeroing first makes the next prepared player start from the beginning.
        currentPosition = 0;
        release();
    }

    private void release() {
        prepared = false;
        if (mediaPlayer != null) {
            try {
                // stop is tried even on a player that is still preparing or in error; the
                // exception from such states is logged, and release still runs.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                LogUtils.ex(e);
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 准备完成：挂上其余监听，通知时长，定位到 currentPosition，定位完成后开始播放
     */
    static class PlaybackPreparer implements MediaPlayer.OnPreparedListener {
        final MediaPlayerControl control;

        PlaybackPreparer(MediaPlayerControl control) {
            this.control = control;
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            // Set before the listeners and the seek, so onStart and onPause work straight away.
            control.prepared = true;
            mp.setOnBufferingUpdateListener(new BufferingListener(this));
            mp.setOnCompletionListener(new PlaybackCompletionListener(this));
            mp.setOnErrorListener(new PlaybackErrorListener(this));
            mp.setOnSeekCompleteListener(new SeekCompleteListener(this));
            if (control.loadCallBack != null) {
                // getDuration is in milliseconds and is widened to double for the callback.
                control.loadCallBack.onVideoStart(mp.getDuration());
            }
            // With currentPosition 0 this seeks to the start; after a pause at 12000 ms, a rebuilt
            // player resumes there.
            mp.seekTo(control.currentPosition);
        }
    }
}
