/*
 * Lazily created singleton that starts a full-screen or rewarded video ad and turns the loader's
 * callbacks into reward requests and bus events. startStimulate stores the activity, makes a new
 * RxLife and a new listener, then passes that listener to the chosen loader. When the video
 * completes, awardType picks a server request. Each request sets awarding in onStart and calls
 * awardFinish in onFinish. A close that arrives while awarding is true is stored in closeJumpType
 * and replayed by awardFinish, so the close event carries the beanNum the request produced.
 */
package qd.com.qidianhuyu.kuaishua.ad;

import android.app.Activity;
import android.util.Log;

import per.goweii.rxhttp.core.RxLife;
import per.goweii.rxhttp.request.exception.ExceptionHandle;

import qd.com.library.Constants;
import qd.com.qidianhuyu.kuaishua.ad.td.JwFullVideoAd;
import qd.com.qidianhuyu.kuaishua.ad.td.JwRewardVideoAd;
import qd.com.qidianhuyu.kuaishua.ad.utils.DictUtils;
import qd.com.qidianhuyu.kuaishua.bean.reponse.DoubleRewardReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.StimulateTimeReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.VideoBeansReponseBean;
import qd.com.qidianhuyu.kuaishua.dialog.BeanAwardDialog;
import qd.com.qidianhuyu.kuaishua.event.EvStimulateEndClose;
import qd.com.qidianhuyu.kuaishua.event.EvStimulateLoadFail;
import qd.com.qidianhuyu.kuaishua.http.RequestListener;
import qd.com.qidianhuyu.kuaishua.module.model.DoubleBeanRequest;
import qd.com.qidianhuyu.kuaishua.module.model.VideoRequest;

//激励视频控制曝出
public class StimulateControl {
    private String TAG = "StimulateControl";
    /**
     * Created on the first getInstance call and then reused, so every field below carries over
     * from one ad run to the next.
     */
    private static StimulateControl stimulateControl;
    private Activity activity;
    private StimulateAwardListern listern;
    /**
     * Replaced on each startStimulate; every reward request is started with it, and onVideoClose
     * destroys it.
     */
    private RxLife rxLife;

    /**
     * Starts at 200 and is never reset between runs: getBean and setBeanNum overwrite it,
     * doubleReward sends it and the close event reports it.
     */
    private int beanNum = 200; //获得奖励的豆子数目
    /**
     * Set to true in each request's onStart and back to false in awardFinish; while it is true,
     * onVideoClose stores the close instead of posting it.
     */
    private boolean awarding; //看完后的领奖请求还没结束
    /**
     * Boxed so that null can mean no stored close, since any int value may be a real jumpType.
     */
    private Integer closeJumpType; //领奖请求结束前关了广告：等请求结束再发关闭事件

    public static StimulateControl getInstance() {
        if (stimulateControl == null) {
            stimulateControl = new StimulateControl();
        }
        return stimulateControl;
    }

    /**
     * isLoadFullScreen chooses the full-screen loader over the rewarded one, and the last int is
     * never read. awardType and jumpType go to the loader and come back through the listener
     * methods.
     */
    public void startStimulate(Activity activity,int awardType,int jumpType,boolean isLoadFullScreen,int unused) {
        this.activity = activity;
        rxLife = RxLife.create();

        // Must run before loadAd so that the loader receives this run's listener, not the one from
        // an earlier run.
        initListern();

        if (isLoadFullScreen) {
            JwFullVideoAd.getInstance(activity, awardType,jumpType, listern).loadAd();
        } else {  //激励视频
            Log.i("StimulateControl", "当前激励视频是：" + DictUtils.getInstance().getStimulateChannelId());
            JwRewardVideoAd.getInstance(activity,awardType,jumpType,listern).loadAd();
        }
    }



