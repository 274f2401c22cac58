/*
 * Loads a reward video from placement "50", shows it once cached, and reports completion, close
 * and failure to a StimulateAwardListern. As in JwFullVideoAd, getInstance overwrites the static
 * Activity, award type, jump type and listener on every call, and the callbacks read those fields
 * when they fire. Unlike that class, the close path does not check whether the video finished.
 * Every close goes to onSignInH5 for STIMULATE_NOTHING or to onVideoClose otherwise.
 */
package qd.com.qidianhuyu.kuaishua.ad.td;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.example.taodousdk.callback.RewardVideoADCallBack;
import com.example.taodousdk.manager.TDRewardVideoLoader;

import qd.com.library.Constants;
import qd.com.qidianhuyu.kuaishua.ad.StimulateControl;

public class JwRewardVideoAd {
    private static JwRewardVideoAd jwRewardVideoAd;
    private static Activity mActivity;

    private String TAG = "JwStimulateVideo";

    private TDRewardVideoLoader ksRewardVideoAD;
    boolean loaded = false;
    private static int mAwardType;
    private static int mJumpType;
    private static StimulateControl.StimulateAwardListern mStimulateAwardListern;

    public static JwRewardVideoAd getInstance(Activity aty, int awardType, int jumpType, StimulateControl.StimulateAwardListern stimulateAwardListern) {
        mActivity = aty;
        mAwardType = awardType;
        mJumpType = jumpType;
        mStimulateAwardListern = stimulateAwardListern;
        if (jwRewardVideoAd == null) {
            jwRewardVideoAd = new JwRewardVideoAd();
        }
        return jwRewardVideoAd;
    }

    public void loadAd() {
        Log.i(TAG, "loadAd");
        // Each call creates a new loader and drops the earlier reference.
        ksRewardVideoAD = new TDRewardVideoLoader(mActivity, "50");
        ksRewardVideoAD.loadAD();
        ksRewardVideoAD.setRewardVideoADCallBack(new RewardVideoADCallBack() {
            @Override
            public void onVideoCached() {
                //广告视频缓存成功
                Log.i(TAG, "聚沃激励视频广告");
                // Display starts as soon as caching succeeds, so one loadAd call covers both
                // fetching and showing.
                ksRewardVideoAD.showAD();
            }

            @Override
            public void onVideoComplete() {
                //视频播放完成
                Log.d(Constants.TAODOU_AD, "聚沃onVideoComplete");
                // For STIMULATE_NOTHING no award is reported at completion. The close callback
                // then calls onSignInH5 with that jump type.
                if (mJumpType == Constants.STIMULATE_NOTHING) {
                    return;
                }
                mStimulateAwardListern.onVideoComplete(mAwardType);
            }

            @Override
            public void onAdShow() {
                Log.d(Constants.TAODOU_AD, "聚沃激励视频显示");

                //广告展示回调
            }

            @Override
            public void onAdClick() {
                //广告点击回调
                Log.d(Constants.TAODOU_AD, "聚沃激励视频点击");
            }

            @Override
            public void onAdClose() {
                //广告关闭回调
                Log.d(Constants.TAODOU_AD, "聚沃激励视频关闭");
                // Runs whether or not onVideoComplete fired, so an early close still reaches the
                // listener.
                if (mJumpType == Constants.STIMULATE_NOTHING) {
                    mStimulateAwardListern.onSignInH5(mJumpType);
                    return;
                }
                mStimulateAwardListern.onVideoClose(mJumpType);
            }

            @Override
            public void onAdFail(String s) {
                //广告加载失败回调
                mStimulateAwardListern.loadStimulateFail(mJumpType);
                // Shown after loadStimulateFail, so the listener reacts before the user sees the
                // retry toast.
                Toast.makeText(mActivity,"加载失败，请重试",Toast.LENGTH_SHORT).show();
                Log.d(Constants.TAODOU_AD, "聚沃onError" + s);
            }
        });
    }
}
