/*
 * Finishes a feed ad load once the cover image fetch returns. A bitmap builds a fresh native view
 * and hands it to the callback as a cached ad. A null bitmap reports a load failure and records
 * stat 4.
 */
package com.example.taodousdk.view.feed;

import android.graphics.Bitmap;

import com.example.taodousdk.manager.feed.TDFeedAd;
import com.example.taodousdk.utils.BitmapUtils;

class FeedBitmapLoadCallBack implements BitmapUtils.LoadCallBack {

    final FeedNativeRequestListener request;

    FeedBitmapLoadCallBack(FeedNativeRequestListener request) {
        this.request = request;
    }

    @Override
    public void onComplete(Bitmap bmp) {
        FeedNativeView view = request.feedView;
        // Cleared first, so loadAd can start another request whatever the outcome.
        view.isLoading = false;
        if (bmp != null) {
            TDFeedAd tdFeedAd = new TDFeedAd();
            if (view.taoDNativeView != null) {
                // The previous view's video and countdown timer are stopped before the field is
                // overwritten with the new view.
                view.taoDNativeView.stopVideo();
            }
            view.taoDNativeView = new TDFeedNativeView(view.context);
            tdFeedAd.viewAd = request.feedView.taoDNativeView;
            // The reported size is the cover image's pixel size, not the video's.
            tdFeedAd.width = bmp.getWidth();
            tdFeedAd.height = bmp.getHeight();
            view.taoDNativeView.initView(bmp, view.adPlcID, view.jsonArray, view.nativeAdCallBack);
            if (request.feedView.nativeAdCallBack != null) {
                request.feedView.nativeAdCallBack.onAdCached(tdFeedAd);
            }
        } else {
            if (view.nativeAdCallBack != null) {
                view.nativeAdCallBack.onAdFail("td_load_data_fail");
            }
            view.adStat(4);
        }
    }
}
