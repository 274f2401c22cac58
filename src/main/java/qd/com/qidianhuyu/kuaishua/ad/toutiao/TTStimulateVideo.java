/*
 * Loads a rewarded video ad for the current Activity, shows it as soon as its material is loaded,
 * and reports the outcome to a StimulateAwardListern. Callers configure the shared instance
 * through getInstance with the Activity, an award type, a jump type and the listener, then call
 * loadStimulateVideo. A load error shows a toast and reports loadStimulateFail with the jump type.
 * For the STIMULATE_NOTHING jump type, closing the ad calls onSignInH5 and completion reports
 * nothing. For any other type, completion reports onVideoComplete with the award type and closing
 * reports onVideoClose with the jump type. Download events of the ad are only logged.
 */
package qd.com.qidianhuyu.kuaishua.ad.toutiao;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import qd.com.library.Constants;
import qd.com.qidianhuyu.kuaishua.ad.StimulateControl;

/**
 * Singleton whose static fields are overwritten by every getInstance call. Callbacks from an
 * earlier load read mJumpType, mAwardType and the listener at the moment they fire, so they see
 * the most recent values.
 */
public class TTStimulateVideo {
    private TTAdNative mTTAdNative;
    /**
     * Passed to the listener's onVideoComplete, unlike the jump type, which the other callbacks
     * receive.
     */
    private static int mAwardType;
    private TTRewardVideoAd mttRewardVideoAd;
    private static Activity mActivity;
    /**
     * Receives every outcome of a load. Replacing it through getInstance redirects callbacks of a
     * load that is still in progress.
     */
    private static StimulateControl.StimulateAwardListern mStimulateAwardListern;
    //判断跳转类型
    private static int mJumpType;
    private static TTStimulateVideo ttStimulateVideo;

    //是否执行显示下载前回调，防止该广告重复回调onIdle、onDownloadActive等方法。
    private boolean mHasShowDownloadActive = false;

    /**
     * All four static fields are written before the instance check, so a repeated call
     * reconfigures the existing instance rather than creating a new one.
     */
    public static TTStimulateVideo getInstance(Activity activity, int awardType, int jumpType, StimulateControl.StimulateAwardListern stimulateAwardListern) {
        mAwardType = awardType;
        mActivity = activity;
        mJumpType = jumpType;
        mStimulateAwardListern = stimulateAwardListern;
        if (ttStimulateVideo == null) {
            ttStimulateVideo = new TTStimulateVideo();
        }

        return ttStimulateVideo;
    }

    /**
     * A new ad-native object is built from the Activity stored by the latest getInstance call, so
     * getInstance must have been called at least once.
     */
    public void loadStimulateVideo(){
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mActivity);

        //1：竖屏播放
        loadAd("939772919", 1);
    }

    /**
     * The reward name, amount, user id and extra data are fixed here for every load. Only the slot
     * id and orientation come from the caller.
     */
    private void loadAd(String codeId, int orientation) {
        //step2:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)   //奖励的数量
                .setUserID("user123")//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(orientation) //期望视频的播放方向
                .build();
        //step3:调用loadRewardVideoAd请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // The toast uses the stored Activity, and the failure is reported with the jump
                // type, not the award type.
                Toast.makeText(mActivity, "加载失败，请重试",Toast.LENGTH_SHORT).show();
                mStimulateAwardListern.loadStimulateFail(mJumpType);
                Log.d(Constants.TAODOU_AD,"穿山甲onError："+s);
            }

            //视频广告的素材加载完毕，比如视频url等，在此回调后，可以播放在线视频，网络不好可能出现加载缓冲，影响体验。
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.d(Constants.TAODOU_AD,"穿山甲onRewardVideoAdLoad");
                // Stored so that showStimulateVideo can reach it. Each successful load replaces
                // the previous ad.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d(Constants.TAODOU_AD,"穿山甲onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(Constants.TAODOU_AD,"穿山甲onAdVideoBarClick");
                    }

                    // For STIMULATE_NOTHING the listener gets onSignInH5 and the method returns
                    // early, skipping onVideoClose and the log line. For any other jump type only
                    // onVideoClose is called.
                    @Override
                    public void onAdClose() {
                        //直接领取奖励
                        if (mJumpType == Constants.STIMULATE_NOTHING){
                            mStimulateAwardListern.onSignInH5(mJumpType);
                            return;
                        }
                        //关闭后按跳转类型回调
                        mStimulateAwardListern.onVideoClose(mJumpType);
                        Log.d(Constants.TAODOU_AD,"穿山甲onAdClose");
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        Log.d(Constants.TAODOU_AD,"穿山甲onVideoComplete");
                        //直接领取奖励
                        if (mJumpType == Constants.STIMULATE_NOTHING) {
                            return;
                        }
                        mStimulateAwardListern.onVideoComplete(mAwardType);
                    }

                    @Override
                    public void onVideoError() {
                        Log.d(Constants.TAODOU_AD,"穿山甲onVideoError");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Log.d(Constants.TAODOU_AD,"穿山甲verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName);
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(Constants.TAODOU_AD,"穿山甲onSkippedVideo");
                    }

                });
                // onIdle clears the flag, so after the download returns to idle the next active
                // event logs the "downloading" message again.
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Log.d(Constants.TAODOU_AD,"穿山甲:下载中，点击下载区域暂停");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d(Constants.TAODOU_AD,"穿山甲:下载暂停，点击下载区域继续");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d(Constants.TAODOU_AD,"穿山甲:下载失败，点击下载区域重新下载");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d(Constants.TAODOU_AD,"穿山甲:下载完成，点击下载区域重新下载");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }
                });

                //展示激励视频广告
                showStimulateVideo();
            }


            @Override
            public void onRewardVideoCached() {
                Log.d(Constants.TAODOU_AD,"穿山甲onRewardVideoCached");
            }
        });
    }
    /**
    * 显示激励视频广告
     * */
    public void showStimulateVideo() {
        // Before any successful load this does nothing. Afterwards it shows the most recently
        // stored ad in the current Activity.
        if (mttRewardVideoAd != null) {
            //该方法直接展示广告
            mttRewardVideoAd.showRewardVideoAd(mActivity);
        }
    }
}
