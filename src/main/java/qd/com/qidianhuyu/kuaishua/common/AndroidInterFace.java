/*
 * Bridges JavaScript in an AgentWeb page to the host BaseActivity, so each @JavascriptInterface
 * method turns a page call into an app action or a returned value. The actions are ARouter
 * navigation, sharing through ShareTool, posting EvJsToVideo or EvPerfectInfoAward, showing award
 * or lucky-card dialogs, and starting a rewarded video through StimulateControl. WebView runs
 * bridge methods off the main thread, so most of the dialog and video work is posted to a
 * main-looper Handler. The activity and agentWeb given to the constructor are the only shared
 * state.
 */
package qd.com.qidianhuyu.kuaishua.common;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.just.agentweb.AgentWeb;
import com.umeng.socialize.bean.SHARE_MEDIA;

import qd.com.library.Constants;
import qd.com.library.base.activity.BaseActivity;
import qd.com.library.common.Config;
import qd.com.library.encrypt.MD5Coder;
import qd.com.library.sp.SPModule;
import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.ad.StimulateControl;
import qd.com.qidianhuyu.kuaishua.app.VersionRecord;
import qd.com.qidianhuyu.kuaishua.dialog.BeanAwardDialog;
import qd.com.qidianhuyu.kuaishua.dialog.LuckyCardDialog;
import qd.com.qidianhuyu.kuaishua.event.EvJsToVideo;
import qd.com.qidianhuyu.kuaishua.event.EvPerfectInfoAward;
import qd.com.qidianhuyu.kuaishua.qq.QQ_Service;
import qd.com.qidianhuyu.kuaishua.utils.PhoneInfoUtils;
import qd.com.qidianhuyu.kuaishua.utils.TimeUtils;
import qd.com.qidianhuyu.kuaishua.wechat.ShareTool;
import qd.com.qidianhuyu.kuaishua.wechat.WeChatBind;

public class AndroidInterFace {

    private String TAG = "AndroidInterFace";
    private BaseActivity activity;
    private AgentWeb agentWeb;
    /**
     * Main-looper handler shared by startBigMoney; openBox, h5SignIn and luckyCardDialog create
     * their own main-looper handler on each call instead.
     */
    private Handler mainThread = new Handler(Looper.getMainLooper());

    /**
     * agentWeb is used only by clearCache. activity is the navigation context, share host and
     * dialog owner, and jumpVideoActivity and closeSecondActivity finish it.
     */
    public AndroidInterFace(AgentWeb agentWeb, BaseActivity activity) {
        this.agentWeb = agentWeb;
        this.activity = activity;
    }

    /**
     * 打开二级web页面
     */
    @JavascriptInterface
    public void startSecondActivity(String url) {
        Log.i(TAG, url);

        // When the user is not logged in, LoginBActivity opens with type 0 and the method returns,
        // so the requested url is not passed on anywhere.
        if (!SPModule.getAppisLogin()){
            ARouter.getInstance()
                    .build("/qidianhuyu/ui/LoginBActivity")
                    .withInt("type",0)
                    .navigation(activity);
            return;
        }

        // "inviteDetails" must be tested first because it also contains "invite". For example,
        // ".../inviteDetails" gives 2, ".../invite" gives 1 and any other url gives 0, and the
        // match may fall anywhere in the url, query included.
        int type = 0;
        if (url.contains("inviteDetails")) {
            type = 2;
        } else if (url.contains("invite")) {
            type = 1;
        }
        Log.i(TAG, "type----->" + type);
        ARouter.getInstance()
                .build("/qidianhuyu/ui/WebActivity")
                .withString("url", url)
                .withInt("type", type)
                .withTransition(R.anim.horizontal_in, R.anim.horizontal_out)
                .navigation(activity);
    }


    /**
     * 微信分享
     */
    @JavascriptInterface
    public void startWechat() {
        Log.i(TAG, "跳微信分享");
        Log.i(TAG, "url----->" + Config.SHARE_URL);
        // Shares Config.SHARE_URL with a fixed title and description to SHARE_MEDIA.WEIXIN;
        // inviteFriend sends the same content to WEIXIN_CIRCLE.
        ShareTool shareTool = new ShareTool();
        shareTool.shareTo(Config.SHARE_URL,
                "刷视频赚现金\uD83D\uDCB0\uD83D\uDCB0\uD83D\uDCB0",
                "帮我点一下\uD83D\uDC4D，你也有钱拿\uD83D\uDCB0\uD83D\uDCB0\uD83D\uDCB0",
                activity,
                SHARE_MEDIA.WEIXIN);
    }

    /**
     * 获取Mac地址
     */
    @JavascriptInterface
    public String getMac() {
        Log.i(TAG, "给H5提供MAC地址");
        // The application context is passed rather than the activity.
        return PhoneInfoUtils.getMacAddress(activity.getApplicationContext());
    }

    /**
     * 视频两个跳转
     */
    @JavascriptInterface
    public void startSmallMoney() {//跳转视频页
        Log.i(TAG, "跳视频页面:" + Thread.currentThread());
        // Unlike jumpVideoActivity, this method only posts the event and leaves the page open.
        new EvJsToVideo(true).post();
    }

    @JavascriptInterface
    public void jumpVideoActivity() {//跳转视频页
        new EvJsToVideo(true).post();
        // The event is posted before finish, so it is already sent when this screen closes.
        activity.finish();
    }

