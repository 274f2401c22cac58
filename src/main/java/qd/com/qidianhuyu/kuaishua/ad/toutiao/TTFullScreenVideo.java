/*
 * Loads a ByteDance full-screen video ad in portrait and plays it as soon as it is cached,
 * reporting events to a StimulateControl.StimulateAwardListern. getInstance stores the activity,
 * award type, jump type and listener in static fields and returns a shared instance, so the latest
 * call decides where every callback goes. loadFullScreenVideo builds a TTAdNative and requests the
 * ad. onFullScreenVideoAdLoad keeps the ad and attaches interaction and download listeners; then
 * onFullScreenVideoCached calls showFullScreenVideo, which shows the ad once and clears its
 * reference. The jump type decides whether completion and close reach onVideoComplete,
 * onVideoClose or onSignInH5.
 */
package qd.com.qidianhuyu.kuaishua.ad.toutiao;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import qd.com.library.Constants;
import qd.com.qidianhuyu.kuaishua.ad.StimulateControl;

public class TTFullScreenVideo {

    private static Activity mActivity;
    private static TTFullScreenVideo ttFullScreenVideo;

    private TTAdNative mTTAdNative;
    private boolean mHasShowDownloadActive = false;
    private TTFullScreenVideoAd mttFullVideoAd;
	private static StimulateControl.StimulateAwardListern mStimulateAwardListern;
	private static int mAwardType,mJumpType;

    public static TTFullScreenVideo getInstance(Activity activity, int awardType,int jumpType,StimulateControl.StimulateAwardListern listern) {
		mAwardType = awardType;
		mActivity = activity;
		mJumpType=jumpType;
		mStimulateAwardListern=listern;
        if (ttFullScreenVideo == null) {
            ttFullScreenVideo = new TTFullScreenVideo();
        }
        return ttFullScreenVideo;
    }

    public void loadFullScreenVideo() {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mActivity);
        // Builds a fresh TTAdNative on each call, using the activity from the latest getInstance.
        loadAd("YOUR_TT_FULL_SCREEN_CODE_ID", 1);// 1: 竖屏
    }


    /**
     * 加载全屏视频广告
     *
     * @param codeId 广告位id
     * @param orientation 屏幕方向
     */
    private void loadAd(String codeId, int orientation) {
        // Requests deep-link support, 1080x1920 images and the given orientation for the single
        // ad.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(orientation)
                .build();
        // The SDK calls onFullScreenVideoAdLoad with the ad and later onFullScreenVideoCached;
        // showing happens only in the second, once the video is stored locally.
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
				// The listener gets the jump type, so the caller can recover.
				mStimulateAwardListern.loadStimulateFail(mJumpType);
				Log.d(Constants.TAODOU_AD,"穿山甲:onError:"+message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Kept in a field so showFullScreenVideo can reach it; both listeners are attached
                // before it is shown.
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
						Log.d(Constants.TAODOU_AD,"穿山甲:onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
						Log.d(Constants.TAODOU_AD,"穿山甲:onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
						Log.d(Constants.TAODOU_AD,"穿山甲:onAdClose");
						// Returning here keeps onVideoClose from also firing for
						// STIMULATE_NOTHING, so exactly one close callback reaches the listener.
						if (mJumpType == Constants.STIMULATE_NOTHING) {
							mStimulateAwardListern.onSignInH5(mJumpType);
							return;
						}
						mStimulateAwardListern.onVideoClose(mJumpType);
                    }

                    @Override
                    public void onVideoComplete() {
						Log.d(Constants.TAODOU_AD,"穿山甲:onVideoComplete");
						// With STIMULATE_NOTHING no award is forwarded; any other value passes the
						// award type on.
						if (mJumpType == Constants.STIMULATE_NOTHING) {
							return;
						}
						mStimulateAwardListern.onVideoComplete(mAwardType);
                    }

                    @Override
                    public void onSkippedVideo() {
						// A skip only logs, so the award reaches the listener only through
						// onVideoComplete.
						Log.d(Constants.TAODOU_AD,"穿山甲:onSkippedVideo");
                    }
                });

                // Download progress of download-type ads is ignored.
                mttFullVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                // Playing on cache means the caller never triggers the show itself.
                showFullScreenVideo();
            }
        });
    }

    /**
     * 展示全屏视频广告
     */
    private void showFullScreenVideo() {
        // The field is null before a load finishes or after the ad was shown once.
        if (mttFullVideoAd != null) {
            mttFullVideoAd.showFullScreenVideoAd(mActivity);
            // Clearing the reference stops the same ad from being shown twice; a second call only
            // logs.
            mttFullVideoAd = null;
        } else {
			Log.i(Constants.TAODOU_AD,"穿山甲:请先加载广告");
        }
    }


}
