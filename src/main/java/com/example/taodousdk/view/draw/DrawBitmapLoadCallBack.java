/*
 * Runs after a draw-ad request succeeds and its cover image has loaded. With a bitmap, it builds a
 * fresh TDDrawNativeView, wraps it in a TDDrawAd sized to the bitmap, and hands it to onAdCached.
 * With null, it fires onAdFail and reports stat 4.
 */
package com.example.taodousdk.view.draw;

import android.graphics.Bitmap;

import com.example.taodousdk.manager.draw.TDDrawAd;
import com.example.taodousdk.utils.BitmapUtils;

class DrawBitmapLoadCallBack implements BitmapUtils.LoadCallBack {
    final DrawNativeRequestListener listener;

    DrawBitmapLoadCallBack(DrawNativeRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onComplete(Bitmap bitmap) {
        // Cleared on both outcomes, so the owning DrawNativeView's loadAd can run again.
        listener.view.isLoading = false;
        if (bitmap != null) {
            TDDrawAd drawAd = new TDDrawAd();
            // Any earlier view is stopped before its reference is overwritten, so its media player
            // does not keep running unseen.
            if (listener.view.drawNativeView != null) {
                listener.view.drawNativeView.stop();
            }
            listener.view.drawNativeView = new TDDrawNativeView(listener.view.context);
            drawAd.viewAd = listener.view.drawNativeView;
            drawAd.width = bitmap.getWidth();
            drawAd.height = bitmap.getHeight();
            listener.view.drawNativeView.initView(bitmap, listener.view.adPlcID, listener.view.jsonArray, listener.view.nativeAdCallBack);

            if (listener.view.nativeAdCallBack != null) {
                listener.view.nativeAdCallBack.onAdCached(drawAd);
            }
        } else {

            if (listener.view.nativeAdCallBack != null) {
                listener.view.nativeAdCallBack.onAdFail("td_load_data_fail");
            }

            listener.view.adStat(4);
        }
    }
}
