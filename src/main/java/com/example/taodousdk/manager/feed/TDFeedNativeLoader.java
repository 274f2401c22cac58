/*
 * Feed native loader for the manager package; each override only forwards to FeedNativeView, so
 * loading, callback wiring, playback and teardown behave exactly as in that superclass.
 */
package com.example.taodousdk.manager.feed;

import android.app.Activity;

import com.example.taodousdk.callback.FeedNativeAdCallBack;
import com.example.taodousdk.view.feed.FeedNativeView;

public class TDFeedNativeLoader extends FeedNativeView {

    /**
     * Activity and placement ID pass unchanged to FeedNativeView.
     */
    public TDFeedNativeLoader(Activity activity, String adPlcID) {
        super(activity, adPlcID);
    }

    @Override
    public void loadAd() {
        super.loadAd();

    }

    @Override
    public void setNativeAdCallBack(FeedNativeAdCallBack nativeAdCallBack) {
        super.setNativeAdCallBack(nativeAdCallBack);
    }

    @Override
    public void play() {
        super.play();
    }

    @Override
    public void stop() {
        super.stop();
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
