/*
 * Loads and shows a rewarded video ad. loadAD asks TDSDK for a platform descriptor, and initADType
 * picks a path from its platform string: "jw" requests a local ad and caches its video file on
 * disk, "gdt" builds a RewardVideoAD whose listener reports stats through adStat, and "tt" or an
 * unknown platform reports failure. Both requests and the callbacks that follow are asynchronous,
 * and they set platId, mAd and iscached. showAD reads those fields and does nothing until a video
 * is cached. Every event goes to the one static RewardVideoADCallBack.
 */
package com.example.taodousdk.manager;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import com.example.taodousdk.Config;
import com.example.taodousdk.TDSDK;
import com.example.taodousdk.activity.TDLandscapeVideoActivity;
import com.example.taodousdk.activity.TDPortraitVideoActivity;
import com.example.taodousdk.callback.AdCallBack;
import com.example.taodousdk.callback.RewardVideoADCallBack;
import com.example.taodousdk.model.KuaiShuaAd;
import com.example.taodousdk.model.TaoDouAd;
import com.example.taodousdk.utils.FileLoad;
import com.example.taodousdk.utils.LogUtils;
import com.example.taodousdk.utils.RequestImpl;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 激励视频
 */
public class TDRewardVideoLoader {
    private static final String TAG = "KuaiShua_KSRewardVideoAD";
    private Activity mActivity;
    private String mAdId;
    //请求到的广告平台信息
    private KuaiShuaAd mKsAd;

    /**
     * Ad type code sent with every adStat report from this class and copied onto the local
     * TaoDouAd.
     */
    private int adtype = 3;

    private TaoDouAd mAd;
    //1 竖屏，0 横屏
    private int orientation = 1;
    /**
     * Set by initADType (0 for "jw", 1 for "tt", 2 for "gdt") and read by showAD and the stat
     * calls; before any descriptor arrives it is 0, so showAD takes the local branch and finds mAd
     * null.
     */
    private int platId;


    private RewardVideoAD mRewardVideoAD;
    /**
     * Gate for showAD: loadAD clears it, and it becomes true only when the local video file exists
     * or the SDK reports onVideoCached.
     */
    private boolean iscached = false;
    /**
     * Static, so the callback set last through any loader receives the events of every loader.
     */
    public static RewardVideoADCallBack mRewardVideoADCallBack;

    /**
     * Each forwarded event also reports a code through adStat: 0 show, 2 click, 1 complete, 5
     * close, 4 error; load, expose and reward produce no stat or callback here.
     */
    private RewardVideoADListener mTencentRewardVideoADListener = new RewardVideoADListener() {
        @Override
        public void onADLoad() {

        }

        @Override
        public void onVideoCached() {
            // Enables the "gdt" branch of showAD.
            iscached = true;
            if (mRewardVideoADCallBack != null) {
                mRewardVideoADCallBack.onVideoCached();
            }

        }

        @Override
        public void onADShow() {
            // The descriptor's adID string is parsed to an int and sent as the creative id.
            TDSDK.getInstance().adStat(mAdId, adtype, Integer.parseInt(mKsAd.adID),
                    0, null, platId);
            if (mRewardVideoADCallBack != null) {
                mRewardVideoADCallBack.onAdShow();
            }
        }

        @Override
        public void onADExpose() {

        }

        @Override
        public void onReward() {

        }

        @Override
        public void onADClick() {
            TDSDK.getInstance().adStat(mAdId, adtype, Integer.parseInt(mKsAd.adID),
                    2, null, platId);
            if (mRewardVideoADCallBack != null) {
                mRewardVideoADCallBack.onAdClick();
            }
        }

        @Override
        public void onVideoComplete() {
            TDSDK.getInstance().adStat(mAdId, adtype, Integer.parseInt(mKsAd.adID),
                    1, null, platId);
            if (mRewardVideoADCallBack != null) {
                mRewardVideoADCallBack.onVideoComplete();
            }
        }

        @Override
        public void onADClose() {
            TDSDK.getInstance().adStat(mAdId, adtype, Integer.parseInt(mKsAd.adID),
                    5, null, platId);
            if (mRewardVideoADCallBack != null) {
                mRewardVideoADCallBack.onAdClose();
            }
        }

        @Override
        public void onError(AdError adError) {
            TDSDK.getInstance().adStat(mAdId, adtype, Integer.parseInt(mKsAd.adID),
                    4, null, platId);
            if (mRewardVideoADCallBack != null) {
                mRewardVideoADCallBack.onAdFail(adError.getErrorMsg());
            }
        }
    };


    /**
     * Orientation comes from the display size of the application context: 1920 wide by 1080 high
     * gives 0 (landscape), and a square screen gives 1, because only a strictly wider screen
     * counts as landscape.
     */
    public TDRewardVideoLoader(Activity activity, String adId) {

        mActivity = activity;
        mAdId = adId;

        Resources resources = mActivity.getApplicationContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        if (screenWidth > screenHeight) {
            orientation = 0;
        } else {
            orientation = 1;
        }

    }

    public void setRewardVideoADCallBack(RewardVideoADCallBack callBack) {
        TDRewardVideoLoader.mRewardVideoADCallBack = callBack;
    }

