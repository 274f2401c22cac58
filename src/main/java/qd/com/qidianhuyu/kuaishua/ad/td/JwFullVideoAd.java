/*
 * Loads and shows a full-screen video ad from placement "51" and reports the outcome to a
 * StimulateAwardListern. getInstance writes the Activity, award type, jump type and listener into
 * static fields on every call while keeping one instance, so the callbacks read whatever values
 * the latest call stored. loadAd builds a new loader, starts loading and registers callbacks, and
 * the ad is shown as soon as it is cached. Completion sets isVideoComplete, and the close callback
 * uses that flag to choose between the listener's close paths and a failure dialog. A load failure
 * goes to loadStimulateFail.
 */
package qd.com.qidianhuyu.kuaishua.ad.td;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.example.taodousdk.callback.FullVideoADCallBack;
import com.example.taodousdk.manager.TDFullVideoLoader;

import qd.com.library.Constants;
import qd.com.qidianhuyu.kuaishua.ad.StimulateControl;
import qd.com.qidianhuyu.kuaishua.dialog.FailDialog;

public class JwFullVideoAd {
    private static JwFullVideoAd jwFullVideoAd;
    private static Activity mActivity;

    private String TAG = "JwStimulateVideo";

    private TDFullVideoLoader ksFullVideoAD;
    boolean loaded = false;
    private static int mAwardType;
    private static int mJumpType;
    private static StimulateControl.StimulateAwardListern mStimulateAwardListern;
    /**
     * Set by onVideoComplete, then read and reset by onAdClose, so one ad's completion does not
     * carry over to the next close.
     */
    private boolean isVideoComplete = false;


    public static JwFullVideoAd getInstance(Activity aty, int awardType, int jumpType, StimulateControl.StimulateAwardListern stimulateAwardListern) {
        mActivity = aty;
        mAwardType = awardType;
        mJumpType = jumpType;
        mStimulateAwardListern = stimulateAwardListern;
        if (jwFullVideoAd == null) {
           jwFullVideoAd = new JwFullVideoAd();
        }
        return jwFullVideoAd;
    }

    public void loadAd() {
        Log.i(TAG, "loadAd");
        ksFullVideoAD = new TDFullVideoLoader(mActivity, "51");
        ksFullVideoAD.loadAD();
        ksFullVideoAD.setFullVideoADCallBack(new FullVideoADCallBack() {
            @Override
            public void onVideoCached() {
                //广告视频缓存成功
                Log.i(TAG, "聚沃激励视频广告");
                // Showing right after caching means a single loadAd call both fetches and displays
                // the ad.
                ksFullVideoAD.showAD();
            }

            @Override
            public void onVideoComplete() {
                //视频播放完成
                Log.d(Constants.TAODOU_AD, "聚沃onVideoComplete");
                isVideoComplete = true;
                // For STIMULATE_NOTHING the award is not reported at completion. onAdClose handles
                // that case through onSignInH5.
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

                // Watched to the end with STIMULATE_NOTHING calls onSignInH5. Watched with any
                // other jump type calls onVideoClose(jumpType). Closed early shows FailDialog and
                // a toast, and the listener is not called.
                if (isVideoComplete) {
                    // Cleared first so the next ad on this shared instance starts as not complete.
                    isVideoComplete = false;
                    if (mJumpType == Constants.STIMULATE_NOTHING) {
                        mStimulateAwardListern.onSignInH5(mJumpType);
                        return;
                    }
                    mStimulateAwardListern.onVideoClose(mJumpType);
                } else {
                    // 需要观看完视频，才能获得奖励（弹在发起广告的页面上，广告页随即关闭）
                    FailDialog.with(mActivity).show();
                    Toast.makeText(mActivity, "未观看完成，没有奖励", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onAdFail(String s) {
                //广告加载失败回调
                mStimulateAwardListern.loadStimulateFail(mJumpType);
                // The listener is told before the retry toast. The SDK's error text is only
                // logged.
                Toast.makeText(mActivity,"加载失败，请重试",Toast.LENGTH_SHORT).show();
                Log.d(Constants.TAODOU_AD, "聚沃onError" + s);

            }
        });
    }
}
