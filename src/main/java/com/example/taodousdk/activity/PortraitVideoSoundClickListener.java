/*
 * Forwards taps on the sound button to the portrait video activity's setSoundstates, which does
 * all of the sound state handling.
 */
package com.example.taodousdk.activity;

import android.view.View;

class PortraitVideoSoundClickListener implements View.OnClickListener {
    final TDPortraitVideoActivity activity;

    PortraitVideoSoundClickListener(TDPortraitVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setSoundstates();
    }
}
