/*
 * Shows an H5 page in a WebContainer through a WebHolder and links that page to app events.
 * loadData creates mWebHolder with empty callbacks and loads the page URL with the app token
 * appended. Until that happens mWebHolder is null, which is why the lifecycle and JS calls check
 * it. EventBus handlers react to rewarded-video close or load-failure events by calling named JS
 * functions on the page, or by showing a bean award dialog. One path shows the dialog only after a
 * 600 ms countdown.
 */
package qd.com.qidianhuyu.kuaishua.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.leaf.library.StatusBarUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qd.com.library.Constants;
import qd.com.library.base.activity.BaseActivity;
import qd.com.library.base.fragment.BaseFragment;
import qd.com.library.sp.SPModule;
import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.dialog.BeanAwardDialog;
import qd.com.qidianhuyu.kuaishua.event.EvPerfectInfoAward;
import qd.com.qidianhuyu.kuaishua.event.EvStimulateEndClose;
import qd.com.qidianhuyu.kuaishua.event.EvStimulateLoadFail;
import qd.com.qidianhuyu.kuaishua.presenter.MainMoneyPresenter;
import qd.com.qidianhuyu.kuaishua.utils.WebHolder;
import qd.com.qidianhuyu.kuaishua.widget.WebContainer;

public class MainMoneyFragment extends BaseFragment<MainMoneyPresenter> {

  /**
   * Filled by MainMoneyFragment_ViewBinding from the money_fragment_wc id.
   */
  @BindView(R.id.money_fragment_wc) WebContainer wc;
  /**
   * Written by stimulateEndClose just before the timer starts, and read when the timer finishes.
   */
  private int awardNum;
  private WebHolder mWebHolder;
  private String TAG="MainMoneyFragment";
  /**
   * Runs for 600 ms with 300 ms ticks that do nothing; the only effect is a short delay before the
   * award dialog appears.
   */
  private CountDownTimer mCountDownTimer=new CountDownTimer(600,300) {
    @Override public void onTick(long millisUntilFinished) {

    }

    @Override public void onFinish() {
      showDialog(awardNum);
    }
  };


  /**
   * Arguments are an empty Bundle; the fragment reads nothing from them.
   */
  public static MainMoneyFragment newInstance() {
    Bundle args = new Bundle();
    MainMoneyFragment fragment = new MainMoneyFragment();
    fragment.setArguments(args);
    return fragment;
  }
  @Override public void initParameter() {
    loadData();
  }
  /**
   * Does nothing until loadData has created mWebHolder.
   */
  public void reloadJs(){
    if(mWebHolder!=null){
      mWebHolder.reload();

    }

  }

