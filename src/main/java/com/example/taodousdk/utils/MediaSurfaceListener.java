/*
 * Ties a TextureView's surface lifecycle to a MediaPlayerControl. When the texture appears or
 * resizes, it wraps the texture in a new Surface and marks the control as having one. When the
 * texture is destroyed, it releases both the Surface and the MediaPlayer. The control's surface
 * and mediaPlayer fields are shared with the playback listeners, which also clear them.
 */
package com.example.taodousdk.utils;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

class MediaSurfaceListener implements TextureView.SurfaceTextureListener {
    final MediaPlayerControl control;
    final MediaPlayerControl.LoadCallBack callback;


    MediaSurfaceListener(MediaPlayerControl control, MediaPlayerControl.LoadCallBack callback) {
        this.control = control;
        this.callback = callback;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        LogUtils.i("MediaPlayerLog", "onSurfaceTextureAvailable");
        control.surface = new Surface(surface);
        if (callback != null) {
            // Fires before isSurfaceAvailable is set, so on the first appearance onStart runs
            // while the flag is still false.
            callback.onStart();
        }

        if (!control.isSurfaceAvailable) {
            control.isSurfaceAvailable = true;
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        LogUtils.i("MediaPlayerLog", "onSurfaceTextureDestroyed");
        if (control.surface != null) {
            control.surface.release();
        }
        control.surface = null;
        if (control.mediaPlayer != null) {
            LogUtils.i("MediaPlayerLog", "结束播放位置：" + control.currentPosition);
            control.mediaPlayer.stop();
            control.mediaPlayer.release();
            // Nulling the player lets other code see that there is no active player.
            control.mediaPlayer = null;

        }
        // Returning true tells the TextureView to release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        LogUtils.i("MediaPlayerLog", "onSurfaceTextureSizeChanged");
        // Releases the old wrapper before re-wrapping the same texture, so only one Surface is
        // held at a time.
        if (control.surface != null) {
            control.surface.release();
        }
        control.surface = new Surface(surface);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
