/*
 * Holds a draw native ad view and its size for TDNativeAd callers; show keeps the parent view and
 * marks the ad showing only if that parent is visible when show is called.
 */
package com.example.taodousdk.manager.draw;

import android.view.View;

import com.example.taodousdk.manager.TDNativeAd;

public class TDDrawAd implements TDNativeAd {

    View viewGroup;

    //是否显示
    public boolean isShowing = false;

    //广告view的宽度与高度
    public int width;
    public int height;

    public View viewAd;

    @Override
    public void show(View viewParent) {
        viewGroup = viewParent;
        if (viewParent.getVisibility() == View.VISIBLE)
            isShowing = true;
    }

    @Override
    public View getADView() {
        return viewAd;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
