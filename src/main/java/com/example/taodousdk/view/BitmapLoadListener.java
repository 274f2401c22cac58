/*
 * Shows a bitmap loaded by ImageCacheManager in the ad view's image view; used for image URLs that
 * do not end in ".gif".
 */
package com.example.taodousdk.view;

import android.graphics.Bitmap;

import com.example.taodousdk.cache.ImageCacheManager;

class BitmapLoadListener implements ImageCacheManager.LoadListener<Bitmap> {
    final TaoDouAdView view;

    BitmapLoadListener(TaoDouAdView view) {
        this.view = view;
    }

    @Override
    public void onLoadFinish(Bitmap bitmap) {
        view.mImageView.setImageBitmap(bitmap);
    }
}
