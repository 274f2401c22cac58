/*
 * Exposes DrawNativeView as a draw native ad loader; each override only calls the superclass, so
 * loading, callback delivery and cleanup all follow DrawNativeView.
 */
package com.example.taodousdk.manager.draw;

import android.app.Activity;

import com.example.taodousdk.TDAdSlot;
import com.example.taodousdk.callback.DrawNativeAdCallBack;
import com.example.taodousdk.view.draw.DrawNativeView;

public class TDDrawNativeLoader extends DrawNativeView {
    public TDDrawNativeLoader(Activity activity, TDAdSlot tdAdSlot) {
        super(activity, tdAdSlot);
    }

    @Override
    public void loadAd() {
        super.loadAd();
    }

    @Override
    public void setDrawNativeAdCallBack(DrawNativeAdCallBack callBack) {
        super.setDrawNativeAdCallBack(callBack);
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
