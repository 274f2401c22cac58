/*
 * Toggles mute on each tap of the sound icon, flipping isVoiceClosed and switching both the
 * player's sound and the icon.
 */
package com.example.taodousdk.view.feed;

import android.view.View;

import com.example.taodousdk.utils.ResourcesUtils;

class VoiceToggleListener implements View.OnClickListener {
    final TDFeedNativeView view;

    VoiceToggleListener(TDFeedNativeView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.isVoiceClosed = !view.isVoiceClosed;
        if (view.isVoiceClosed) {
            // Drawable names are the reverse of the state: while muted the "sound_open" drawable
            // is shown, and while unmuted the "sound_close" one.
            view.img_native_sound.setImageResource(ResourcesUtils.getDrawable(view.context, "td_native_sound_open"));
            view.mediaPlayerControl.closeVoice();
        } else {
            view.img_native_sound.setImageResource(ResourcesUtils.getDrawable(view.context, "td_native_sound_close"));
            view.mediaPlayerControl.openVoice();
        }
    }
}