    @JavascriptInterface
    public void jumpMakeMoneyActivity() {//跳转赚钱页面
        // Opens MainActivity with type 1 without finishing the current activity.
        ARouter.getInstance().build("/qidianhuyu/ui/MainActivity")
                .withInt("type", 1)
                .withTransition(R.anim.short_fade_in, R.anim.short_fade_out)
                .navigation(activity);
    }

    /**
     *
     * @param type  api视频判定
     */
    @JavascriptInterface
    public int startBigMoney(final int type) {//跳转激励视频
        // Each type maps to one StimulateControl sign: 1 is STIMULATE_MAIN_MONEY with the flag
        // true, and 2, 3, 4 and 5 are WEB_SIGN, NOTHING, WEB_REPLACE and WEB_CARDLOTTERY with the
        // flag false. Any other type still shows the toast but starts nothing.
        Log.i(TAG, "跳转激励视频:" + type);
        Toast.makeText(activity, "视频获取中，请稍后", Toast.LENGTH_SHORT).show();
        // The start is queued on the main thread, so it runs only after this method has already
        // returned to the page.
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (type == 2) {
                    StimulateControl.getInstance().startStimulate(activity, type, Constants.STIMULATE_WEB_SIGN, false, 0);
                } else if (type == 1) {
                    StimulateControl.getInstance().startStimulate(activity, type, Constants.STIMULATE_MAIN_MONEY, true, 0);
                } else if (type == 3) {
                    StimulateControl.getInstance().startStimulate(activity, type, Constants.STIMULATE_NOTHING, false, 0);
                } else if (type == 4) {
                    StimulateControl.getInstance().startStimulate(activity, type, Constants.STIMULATE_WEB_REPLACE, false, 0);
                }else if(type == 5){
                    StimulateControl.getInstance().startStimulate(activity,type,Constants.STIMULATE_WEB_CARDLOTTERY,false,0);
                }
            }
        });
        // The page gets 1000 for every type, before the video has started.
        return 1000;
    }

    /**
     * 绑定微信
     */
    @JavascriptInterface
    public void bindWeChat(){
        Log.i(TAG,"绑定微信");
        new WeChatBind().bindWechat(activity);
    }

    /**
     * 关掉二级web页面
     */
    @JavascriptInterface
    public void closeSecondActivity(int type) {
        Log.i(TAG, "关掉二级页面");
        // The page's type is forwarded in the event before the second-level page closes.
        new EvPerfectInfoAward(type).post();
        activity.finish();
    }

    /**
     * 清除Cache缓存
     */
    @JavascriptInterface
    public void clearCache() {
        agentWeb.clearWebCache();
    }


    @JavascriptInterface
    public void inviteFriend() {//邀请好友
        Log.i(TAG, "邀请好友");
        ShareTool shareTool = new ShareTool();
        // Same text and link as startWechat; only the share target differs.
        shareTool.shareTo(Config.SHARE_URL,
                "刷视频赚现金\uD83D\uDCB0\uD83D\uDCB0\uD83D\uDCB0",
                "帮我点一下\uD83D\uDC4D，你也有钱拿\uD83D\uDCB0\uD83D\uDCB0\uD83D\uDCB0",
                activity,
                SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    @JavascriptInterface
    public void openBox(final int num) {//开宝箱
        Log.i(TAG, "点击了开宝箱:" + num);
        // openBox and h5SignIn behave identically: each shows a BeanAwardDialog for num on the
        // main thread.
        new Handler(Looper.getMainLooper())
                .post(new Runnable() {
                    @Override
                    public void run() {
                        BeanAwardDialog.with(activity)
                                .beanNum(num)
                                .show();
                    }
                });
    }

    @JavascriptInterface
    public void h5SignIn(final int num) {//签到
        Log.i(TAG, "签到:" + num);
        new Handler(Looper.getMainLooper())
                .post(new Runnable() {
                    @Override
                    public void run() {
                        BeanAwardDialog.with(activity)
                                .beanNum(num)
                                .show();
                    }
                });
    }

    @JavascriptInterface
    public int versionPit() {
        return VersionRecord.getH5Version();
    }

    @JavascriptInterface
    public void luckyCardDialog(final int type, final String describe) {
        new Handler(Looper.getMainLooper())
                .post(new Runnable() {
                    @Override
                    public void run() {
                        // Type 2 shows the card with describe, type 0 shows a "no prize" toast,
                        // and any other type does nothing.
                        if (type == 2){
                            LuckyCardDialog.with(activity)
                                    .cardDescribe(describe)
                                    .show();
                        }else if (type == 0){
                            Toast.makeText(activity, "很遗憾，未中奖", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    @JavascriptInterface
    public int getVideoShowTime(){
        return TimeUtils.getMinuteTime(Constants.VIDEOSHOWTIME);
    }

    /**
     * 触碰我们
     */
    @JavascriptInterface
    public void touchUs(int type){
        QQ_Service.joinQQ(activity,"100000000",type);
    }

    @JavascriptInterface
    public String H5Encrypt(String info){//提供给h5的加密方式
        // Appends Config.DealKey to info and returns the MD5Coder result, so the page receives
        // only the encoded value. A null info becomes the text "null" by Java string
        // concatenation, so "abc" encodes "abc" + DealKey and null encodes "null" + DealKey.
        return MD5Coder.encode(info+ Config.DealKey);
    }
}
