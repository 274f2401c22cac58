/*
 * Starts playback as soon as a seek completes, so playing resumes from the position the seek
 * reached.
 */
package com.example.taodousdk.utils;

import android.media.MediaPlayer;

class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    final MediaPlayerControl.PlaybackPreparer owner;

    SeekCompleteListener(MediaPlayerControl.PlaybackPreparer owner) {
        this.owner = owner;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        LogUtils.i("MediaPlayerLog", "开始播放");
        // Requires control.mediaPlayer to be non-null when the seek completes.
        owner.control.mediaPlayer.start();
    }
}
