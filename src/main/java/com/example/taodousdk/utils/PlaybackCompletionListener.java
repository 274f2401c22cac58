/*
 * When playback finishes, clears the control's surface reference, releases and nulls its
 * MediaPlayer, and then notifies the load callback's onComplete.
 */
package com.example.taodousdk.utils;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final MediaPlayerControl.PlaybackPreparer owner;

    PlaybackCompletionListener(MediaPlayerControl.PlaybackPreparer owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        owner.control.surface = null;
        if (owner.control.mediaPlayer != null) {
            owner.control.mediaPlayer.release();
            owner.control.mediaPlayer = null;
        }
        // Reads the callback into a local so the null check and the call use the same reference.
        final MediaPlayerControl.LoadCallBack loadCallBack = owner.control.loadCallBack;
        if (loadCallBack != null) {
            loadCallBack.onComplete();
        }
    }
}
