/*
 * Loads and plays a Tencent rewarded video and sends the outcome to a
 * StimulateControl.StimulateAwardListern. getInstance writes the activity, award type, jump type
 * and listener into static fields shared by one instance, so each call replaces the settings for
 * any request still running. rewardAdRequest starts a load. onADLoad sets adLoaded, and
 * onVideoCached calls playReward, which shows the ad only if it is loaded, not yet shown and more
 * than a second before its expiry; otherwise it shows a toast. The completion, close and error
 * callbacks branch on the jump type.
 */
package qd.com.qidianhuyu.kuaishua.ad.tencent;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import qd.com.library.Constants;
import qd.com.qidianhuyu.kuaishua.ad.StimulateControl;

public class TencentStimulateVideo implements RewardVideoADListener {
    private static TencentStimulateVideo tencentStimulateVideo;


    private String TAG = "SigMobStimulateVideo";
    private static Activity mActivity;
    /**
     * Set by onADLoad and not cleared by rewardAdRequest. After a second request, playReward
     * therefore relies on the hasShown and expiry checks for the new ad.
     */
    private boolean adLoaded;
    private RewardVideoAD rewardVideoAD;

    private static StimulateControl.StimulateAwardListern mStimulateAwardListern;

    private static int mAwardType,mJumpType;


    public static TencentStimulateVideo getInstance(Activity activity, int awardType,int jumpType,StimulateControl.StimulateAwardListern listern) {
            mActivity=activity;
            mAwardType = awardType;
            mJumpType=jumpType;
            mStimulateAwardListern=listern;
        if (tencentStimulateVideo == null) {
            tencentStimulateVideo=new TencentStimulateVideo();
        }
        return tencentStimulateVideo;
    }



    // 1. 请求激励视频广告
    public void rewardAdRequest() {
        // Replaces any earlier ad object, and this instance receives its callbacks.
        rewardVideoAD = new RewardVideoAD(mActivity, "YOUR_TENCENT_APP_ID", "YOUR_TENCENT_REWARD_POS_ID", this);
        rewardVideoAD.loadAD();//广告开始加载
        Log.d(Constants.TAODOU_AD, "准备load激励视频");
    }

    // 2. 视频缓存成功后调用广告展示方法
    public void playReward() {
        if (adLoaded && rewardVideoAD != null) {
            if (!rewardVideoAD.hasShown()) {
                long delta = 1000;//过期时间预留的缓冲，单位是毫秒
                // Compares elapsedRealtime with the SDK expiry timestamp. For example, an expiry
                // of 50000 allows showing only while elapsedRealtime is below 49000.
                if (SystemClock.elapsedRealtime() < rewardVideoAD.getExpireTimestamp() - delta) {
                    rewardVideoAD.showAD();
                } else {
                    Toast.makeText(mActivity, "激励视频广告已过期，请再次请求广告后进行广告展示！", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(mActivity, "此条广告已经展示过，请再次请求广告后进行广告展示！", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(mActivity, "成功加载广告后再进行广告展示！", Toast.LENGTH_LONG).show();
        }

    }


    @Override
    public void onADLoad() {
        Log.d(Constants.TAODOU_AD, "腾讯onADLoad");
        adLoaded = true;
    }

    @Override
    public void onVideoCached() {
        Log.d(Constants.TAODOU_AD, "腾讯onVideoCached");
        // Playback starts by itself once the video is cached, with no separate show call from the
        // caller.
        playReward();
    }

    @Override
    public void onADShow() {
        Log.d(Constants.TAODOU_AD, "腾讯onADShow");
    }

    @Override
    public void onADExpose() {
        Log.d(Constants.TAODOU_AD, "腾讯onADExpose");

    }

    @Override
    public void onReward() {
        Log.d(Constants.TAODOU_AD, "腾讯onReward");
    }

    @Override
    public void onADClick() {
        Log.d(Constants.TAODOU_AD, "腾讯onADClick");

    }

    @Override
    public void onVideoComplete() {
        Log.d(Constants.TAODOU_AD, "腾讯onVideoComplete");
        // With STIMULATE_NOTHING no award is forwarded; for any other value the listener receives
        // the award type.
        if (mJumpType==Constants.STIMULATE_NOTHING) {
            return;
        }
        mStimulateAwardListern.onVideoComplete(mAwardType);
    }

    @Override
    public void onADClose() {
        Log.d(Constants.TAODOU_AD, "腾讯onADClose");
        // The close event is routed by jump type: STIMULATE_NOTHING goes to onSignInH5, and every
        // other value goes to onVideoClose.
        if (mJumpType==Constants.STIMULATE_NOTHING) {//跳转到H5
            mStimulateAwardListern.onSignInH5(mJumpType);
            return;
        }
        mStimulateAwardListern.onVideoClose(mJumpType);
    }

    @Override
    public void onError(AdError adError) {
        // The jump type is passed so the listener can recover the flow it started; only after that
        // does the user see the toast.
        mStimulateAwardListern.loadStimulateFail(mJumpType);
        Toast.makeText(mActivity, "加载失败，请重试",Toast.LENGTH_SHORT).show();
        Log.d(Constants.TAODOU_AD, "腾讯onError" + adError.getErrorMsg());
    }
}
