/*
 * Forwards taps on the sound button to the landscape activity's setSoundstates, which does all of
 * the sound state handling.
 */
package com.example.taodousdk.activity;

import android.view.View;

class LandscapeSoundClickListener implements View.OnClickListener {
    final TDLandscapeVideoActivity activity;

    LandscapeSoundClickListener(TDLandscapeVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setSoundstates();
    }
}
