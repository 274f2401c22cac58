/*
 * Takes the bitmap loaded by BitmapUtils and shows it, wrapped in a BitmapDrawable, as the
 * portrait detail activity's app icon. A null bitmap leaves the current image unchanged.
 */
package com.example.taodousdk.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.example.taodousdk.utils.BitmapUtils;

class PortraitDetailIconLoadCallBack implements BitmapUtils.LoadCallBack {
    final TDPortraitDetailActivity activity;

    PortraitDetailIconLoadCallBack(TDPortraitDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Bitmap bitmap) {
        if (bitmap != null) {
            Drawable icon = new BitmapDrawable(activity.getResources(),
                    bitmap);
            activity.iv_apk_icon.setImageDrawable(icon);
        }
    }
}
