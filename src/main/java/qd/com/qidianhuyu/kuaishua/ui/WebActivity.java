/*
 * Shows a web page in a WebContainer. ARouter injection fills mUrl and type, initView adds the
 * stored app token to the url (and, for type 1, the invite code), and loadData builds a WebHolder
 * and loads that url. EventBus events for stimulate end, stimulate load failure and WeChat binding
 * become named JavaScript calls on the page. The replace end event also stores a bean count and
 * starts a short timer whose finish shows the award dialog. Tapping the title layout steps back
 * through web history or closes the activity, and pause, resume, destroy and key events go to the
 * WebHolder.
 */
package qd.com.qidianhuyu.kuaishua.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.leaf.library.StatusBarUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qd.com.library.Constants;
import qd.com.library.base.activity.BaseActivity;
import qd.com.library.sp.SPModule;
import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.dialog.BeanAwardDialog;
import qd.com.qidianhuyu.kuaishua.event.EvBindWechat;
import qd.com.qidianhuyu.kuaishua.event.EvStimulateEndClose;
import qd.com.qidianhuyu.kuaishua.event.EvStimulateLoadFail;
import qd.com.qidianhuyu.kuaishua.utils.WebHolder;
import qd.com.qidianhuyu.kuaishua.widget.WebContainer;

@Route(path = "/qidianhuyu/ui/WebActivity")
public class WebActivity extends BaseActivity{

    @BindView(R.id.web_activity_wc)
    WebContainer wc;
    @BindView(R.id.web_activity_back)ImageView iv_back;
    @BindView(R.id.web_activity_title) TextView te_title;
    @BindView(R.id.web_activity_title_layout)RelativeLayout web_activity_title_layout;

    private WebHolder mWebHolder;
    private String TAG="WebActivity";
    @Autowired(name = "url")
    String mUrl;
    @Autowired(name = "type")int type=0;//decides how the token is appended to the url
    @BindView(R.id.test_h5)
    Button testh5;
    /**
     * Bean count from the last replace-type stimulate end event; it is stored before
     * mCountDownTimer starts, so the dialog shown by onFinish reads the current value.
     */
    private int awardNum;

    @Override
    public int getLayOutId() {
        return R.layout.activity_web;
    }
    @Override
    public boolean getIsRegisterEventBus() {
        // The @Subscribe handlers below only get events while this activity is registered with
        // EventBus.
        return true;
    }

