/*
 * Receives the host Activity's lifecycle events for one TDDrawNativeView through its
 * LifeListenerFragment. Every event is only logged under the view's TAG, except onDestroy, which
 * also stops video playback.
 */
package com.example.taodousdk.view.draw;

import android.os.Bundle;
import android.util.Log;

import com.example.taodousdk.lifecycle.LifeListener;

class DrawLifeListener implements LifeListener {
    final TDDrawNativeView view;

    DrawLifeListener(TDDrawNativeView view) {
        this.view = view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(view.TAG, "onCreate");
    }

    @Override
    public void onPause() {
        Log.d(view.TAG, "onPause");
    }

    @Override
    public void onResume() {
        Log.d(view.TAG, "onResume");
    }

    @Override
    public void onStart() {
        Log.d(view.TAG, "onStart");
    }

    @Override
    public void onStop() {
        Log.d(view.TAG, "onStop");
    }

    @Override
    public void onDestroy() {
        Log.d(view.TAG, "onDestroy");
        // Ties stopping the player to the Activity's destruction as well as to
        // onDetachedFromWindow.
        view.onStopVideo();
    }
}