  /**
   * Tells the page to run openMain, but only if the WebHolder already exists at this point.
   */
  @Override public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
  if(mWebHolder!=null){
    mWebHolder.getJsAccessEntrace().quickCallJs("openMain");
  }
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

  }

  //加载H5页面
  protected void loadData() {
    // enableSlowWholeDocumentDraw exists from API 21 on. It makes WebViews draw the whole document
    // rather than just the visible part, and it only takes effect before the first WebView in the
    // process is created.
    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){

      WebView.enableSlowWholeDocumentDraw();
    }
    // getActivity() must be a BaseActivity or this cast throws. Every callback registered below is
    // left empty.
    mWebHolder = WebHolder.with((BaseActivity) getActivity(), wc).setOnPageTitleCallback(new WebHolder.OnPageTitleCallback() {
      @Override
      public void onReceivedTitle(@NonNull String title) {
      }

    }).setOnPageLoadCallback(new WebHolder.OnPageLoadCallback() {
      @Override
      public void onPageStarted() {
      }

      @Override
      public void onPageFinished() {
      }

      @Override
      public void onPageError(String error, int errorCode) {
      }
    }).setOnHistoryUpdateCallback(new WebHolder.OnHistoryUpdateCallback() {
      @Override
      public void onHistoryUpdate(boolean canGoBack) {
      }
    }).setOnPageProgressCallback(new WebHolder.OnPageProgressCallback() {
      @Override
      public void onHideProgress() {
      }

      @Override
      public void onProgressChanged(int newProgress) {
      }

      @Override
      public void onShowProgress() {
      }
    });
    String baseUrl = "https://svideo.example/h5/index.html?token=";
    // The token is appended as-is as the query value; the log line below prints only the base URL
    // without it.
    String url = baseUrl + SPModule.getAppToken();
    Log.i(Constants.TAODOU_WEB,"H5:"+baseUrl);
    mWebHolder.loadUrl(url);

  }
  /**
   *激励视频关闭后，按跳转类型处理
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void stimulateEndClose(EvStimulateEndClose close){
    // Acts only when stimulateEndClose() is true, and then only for these three jump types; any
    // other type is ignored. For STIMULATE_NOTHING the page's signYes function is called with "2".
    if(close.stimulateEndClose()&&close.getJumpType()==Constants.STIMULATE_MAIN_MONEY){
      awardNum=close.getNum();
      mCountDownTimer.start();
    }else if(close.stimulateEndClose()&&close.getJumpType()==Constants.STIMULATE_NOTHING){
      Log.i(TAG,"准备关闭弹窗");
      mWebHolder.getJsAccessEntrace().quickCallJs("signYes","2");
    }else if(close.stimulateEndClose()&&close.getJumpType()==Constants.STIMULATE_WEB_CARDLOTTERY){
      mWebHolder.getJsAccessEntrace().quickCallJs("CardLottery");
    }
  }
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void stimulateLoadFail(EvStimulateLoadFail fail){
    // When a rewarded video fails to load, the page is told to run remove.
    if(fail.stimulateLoadFail()){
      mWebHolder.getJsAccessEntrace().quickCallJs("remove");
    }
  }
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void awardNum(EvPerfectInfoAward evAward){
    // Unlike the rewarded-video path, this shows the dialog at once, with no countdown.
    BeanAwardDialog.with(getActivity()).beanNum(evAward.awardNum()).show();
  }
  @Override public void loadDatas() {

  }
  @Override public void onPause() {
    if(mWebHolder!=null){
      mWebHolder.onPause();
    }
    super.onPause();
  }
  @Override public void onResume() {
    if(mWebHolder!=null){
      mWebHolder.onResume();
    }
    super.onResume();
  }
  @Override public void onDestroy() {
    // Cancelling the timer keeps onFinish from opening a dialog after the fragment is destroyed.
    mCountDownTimer.cancel();
    if(mWebHolder!=null){
      mWebHolder.onDestroy();
    }
    super.onDestroy();
  }
  @Override public boolean getIsRegisterEventBus() {
    return true;
  }
  @Override public MainMoneyPresenter getFragmentPresenter() {
    return null;
  }
  /**
   * Each time the fragment becomes visible, it sets a light status bar, reports itself to the
   * activity and passes the token to the page's blancenum function.
   */
  @Override public void onSupportVisible() {
    super.onSupportVisible();
    StatusBarUtil.setLightMode(_Activity);
    _Activity.showingFragment(this);
    if(mWebHolder!=null){
      mWebHolder.getJsAccessEntrace().quickCallJs("blancenum",SPModule.getAppToken());

    }

  }

  @Override public void onSupportInvisible() {
    super.onSupportInvisible();
  }
  @Override public int getLayout() {
    return R.layout.fragment_main_money;
  }
  private void showDialog(int awardNum){
    BeanAwardDialog.with(getActivity()).beanNum(awardNum).show();

  }
  /**
   * Returns true only when WebHolder consumed the key, so the caller should stop handling it. This
   * relies on loadData having run first.
   */
  public boolean onChildKeyDown(int keyCode, KeyEvent event) {
    if(mWebHolder.handleKeyEvent(keyCode, event))
      return true;
    return false;
  }
}