    @Override
    public void initParameter() {
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);
        // Injection has to come before initView and loadData, which both read mUrl and type;
        // without it mUrl would still be null when the url is built.
        ARouter.getInstance().inject(this);
        initView();
        loadData();

    }

    protected void initView(){
        Log.i(TAG,"type========>"+type);
        switch (type){
            case 0:
                mUrl=mUrl+"?token="+ SPModule.getAppToken();
                break;
            case 1:
                mUrl=mUrl+"?token="+ SPModule.getAppToken()+"&code="+SPModule.getInviteCode();
                break;
            case 2:
                mUrl=mUrl+"&token="+ SPModule.getAppToken();
                break;
        }
        // Every token value is shown as *** in the log, and String.valueOf keeps a null url from
        // throwing here.
        Log.i(TAG,String.valueOf(mUrl).replaceAll("token=[^&]*","token=***"));
    }
    private void setTitle(){
        // The title comes from the holder, not from the callback argument, and an empty title
        // leaves the previous text in place.
        if (!TextUtils.isEmpty(mWebHolder.getTitle())) {
            te_title.setText(mWebHolder.getTitle());
        }
    }
    /**
     * Both ids are bound to this method, but only the layout case acts. A tap on the title text
     * reaches the default branch and does nothing.
     */
    @OnClick({R.id.web_activity_title_layout, R.id.web_activity_title})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.web_activity_title_layout:
                if (mWebHolder.canGoBack()){
                    mWebHolder.goBack();
                }else{
                    finish();
                }
                break;
            default:
                break;
        }
    }
    protected void loadData() {
        // This API exists from Lollipop on and must be called before any WebView is created, so it
        // runs before WebHolder.with builds the page view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            WebView.enableSlowWholeDocumentDraw();
        }
        mWebHolder = WebHolder.with(this, wc)
                .setOnPageTitleCallback(new WebHolder.OnPageTitleCallback() {
                    @Override
                    public void onReceivedTitle(@NonNull String title) {
                        // A title that contains "http" is ignored, so a url-like title never
                        // replaces the current bar text.
                        if (title.contains("http")){
                            return;
                        }
                        setTitle();
                    }
                })
                .setOnPageLoadCallback(new WebHolder.OnPageLoadCallback() {
                    @Override
                    public void onPageStarted() {

                    }

                    @Override
                    public void onPageFinished() {

                    }

                    @Override
                    public void onPageError(String failingUrl, int errorCode) {

                    }
                })
                .setOnHistoryUpdateCallback(new WebHolder.OnHistoryUpdateCallback() {
                    @Override
                    public void onHistoryUpdate(boolean canBack) {
                    }
                })
                .setOnPageProgressCallback(new WebHolder.OnPageProgressCallback() {
                    @Override
                    public void onShowProgress() {

                    }

                    @Override
                    public void onProgressChanged(int newProgress) {

                    }

                    @Override
                    public void onHideProgress() {

                    }
                });
        // Loads the url after initView has added the token parameters.
        mWebHolder.loadUrl(mUrl);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stimulateEndClose(EvStimulateEndClose close) {
        // Each branch runs only while stimulateEndClose() is true and calls one page function
        // chosen by the jump type. A jump type that matches none of the branches causes no call.
        if (close.stimulateEndClose()&&close.getJumpType()== Constants.STIMULATE_WEB_SIGN){
            mWebHolder.getJsAccessEntrace().quickCallJs("stealingGold");
        }else if (close.stimulateEndClose()&&close.getJumpType()== Constants.STIMULATE_WEB_REPLACE){
            mWebHolder.getJsAccessEntrace().quickCallJs("replace");
            awardNum=close.getNum();
            // The award dialog appears 400 ms later, after the page has been told to run
            // "replace".
            mCountDownTimer.start();
        }else if (close.stimulateEndClose()&&close.getJumpType()==Constants.STIMULATE_NOTHING){
            mWebHolder.getJsAccessEntrace().quickCallJs("signYes","2");

        }else if (close.stimulateEndClose()&&close.getJumpType()== Constants.STIMULATE_WEB_CARDLOTTERY){
            mWebHolder.getJsAccessEntrace().quickCallJs("CardLottery");
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stimulateLoadFail(EvStimulateLoadFail fail) {
        if (fail.stimulateLoadFail()){
            // The page gets a "remove" call only when the event reports a load failure.
            mWebHolder.getJsAccessEntrace().quickCallJs("remove");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindMsg(EvBindWechat wechat){
        // A bind value of 0 or 1 is passed to boxHide as the matching string, and any other value
        // is ignored.
        if(wechat.getBind()==0){
            mWebHolder.getJsAccessEntrace().quickCallJs("boxHide","0");
        }else if(wechat.getBind()==1){
            mWebHolder.getJsAccessEntrace().quickCallJs("boxHide","1");
        }
    }

    @Override
    protected void onPause() {
        mWebHolder.onPause();
        super.onPause();
    }
    @Override
    protected void onResume() {
        mWebHolder.onResume();
        // The disk cache is cleared on every resume, not only the first one.
        mWebHolder.clearDiskCache(this);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before teardown so that onFinish cannot show a dialog for an
        // activity that is being destroyed.
        mCountDownTimer.cancel();
        mWebHolder.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The WebHolder sees each key first, and only keys it does not consume reach the default
        // activity handling.
        if (mWebHolder.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void finish() {
        super.finish();
        // Set right after finish so that closing uses the short fade animations instead of the
        // default transition.
        overridePendingTransition(R.anim.short_fade_in, R.anim.short_fade_out);
    }
    /**
     * The timer runs for 400 ms with 200 ms ticks that do nothing, so it only delays the award
     * dialog.
     */
    public CountDownTimer mCountDownTimer = new CountDownTimer(400, 200) {//时间间隔
        @Override
        public void onTick(long l) {
        }
        @Override
        public void onFinish() {
            BeanAwardDialog.with(WebActivity.this).beanNum(awardNum).show();
        }
    };
}
