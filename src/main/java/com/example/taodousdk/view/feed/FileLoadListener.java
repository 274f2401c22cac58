/*
 * Called when the video file load finishes. If the file exists, it hides the spinner, prepares
 * playback with sound on and notifies the callback. It then records stat 6, starts the countdown
 * and passes the ad data to the cache service. Otherwise it reports a load failure.
 */
package com.example.taodousdk.view.feed;

import android.view.View;

import com.example.taodousdk.service.TDService;
import com.example.taodousdk.utils.FileLoad;
import com.example.taodousdk.utils.ResourcesUtils;

import java.io.File;

class FileLoadListener implements FileLoad.LoadCallBack {

    final TDFeedNativeView view;

    FileLoadListener(TDFeedNativeView view) {
        this.view = view;
    }

    @Override
    public void onComplete(String path) {
        File file = new File(path);
        if (file.exists()) {
            view.img_ico_wait.setVisibility(View.GONE);
            view.mediaPlayerControl.onPrepare(path);
            // Playback always starts unmuted, which resets any earlier mute. The drawable named
            // "sound_close" is the one shown while sound is on, matching VoiceToggleListener.
            view.isVoiceClosed = false;
            view.img_native_sound.setImageResource(ResourcesUtils.getDrawable(view.context, "td_native_sound_close"));
            view.mediaPlayerControl.openVoice();
            if (view.nativeAdCallBack != null) {
                view.nativeAdCallBack.onVideoStartPlay();
            }
            view.adStat(6);
            view.startCountDown();
            TDService.cacheSev(view.context, view.jsonArray);
        } else {
            if (view.nativeAdCallBack != null) {
                view.nativeAdCallBack.onAdFail("td_load_data_fail");
            }
        }
    }
}
