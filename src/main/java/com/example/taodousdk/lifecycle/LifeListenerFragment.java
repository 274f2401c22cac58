package com.example.taodousdk.lifecycle;

import android.app.Fragment;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 无界面的 Fragment，把所在 Activity 的生命周期转给登记的 LifeListener
 */
public class LifeListenerFragment extends Fragment {
    private final List<LifeListener> listeners = new ArrayList<>();

    public void addLifeListener(LifeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (LifeListener listener : listeners) {
            listener.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        for (LifeListener listener : listeners) {
            listener.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (LifeListener listener : listeners) {
            listener.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (LifeListener listener : listeners) {
            listener.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        for (LifeListener listener : listeners) {
            listener.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (LifeListener listener : listeners) {
            listener.onDestroy();
        }
    }
}
