/*
 * An ad banner layout that fetches and shows an ad each time its window becomes visible. It first
 * requests a reward ad for the fixed position "40", then requests the ad for the position id that
 * response names, and finally loads that ad's image, animated for .gif URLs and static otherwise.
 * Results arrive through the package's callback and listener classes, which write mKsAd, mAd,
 * mImageView and mTaoDouImageDrawable directly. A click opens the portrait video activity for the
 * loaded ad, and onStop halts any GIF animation.
 */
package com.example.taodousdk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.taodousdk.R;
import com.example.taodousdk.TDSDK;
import com.example.taodousdk.activity.TDPortraitVideoActivity;
import com.example.taodousdk.cache.ImageCacheManager;
import com.example.taodousdk.lifecycle.ActivityLifecycleObserver;
import com.example.taodousdk.model.KuaiShuaAd;
import com.example.taodousdk.model.TaoDouAd;
import com.example.taodousdk.utils.TaoDouImageDrawable;

public class TaoDouAdView extends RelativeLayout implements ActivityLifecycleObserver, View.OnClickListener {

    /**
     * Set in init from the displayMode and adPosition XML attributes; each is 1 when its attribute
     * is absent.
     */
    private int mCurrentDisplayMode = 1;
    private int mCurrentAdPostion = 1;

    /**
     * Package-private so the load listeners and callbacks can write to these fields directly.
     */
    ImageView mImageView;
    TaoDouAd mAd;
    TaoDouImageDrawable mTaoDouImageDrawable;
    KuaiShuaAd mKsAd;


    public TaoDouAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TaoDouAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflates first, so mImageView exists before any listener can write to it.
        RelativeLayout.inflate(context, R.layout.view_taodou_ad, this);
        mImageView = findViewById(R.id.mTaoDouAdImageView);
        // Attributes are read only when both the context and the attribute set are supplied;
        // otherwise the defaults stay.
        if (context != null && attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TaoDouAdView);
            mCurrentDisplayMode = ta.getInt(R.styleable.TaoDouAdView_displayMode, 1);
            mCurrentAdPostion = ta.getInt(R.styleable.TaoDouAdView_adPosition, 1);
            // Returns the TypedArray to the framework pool; it must not be used after this.
            ta.recycle();
        }
        // setOnClickListener also makes the view clickable.
        setOnClickListener(this);
    }

    /**
     * 通过taodouAd数据得到广告样式
     */
    final void loadStatusWithAd(TaoDouAd ad) {
        // A null ad leaves the view unchanged.
        if (ad == null) {
            return;
        }
        this.mAd = ad;
        mImageView.setVisibility(View.VISIBLE);
        String imgUrl = ad.imgUrl;
        // An empty URL skips image loading, but the view still becomes visible and clickable.
        if (!TextUtils.isEmpty(imgUrl)) {
            // endsWith is case-sensitive, so "a/b.gif" takes the Movie path while "a/b.GIF" or
            // "x.png" takes the bitmap path.
            if (imgUrl.endsWith(".gif")) {
                ImageCacheManager.loadCacheAsMovie(imgUrl, new GifLoadListener(this));
            } else {
                ImageCacheManager.loadCacheAsBitmap(imgUrl, new BitmapLoadListener(this));
            }
        }

        setClickable(true);
    }


    /**
     * Starts the loading chain with the fixed position id "40"; RewardAdCallback continues it
     * through loadLocalAd.
     */
    public void getRewardAd() {
        // 根据广告位id，获取广告信息
        TDSDK.getInstance().getRewardVideoAd(getContext(), "40", 1, new RewardAdCallback(this));

    }

    /**
     * Called by RewardAdCallback with the parsed position id; TaoDouAdCallback then passes the
     * result to loadStatusWithAd.
     */
    public void loadLocalAd(String posID) {
        TDSDK.getInstance().reqRewardAd(getContext(),
                posID, 1,
                new TaoDouAdCallback(this));
    }


    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {
        // Only a GIF drawable animates; for a bitmap, this field stays null.
        if (mTaoDouImageDrawable != null) {
            mTaoDouImageDrawable.stop();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Both the window and the view itself must be visible. Each return to visible starts a
        // fresh request chain, replacing mKsAd and mAd.
        if (visibility == View.VISIBLE && getVisibility() == View.VISIBLE) {
            getRewardAd();
        }
    }

    @Override
    public void onClick(View v) {
        Log.i("fffffff", "广告被点击了");
        // A click before any ad has loaded does nothing.
        if (mAd == null) {
            return;
        }
        TDPortraitVideoActivity.invoke(getContext(), mAd);
        if (mAd == null) {
            return;
        }
    }


}
