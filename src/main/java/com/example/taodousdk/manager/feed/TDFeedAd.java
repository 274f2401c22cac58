/*
 * Holds a feed ad's view and its size for TDNativeAd callers; show records the host view and flags
 * the ad as showing only when that host is visible.
 */
package com.example.taodousdk.manager.feed;

import android.view.View;
import android.view.ViewGroup;

import com.example.taodousdk.manager.TDNativeAd;

public class TDFeedAd implements TDNativeAd{
    public int height;
    public int width;
    public View viewAd;
    View viewGroup;

    @Override
    public View getADView() {
        return viewAd;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public void show(View view) {
        this.viewGroup = view;
        // When the host is invisible or gone, isShowing stays false until a call with a visible
        // view.
        if (view.getVisibility() == View.VISIBLE){
            ViewGroup viewParent = (ViewGroup) viewAd.getParent();
            isShowing = true;
        }
    }


    public boolean isShowing = false;


}
