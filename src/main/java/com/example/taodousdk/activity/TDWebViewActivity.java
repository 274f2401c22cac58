/*
 * Shows an ad's click URL in an in-app WebView with a title bar and a back arrow. invoke first
 * offers the URL to WebUtil.route and only starts this activity when route returns false. onCreate
 * reads the URL and ad, tints the status bar, builds the views and then loads the URL. Links the
 * page follows go through the same route check, SSL errors stop the load, and both the back key
 * and the back arrow finish the activity.
 */
package com.example.taodousdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.taodousdk.R;
import com.example.taodousdk.model.TaoDouAd;
import com.example.taodousdk.utils.StatusBarUtil;
import com.example.taodousdk.utils.WebUtil;

public class TDWebViewActivity extends Activity {
    private static final String PARAMS_AD = "PARAMS_AD";
    private static final String PARAMS_URL = "PARAMS_URL";
    private int backCount=0;
    private String originUrl;
    private WebView mWebView;
    private ImageView mBackView;
    private TextView mTitleView;
    private TaoDouAd mAd;
    /**
     * Package-private so that WebBackClickListener shares the back key's path.
     */
    final void handleBack(){
        this.finish();
    }


    private void initView() {
        mWebView = findViewById(R.id.mWebView);
        initWebView(mWebView);
        mTitleView = findViewById(R.id.mTitleView);
        mBackView = findViewById(R.id.mBackImageView);
        // The title bar shows the ad's name, set once here.
        mTitleView.setText(mAd.name);
        mBackView.setOnClickListener(new WebBackClickListener(this));

    }
    /**
     * Both clients are set here, before onCreate calls loadUrl, so the first page load already
     * goes through them.
     */
    private void initWebView(WebView currentWebView) {
        // JavaScript, DOM storage, database, app cache, file access and geolocation are switched
        // on; wide viewport with overview mode zooms the page out to fit the screen width.
        currentWebView.getSettings().setJavaScriptEnabled(true);
        currentWebView.getSettings().setAllowFileAccess(true);
        currentWebView.getSettings().setAppCacheEnabled(true);
        currentWebView.getSettings().setDatabaseEnabled(true);
        currentWebView.getSettings().setGeolocationEnabled(true);
        currentWebView.getSettings().setDomStorageEnabled(true);
        currentWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        currentWebView.getSettings().setUseWideViewPort(true);
        currentWebView.getSettings().setLoadWithOverviewMode(true);
        currentWebView.setWebViewClient(new UrlWebViewClient());
        currentWebView.setWebChromeClient(new TitleChromeClient());
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the screen; any exception,
     * including one from route, is dropped and nothing opens.
     */
    public static void invoke(Context context, String url, TaoDouAd data) {
        try {
            if (!WebUtil.route(context, url, data)) {
                context.startActivity(new Intent(context, TDWebViewActivity.class)
                        .putExtra(PARAMS_AD, data)
                        .putExtra(PARAMS_URL, url)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }catch (Exception e){
        }
    }

    /**
     * Only defers to the base class, so page titles never replace the ad name shown in the title
     * bar.
     */
    class TitleChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    class UrlWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书错误时取消加载
            handler.cancel();
        }
        /**
         * Returning true stops the WebView loading a URL that route has handled; otherwise the
         * base result lets the WebView load it itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if(WebUtil.route(TDWebViewActivity.this, url, mAd)){
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        originUrl = getIntent().getStringExtra(PARAMS_URL);
        mAd = (TaoDouAd) getIntent().getSerializableExtra(PARAMS_AD);
        try {
            // Status bar tinting is wrapped so a failure there does not stop the page from
            // opening.
            StatusBarUtil.setStatusBarLightMode(this,Color.WHITE);
        }catch (Exception e){
        }
        setContentView(R.layout.activity_taodou_webview);
        initView();
        // The load comes last, after initView has found the WebView and set its clients.
        mWebView.loadUrl(originUrl);
    }

    @Override
    protected void onDestroy() {
        WebUtil.destroyWebView(mWebView);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity through handleBack instead of stepping back through
        // the WebView's page history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