    /**
     * Builds a new listener for each run; its methods read and write this instance's fields
     * directly.
     */
    private void initListern() {
        listern = new StimulateAwardListern() {
            @Override
            public void onVideoComplete(int awardType) {
                // awardType 1 and 4 fetch beans, 6 doubles the current beanNum, and 2 reports a
                // watch. Any other value does nothing on completion.
                switch (awardType) {
                    case 1:
                    case 4: //领取豆子
                        getBean();
                        break;

                    case 6:  //双倍领豆子
                        doubleReward();
                        break;

                    case 2: //看视频激励
                        sendTime();
                        break;
                }
            }

            @Override
            public void onVideoClose(int jumpType) {
                // Closed before the reward request has answered: the close event waits for it
                // (awardFinish), so the reward is kept and the event carries the new count.
                if (awarding) {
                    closeJumpType = jumpType;
                    return;
                }
                // Destroys this run's RxLife, the same one every reward request was started with,
                // before the close event is posted.
                rxLife.destroy();
                EvStimulateEndClose evStimulateEndClose = new EvStimulateEndClose(true);
                // Example: if getBean received num 50, the event carries 50; if no request ran
                // this time, it carries the previous value, which starts at 200.
                evStimulateEndClose.setNum(beanNum);
                evStimulateEndClose.setJumpType(jumpType);
                evStimulateEndClose.post();
            }

            @Override
            public void onSignInH5(int jumpType) { //聚微Sig广告打开签收
                Log.i(Constants.TAODOU_AD, "onSignInH5");

                // Posts the same event type as onVideoClose, but without a count and without
                // checking awarding.
                EvStimulateEndClose evStimulateEndClose = new EvStimulateEndClose(true);
                evStimulateEndClose.setJumpType(jumpType);
                evStimulateEndClose.post();
            }

            @Override
            public void onRefreshH5(int jumpType) { //刷新赚钱攻略H5回调
                Log.i(Constants.TAODOU_AD, "刷新赚钱攻略");

                EvStimulateEndClose evStimulateEndClose = new EvStimulateEndClose(true);
                evStimulateEndClose.setJumpType(jumpType);
                evStimulateEndClose.post();
            }

            @Override
            public void loadStimulateFail(int jumpType) {
                //加载激励视频失败事件
                EvStimulateLoadFail evStimulateLoadFail = new EvStimulateLoadFail(true);
                evStimulateLoadFail.setJumpType(jumpType);
                evStimulateLoadFail.post();
            }
        };
    }

    //次数仅供看视频激励获得
    private void sendTime() {
        Log.i(Constants.TAODOU_AD, "发送次数");
        // Only onStart and onFinish have bodies here, so the response is never read and beanNum
        // does not change.
        VideoRequest.sendStimulateTime(rxLife, new RequestListener<StimulateTimeReponseBean>() {
            @Override
            public void onStart() {
                awarding = true;
            }

            @Override
            public void onSuccess(int code, StimulateTimeReponseBean reponseBean) {

            }

            @Override
            public void onFailed(int code, String errorMsg) {

            }

            @Override
            public void onFinish() {
                awardFinish();
            }

            @Override
            public void onError(ExceptionHandle handle) {

            }

        });
    }

    //获取豆子信息
    private void getBean() {
        Log.i(Constants.TAODOU_AD, "获取豆子");
        // The literal 2 is passed through unchanged. On success, beanNum takes the server's count,
        // which the later close event reports; on failure it keeps its earlier value.
        VideoRequest.getVideoBean(rxLife, 2, new RequestListener<VideoBeansReponseBean>() {
            @Override
            public void onStart() {
                awarding = true;
            }

            @Override
            public void onSuccess(int code, VideoBeansReponseBean reponseBean) {
                beanNum = reponseBean.getNum();
                Log.i(TAG, "激励视频获取" + reponseBean.getNum());
            }

            @Override
            public void onFailed(int code, String errorMsg) {

            }

            @Override
            public void onFinish() {
                awardFinish();
            }

            @Override
            public void onError(ExceptionHandle handle) {

            }
        });
    }

    //双倍领取奖励
    private void doubleReward() {
        // Sends the current beanNum as the last argument and shows the returned count in a dialog
        // on the stored activity; beanNum itself is not updated.
        DoubleBeanRequest.doubleReward(rxLife, new RequestListener<DoubleRewardReponseBean>() {
            @Override
            public void onStart() {
                awarding = true;
            }

            @Override
            public void onSuccess(int code, DoubleRewardReponseBean reponseBean) {
                //双倍领取 银豆
                BeanAwardDialog.with(activity)
                        .beanNum(reponseBean.getNum())
                        .showDouble(false)
                        .show();
            }

            @Override
            public void onFailed(int code, String errorMsg) {

            }

            @Override
            public void onFinish() {
                awardFinish();
            }

            @Override
            public void onError(ExceptionHandle handle) {

            }
        }, beanNum);
    }


    //领奖请求结束：广告已在这之前关闭的，现在发关闭事件
    private void awardFinish() {
        // Cleared first so that the replayed onVideoClose below does not store the close again.
        awarding = false;
        if (closeJumpType != null) {
            // Copied to a local and the field set to null before the call, so a stored close is
            // replayed only once.
            int jumpType = closeJumpType;
            closeJumpType = null;
            listern.onVideoClose(jumpType);
        }
    }

    /**
     * Callbacks from the ad loaders: onVideoComplete hands back the awardType it was given, the others the jumpType.
     */
    public interface StimulateAwardListern {
         void onVideoComplete(int awardType); //播放完毕

         void onVideoClose(int jumpType); //播放结束事件

         void onSignInH5(int jumpType); //聚微Sig广告打开签收

         void onRefreshH5(int jumpType); //刷新赚钱攻略

         void loadStimulateFail(int jumpType);
    }

    /**
     * Sets the count that doubleReward sends and the close event reports, until a successful
     * getBean replaces it.
     */
    public void setBeanNum(int beanNum) {
        this.beanNum = beanNum;
    }
}
