/*
 * Native ad that can be shown inside an owner View and reports its size and its view.
 */
package com.example.taodousdk.manager;

import android.view.View;

public interface TDNativeAd {
    void show(View owner);
    int getWidth();
    int getHeight();
    View getADView();
}
