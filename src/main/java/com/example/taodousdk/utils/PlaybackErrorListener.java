/*
 * Error listener for the prepared MediaPlayer. Returning false marks the error as unhandled, so
 * MediaPlayer then calls its completion listener.
 */
package com.example.taodousdk.utils;

import android.media.MediaPlayer;

class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    final MediaPlayerControl.PlaybackPreparer owner;

    PlaybackErrorListener(MediaPlayerControl.PlaybackPreparer owner) {
        this.owner = owner;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }
}
