/*
 * Turns a loaded picture into the blurred backdrop of the landscape detail screen by writing it
 * into the activity's bg view.
 */
package com.example.taodousdk.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.example.taodousdk.utils.BitmapUtils;
import com.example.taodousdk.utils.BlurBitmapUtil;

class BlurBackgroundCallback implements BitmapUtils.LoadCallBack {
    final TDLandscapeDetailActivity activity;
    BlurBackgroundCallback(TDLandscapeDetailActivity landscapeDetailActivity) {
        activity=landscapeDetailActivity;
    }
    @Override
    public void onComplete(Bitmap bitmap) {
        // A null bitmap leaves bg as the layout set it; only a non-null one is blurred, with
        // strength 16f passed to BlurBitmapUtil.
        if (bitmap != null) {
            Bitmap blurBitmap = BlurBitmapUtil.blurBitmap(activity,bitmap, 16f);
            activity.bg.setImageDrawable(new BitmapDrawable(activity.getResources(), blurBitmap));
        }
    }
}
