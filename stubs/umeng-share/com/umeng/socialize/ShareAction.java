// Stand-in for Umeng share (com.umeng.socialize), not served by any registry. A plain stand-in of
// sharing to WeChat: with WeChat installed it reports start and result, else an error.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * share() does nothing without a callback; it reports onError when UMShareAPI.check fails or
 * neither text nor media is set, else onStart, then onResult posted to the main looper.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private UMWeb media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener == null) {
            return;
        }
        Throwable error = UMShareAPI.check(activity);
        if (error == null && media == null && text == null) {
            error = new IllegalArgumentException("nothing to share");
        }
        if (error != null) {
            listener.onError(platform, error);
            return;
        }
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(platform);
            }
        });
    }
}
