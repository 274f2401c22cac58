/*
 * Puts a loaded app icon into the landscape detail screen's icon view.
 */
package com.example.taodousdk.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.example.taodousdk.utils.BitmapUtils;

class IconLoadCallback implements BitmapUtils.LoadCallBack {
    final TDLandscapeDetailActivity activity;
    IconLoadCallback(TDLandscapeDetailActivity landscapeDetailActivity) {
        activity=landscapeDetailActivity;
    }
    @Override
    public void onComplete(Bitmap bitmap) {
        // A null bitmap is skipped, so the icon view keeps its layout image; the drawable takes
        // the activity's resources so it is scaled for the screen density.
        if (bitmap != null) {
            activity.iv_apk_icon.setImageDrawable(new BitmapDrawable(activity.getResources(), bitmap));
        }
    }
}
