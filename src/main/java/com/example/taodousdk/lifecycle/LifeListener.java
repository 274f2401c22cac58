/*
 * Mirrors the six Activity lifecycle steps from create to destroy, passing the saved-state bundle
 * to onCreate.
 */
package com.example.taodousdk.lifecycle;

import android.os.Bundle;

public interface LifeListener {
    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onStop();

    void onPause();

    void onDestroy();
}
