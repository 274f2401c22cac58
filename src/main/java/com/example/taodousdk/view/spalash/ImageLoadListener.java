/*
 * Receives the splash image loaded by BitmapUtils and sets it as the ad ImageView's background. A
 * null bitmap leaves the view unchanged, with no fallback.
 */
package com.example.taodousdk.view.spalash;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.example.taodousdk.utils.BitmapUtils;

class ImageLoadListener implements BitmapUtils.LoadCallBack {
    final TDSpalashView view;

    ImageLoadListener(TDSpalashView splashView) {
        this.view = splashView;
    }

    public void onComplete(Bitmap bitmap) {
        if (bitmap != null) {
            view.imageViewAD.setBackground(new BitmapDrawable(view.context.getResources(), bitmap));
        }
    }
}
