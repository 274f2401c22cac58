/*
 * Receives buffering-progress updates from a MediaPlayer set up by a PlaybackPreparer and ignores
 * the reported percentage.
 */
package com.example.taodousdk.utils;

import android.media.MediaPlayer;

class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    final MediaPlayerControl.PlaybackPreparer owner;

    BufferingListener(MediaPlayerControl.PlaybackPreparer owner) {
        this.owner = owner;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }
}