    /**
     * Clearing iscached first keeps showAD from playing until the new request has cached a video;
     * mAd and platId keep their old values until the new response arrives.
     */
    public void loadAD() {
        iscached = false;
        getRewardAd(mActivity, mAdId);

    }


    /**
     * Platform 1 and any other value show nothing.
     */
    public void showAD() {
        switch (platId) {
            case 0:
                if (mAd != null && iscached) {
                    if (orientation == 1) {
                        TDPortraitVideoActivity.invoke(mActivity, mAd);
                    } else {
                        TDLandscapeVideoActivity.invoke(mActivity, mAd);
                    }
                }
                break;
            case 1:
                break;
            case 2:
                if (iscached) {
                    mRewardVideoAD.showAD();
                }
                break;
        }

    }


    private void getRewardAd(Activity activity, String codeId) {
        // The current orientation goes with the request, and onOtherAd is handled the same way as
        // a failure.
        TDSDK.getInstance().getRewardVideoAd(activity, codeId, orientation, new RequestImpl.RequestListener() {
            @Override
            public void onSuccess(Object... objects) {
                // The response's first argument must be a JSONObject holding the platform
                // descriptor.
                JSONObject json = (JSONObject) objects[0];

                mKsAd = new KuaiShuaAd().fromJson(json);
                initADType();
            }

            @Override
            public void onFail(String message) {
                if (mRewardVideoADCallBack != null) {
                    mRewardVideoADCallBack.onAdFail(message);
                }
                Log.i("TDLog", "onFail" + message);
            }

            @Override
            public void onOtherAd(String msg) {
                onFail(msg);
            }


        });
    }


    private void initADType() {
        // A platform not listed here leaves platId unchanged and reports a failed load. A null
        // platform throws NullPointerException from the string switch.
        switch (mKsAd.platform) {
            case "jw":
                //本地广告
                platId = 0;
                // The descriptor's posID becomes the placement for the local ad request.
                loadLocalAd(mKsAd.posID);
                break;
            case "tt":
                platId = 1;
                // 没有接入穿山甲，按加载失败告知调用方
                if (mRewardVideoADCallBack != null) {
                    mRewardVideoADCallBack.onAdFail("没有穿山甲广告");
                }
                break;
            case "gdt":
                //腾讯
                platId = 2;
                // The SDK is keyed by the descriptor's appID and posID; from here the listener
                // above drives caching and every later event.
                mRewardVideoAD = new RewardVideoAD(mActivity, mKsAd.appID,
                        mKsAd.posID, mTencentRewardVideoADListener);
                mRewardVideoAD.loadAD();
                break;
            default:
                if (mRewardVideoADCallBack != null) {
                    mRewardVideoADCallBack.onAdFail("没有广告");
                }
        }
    }

    /**
     * Requests local ad content for the placement and keeps only the first object of the returned
     * array.
     */
    private void loadLocalAd(String posId) {
        //加载本地广告
        TDSDK.getInstance().reqRewardAd(mActivity, posId, orientation, new RequestImpl.RequestListener() {
            @Override
            public void onSuccess(Object... objects) {


                JSONArray arr = (JSONArray) objects[0];

                mAd = new TaoDouAd().fromJson(arr.optJSONObject(0));
                // Copies this loader's platform, placement and type onto the ad before showAD
                // hands it to a video activity.
                mAd.platId = platId;
                mAd.adPlcID = mKsAd.posID;
                mAd.adtype = adtype;
                cacheVideo();
            }


            @Override
            public void onFail(String message) {
                if (mRewardVideoADCallBack != null) {
                    mRewardVideoADCallBack.onAdFail(message);
                }
                Log.i("TDLog", "onFail" + message);
            }

            @Override
            public void onOtherAd(String msg) {
                onFail(msg);
            }
        });

    }




    /**
     * The cache location is derived from the video URL, so a URL already downloaded is reused and
     * marked cached at once without a download.
     */
    private void cacheVideo() {

        //判断是否下载过该视频，没有则下载
        String filePath = FileLoad.getFilePath(mActivity, mAd.videoUrl);
        File f = new File(filePath);

        if (f.exists()) {
            LogUtils.i(TAG, "视频已缓存path文件存在 = " + filePath);
            iscached = true;
            if (mRewardVideoADCallBack != null) {
                mRewardVideoADCallBack.onVideoCached();
            }
        } else {
            FileLoad fileLoad = Config.getFileLoad(mAd.videoUrl);
            // The completion callback is registered before downloadFile starts, and it checks
            // again that a file exists at the returned path before it reports the video cached.
            fileLoad.loadFile(new FileLoad.LoadCallBack() {
                @Override
                public void onComplete(String path) {

                    File f = new File(path);

                    if (f.exists()) {
                        LogUtils.i(TAG, "视频缓存完成path文件存在 = " + path);
                        iscached = true;
                        if (mRewardVideoADCallBack != null) {
                            mRewardVideoADCallBack.onVideoCached();
                        }
                    } else {
                        if (mRewardVideoADCallBack != null) {
                            mRewardVideoADCallBack.onAdFail("加载失败");
                        }
                        LogUtils.i(TAG, "视频缓存失败 ");
                    }

                }
            });
            // The ad's adID string is parsed to an int and passed along with the download request.
            fileLoad.downloadFile(mActivity, Integer.parseInt(mAd.adID));
        }
    }


}
