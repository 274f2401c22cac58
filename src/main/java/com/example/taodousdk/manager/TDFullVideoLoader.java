/*
 * Loads and shows a full-screen video ad for one ad slot id. loadAD asks TDSDK for the slot's
 * config, parses it into a KuaiShuaAd and branches on its platform. "gdt" creates and loads a
 * UnifiedInterstitialAD. "jw" requests a local creative, caches its video file and later opens a
 * landscape or portrait player activity. "tt" or any other value reports failure. platId picks the
 * showAD branch and iscached gates it. Each step reports a stat through TDSDK.adStat: 0 on open, 2
 * on click, 1 on completion, 5 on close, 4 on failure. Results reach the caller through one static
 * callback shared by every instance.
 */
package com.example.taodousdk.manager;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;

import com.example.taodousdk.Config;
import com.example.taodousdk.TDSDK;
import com.example.taodousdk.activity.TDLandscapeVideoActivity;
import com.example.taodousdk.activity.TDPortraitVideoActivity;
import com.example.taodousdk.callback.FullVideoADCallBack;
import com.example.taodousdk.model.KuaiShuaAd;
import com.example.taodousdk.model.TaoDouAd;
import com.example.taodousdk.utils.FileLoad;
import com.example.taodousdk.utils.LogUtils;
import com.example.taodousdk.utils.RequestImpl;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class TDFullVideoLoader {
    private static final String         TAG                = "KS_KSFullVideoAD";
    private              KuaiShuaAd     mKsAd;
    private              TaoDouAd       mAd;
    private              Activity       mActivity;
    /**
     * Static, so setFullVideoADCallBack or onDestroy on any loader replaces or clears the callback
     * for all loaders.
     */
    public static        FullVideoADCallBack mFullVideoADCallBack;
    private UnifiedInterstitialAD                                 mFullVideoAD;
    /**
     * Sent as the type in every stat call and stamped onto local ads.
     */
    private              int        adtype             = 2;
    private              String     mAdId;
    /**
     * Set in initADType: 1 for tt, 2 for gdt, 0 for jw. It stays 0 before the first config
     * arrives, and showAD then does nothing because iscached is false.
     */
    private              int        platId;
    // 0 = landscape, 1 = portrait
    private              int        orientation        = 1;
    /**
     * Cleared by loadAD and set true by onADReceive for gdt, or once the local video file exists.
     * showAD checks it for platId 0 and 2.
     */
    private              boolean    iscached           = false;
    /**
     * 广告展示监听器
     */
    private              UnifiedInterstitialADListener mTencentfullVideoADListener = new UnifiedInterstitialADListener() {
        @Override
        public void onADClicked() {
            // Every stat call parses mKsAd.adID as an int, so a non-numeric id throws
            // NumberFormatException inside the callback.
            TDSDK.getInstance().adStat(mAdId, adtype, Integer.parseInt(mKsAd.adID), 2, null, platId);
            if (mFullVideoADCallBack != null) {
                mFullVideoADCallBack.onAdClick();
            }
            LogUtils.i(TAG, "onADClicked ");
        }
        @Override
        public void onADClosed() {
            TDSDK.getInstance().adStat(mAdId, adtype, Integer.parseInt(mKsAd.adID), 5, null, platId);
            if (mFullVideoADCallBack != null) {
                mFullVideoADCallBack.onAdClose();
            }
            LogUtils.i(TAG, "onADClosed ");
        }
        @Override
        public void onADExposure() {
            LogUtils.i(TAG, "onADExposure ");
        }
        @Override
        public void onADLeftApplication() {
            LogUtils.i(TAG, "onADLeftApplication ");
        }
        @Override
        public void onADOpened() {
            TDSDK.getInstance().adStat(mAdId, adtype, Integer.parseInt(mKsAd.adID), 0, null, platId);
            if (mFullVideoADCallBack != null) {
                mFullVideoADCallBack.onAdShow();
            }
            LogUtils.i(TAG, "onADOpened ");
        }
        @Override
        public void onADReceive() {
            LogUtils.i(TAG, "onADReceive ");
            // Marks the gdt ad as showable. The media listener is attached only after the ad
            // arrives, so video events go to mUnifiedInterstitialMediaListener from then on.
            iscached = true;
            // 缓存好后 onVideoCached 才通知（在这里也通知会让 showAD 展示两次）
            mFullVideoAD.setMediaListener(mUnifiedInterstitialMediaListener);
        }
        @Override
        public void onNoAD(AdError adError) {
            LogUtils.i(TAG, "onNoAD: " + adError);
            TDSDK.getInstance().adStat(mAdId, adtype, Integer.parseInt(mKsAd.adID), 4, null, platId);
            if (mFullVideoADCallBack != null) {
                mFullVideoADCallBack.onAdFail(adError.getErrorMsg());
            }
        }
        @Override
        public void onVideoCached() {
            if (mFullVideoADCallBack != null) {
                mFullVideoADCallBack.onVideoCached();
            }
            LogUtils.i(TAG, "onVideoCached ");
        }
    };
    /**
     * 视频播放状态监听器
     */
    private              UnifiedInterstitialMediaListener      mUnifiedInterstitialMediaListener = new UnifiedInterstitialMediaListener() {
        @Override
        public void onVideoComplete() {
            TDSDK.getInstance().adStat(mAdId, adtype, Integer.parseInt(mKsAd.adID), 1, null, platId);
            if (mFullVideoADCallBack != null) {
                mFullVideoADCallBack.onVideoComplete();
            }
            Log.i(TAG, "onVideoComplete");

        }
        @Override
        public void onVideoError(AdError error) {
            // Video errors reuse failure code 4 and onAdFail, the same path as onNoAD.
            TDSDK.getInstance().adStat(mAdId, adtype, Integer.parseInt(mKsAd.adID), 4, null, platId);
            if (mFullVideoADCallBack != null) {
                mFullVideoADCallBack.onAdFail(error.getErrorMsg());
            }
            Log.i(TAG, "onVideoError, code = " + error.getErrorCode() + ", msg = " + error.getErrorMsg());
        }
        @Override
        public void onVideoInit() {
            Log.i(TAG, "onVideoInit");
        }
        @Override
        public void onVideoLoading() {
            Log.i(TAG, "onVideoLoading");
        }
        @Override
        public void onVideoPageClose() {
            // Reports code 5 and onAdClose, the same as onADClosed in the ad listener.
            TDSDK.getInstance().adStat(mAdId, adtype, Integer.parseInt(mKsAd.adID), 5, null, platId);
            if (mFullVideoADCallBack != null) {
                mFullVideoADCallBack.onAdClose();
            }
            Log.i(TAG, "onVideoPageClose");
        }
        @Override
        public void onVideoPageOpen() {
            Log.i(TAG, "onVideoPageOpen");
        }
        @Override
        public void onVideoPause() {
            Log.i(TAG, "onVideoPause");
        }
        @Override
        public void onVideoReady(long duration) {
            Log.i(TAG, "onVideoReady, duration = " + duration);
        }
        @Override
        public void onVideoStart() {
            Log.i(TAG, "onVideoStart");
        }
    };

    public TDFullVideoLoader(Activity activity, String adid) {
        mActivity = activity;
        mAdId = adid;
        // Based on the application's display metrics: 1920x1080 gives 0 (landscape) and 1080x1920
        // gives 1. A square screen falls to portrait because the test is strictly greater.
        DisplayMetrics dm = mActivity.getApplicationContext().getResources().getDisplayMetrics();
        if (dm.widthPixels > dm.heightPixels) {
            orientation = 0;
        } else {
            orientation = 1;
        }
    }

    /**
     * 加载第三方广告
     */
    public void loadAD() {
        // Reset first so showAD stays inert until the new load is ready. platId keeps its previous
        // value until the new config is parsed.
        iscached = false;
        getFullAd(mActivity, mAdId);
    }

    /**
     * 第三方广告销毁
     */
    public void onDestroy() {
        // The gdt ad is closed before it is destroyed. Clearing the static callback also silences
        // every other loader.
        if(mFullVideoAD != null) {
            mFullVideoAD.close();
            mFullVideoAD.destroy();
            mFullVideoAD = null;
        }
        mFullVideoADCallBack = null;
        mKsAd = null;
        mAd = null;
    }

    /**
     * 设置回调
     * @param fullVideoADCallBack FullVideoADCallBack
     */
    public void setFullVideoADCallBack(FullVideoADCallBack fullVideoADCallBack) {
        mFullVideoADCallBack = fullVideoADCallBack;
    }

    /**
     * 获取第三方视频广告
     *
     * @param activity Activity
     * @param adid     String
     */
    private void getFullAd(Activity activity, String adid) {
        TDSDK.getInstance().getFullVideoAd(activity, adid, orientation, new RequestImpl.RequestListener() {
            @Override
            public void onSuccess(Object... objects) {
                // objects[0] must be a JSONObject. Its platform, appID, posID and adID drive
                // everything after this point.
                JSONObject jsonObject = (JSONObject) objects[0];
                mKsAd = new KuaiShuaAd().fromJson(jsonObject);
                initADType();
            }
            @Override
            public void onFail(String msg) {
                if (mFullVideoADCallBack != null) {
                    mFullVideoADCallBack.onAdFail(msg);
                }
                Log.i("TDLog", "onFail" + msg);
            }
            @Override
            public void onOtherAd(String errMsg) {
                // A redirect to another ad is handled as a plain failure carrying its message.
                onFail(errMsg);
            }
        });
    }

    private void initADType() {
        // A null platform makes this String switch throw NullPointerException.
        switch (mKsAd.platform) {
            case "tt":
                platId = 1;
                // 没有接入穿山甲，按加载失败告知调用方
                if (mFullVideoADCallBack != null) {
                    mFullVideoADCallBack.onAdFail("没有穿山甲广告");
                }
                break;
            case "gdt":
                platId = 2;
                // Order matters: getIAD creates the instance that setVideoOption configures, and
                // loading comes last so the options are already set.
                getIAD();
                setVideoOption();
                mFullVideoAD.loadFullScreenAD();
                break;
            case "jw":
                platId = 0;
                // The slot's posID is reused to request a local creative, whose video must be
                // cached before showAD can open it.
                loadLocalAd(mKsAd.posID);
                break;
            default:
                if (mFullVideoADCallBack != null) {
                    mFullVideoADCallBack.onAdFail("没有广告");
                }
        }
    }

    /**
     * 获取腾讯广告实例
     *
     * @return UnifiedInterstitialAD
     */
    private UnifiedInterstitialAD getIAD() {
        // Any previous gdt ad is closed and destroyed before a new one replaces it, so repeated
        // loads go through a single field.
        if (mFullVideoAD != null) {
            mFullVideoAD.close();
            mFullVideoAD.destroy();
            mFullVideoAD = null;
        }
        mFullVideoAD = new UnifiedInterstitialAD(mActivity, mKsAd.appID, mKsAd.posID, mTencentfullVideoADListener);
        return mFullVideoAD;
    }

    private void setVideoOption() {
        VideoOption videoOption = new VideoOption.Builder().setAutoPlayMuted(false).build();
        mFullVideoAD.setVideoOption(videoOption);
        mFullVideoAD.setMinVideoDuration(5);
    }

    public void showAD() {
        // platId 1 never shows anything. For 0, the player activity receives mAd and is chosen by
        // the orientation measured in the constructor.
        switch (platId) {
            case 0:
                if (iscached) {
                    if (orientation == 0) {
                        TDLandscapeVideoActivity.invoke(mActivity, mAd);
                    } else {
                        TDPortraitVideoActivity.invoke(mActivity, mAd);
                    }
                }
                break;
            case 1:
                break;
            case 2:
                if (iscached) {
                    mFullVideoAD.showFullScreenAD(mActivity);
                }
                break;
        }
    }

    /**
     * 请求载入本地广告
     *
     * @param posId String
     */
    private void loadLocalAd(String posId) {
        TDSDK.getInstance().reqFullScreenAd(mActivity, posId, orientation, new RequestImpl.RequestListener() {
            @Override
            public void onSuccess(Object... objects) {
                // Only the first creative of the returned array is used. The copied fields tag it
                // with this slot's platform, posID and type.
                JSONArray jsonArray = (JSONArray) objects[0];
                mAd = new TaoDouAd().fromJson(jsonArray.optJSONObject(0));
                mAd.platId = platId;
                mAd.adPlcID = mKsAd.posID;
                mAd.adtype = adtype;
                cacheVideo();
            }

            @Override
            public void onFail(String msg) {
                if (mFullVideoADCallBack != null) {
                    mFullVideoADCallBack.onAdFail(msg);
                }
                Log.i("TDLog", "onFail" + msg);
            }

            @Override
            public void onOtherAd(String errMsg) {
                onFail(errMsg);
            }
        });
    }

    /**
     * 缓存视频
     */
    private void cacheVideo() {
        // The cache is checked by path. If the file already exists, it counts as cached and
        // onVideoCached fires at once; otherwise it is downloaded.
        String filePath = FileLoad.getFilePath(mActivity, mAd.videoUrl);
        File file = new File(filePath);
        if (file.exists()) {
            LogUtils.i(TAG, "视频已缓存path文件存在 = " + filePath);
            iscached = true;
            if (mFullVideoADCallBack != null) {
                mFullVideoADCallBack.onVideoCached();
            }
        } else {
            FileLoad load = Config.getFileLoad(mAd.videoUrl);
            // The completion callback is set before downloadFile is called. The returned path is
            // checked on disk, and a missing file is reported through onAdFail.
            load.loadFile(new FileLoad.LoadCallBack() {
                @Override
                public void onComplete(String path) {
                    if (new File(path).exists()) {
                        LogUtils.i(TAG, "视频缓存完成path文件存在 = " + path);
                        iscached = true;
                        if (mFullVideoADCallBack != null) {
                            mFullVideoADCallBack.onVideoCached();
                        }
                    } else {
                        if (mFullVideoADCallBack != null) {
                            mFullVideoADCallBack.onAdFail("加载失败");
                        }
                    }
                }
            });
            // The creative's adID is parsed to an int for the download, so a non-numeric id throws
            // here.
            load.downloadFile(mActivity, Integer.parseInt(mAd.adID));
        }
    }
}
