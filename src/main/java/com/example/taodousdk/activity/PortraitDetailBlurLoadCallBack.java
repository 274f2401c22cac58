/*
 * Sets a blurred copy of the loaded bitmap as the portrait detail screen's background.
 * BlurBitmapUtil blurs it with radius 16, and the result is wrapped in a BitmapDrawable for the bg
 * view. A null bitmap leaves the background untouched.
 */
package com.example.taodousdk.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.example.taodousdk.utils.BitmapUtils;
import com.example.taodousdk.utils.BlurBitmapUtil;

class PortraitDetailBlurLoadCallBack implements BitmapUtils.LoadCallBack {
    final TDPortraitDetailActivity activity;

    PortraitDetailBlurLoadCallBack(TDPortraitDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Bitmap bitmap) {
        if (bitmap != null) {
            float radius = 16.0F;
            // 高斯模糊后的bitmap
            Bitmap blurBitmap = BlurBitmapUtil.blurBitmap(activity, bitmap, radius);
            Drawable background = new BitmapDrawable(activity.getResources(),
                    blurBitmap);
            activity.bg.setImageDrawable(background);
        }
    }
}
