/*
 * Builds a WebView inside a given container, turns on JavaScript and DOM storage, and exposes
 * AndroidInterFace to pages under JS_INTERFACE_NAME. Page events from WebViewClient and
 * WebChromeClient go to four optional callbacks, which are set through chained setters. Each
 * callback is checked for null when an event fires, so it may be set at any time after with. The
 * holder also wraps navigation, back-key handling and JS access through AgentWeb. The owner must
 * forward pause, resume and destroy to it.
 */
package qd.com.qidianhuyu.kuaishua.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.JsAccessEntrace;

import qd.com.library.base.activity.BaseActivity;
import qd.com.qidianhuyu.kuaishua.common.AndroidInterFace;
import qd.com.qidianhuyu.kuaishua.widget.WebContainer;

/**
 * 网页封装：在 WebContainer 里建 WebView，注册 JS 桥 AndroidInterFace，把页面回调交给调用方
 */
public class WebHolder {

    /**
     * H5 页面通过 window.android 调用 AndroidInterFace 的方法
     */
    public static final String JS_INTERFACE_NAME = "android";

    /**
     * Created and owned by the holder; onDestroy detaches and destroys it, and later calls would
     * reach the destroyed view.
     */
    private final WebView mWebView;
    private final AgentWeb mAgentWeb;
    /**
     * Last title from onReceivedTitle, stored even when that title is null.
     */
    private String mTitle;
    private OnPageTitleCallback mOnPageTitleCallback;
    private OnPageLoadCallback mOnPageLoadCallback;
    private OnHistoryUpdateCallback mOnHistoryUpdateCallback;
    private OnPageProgressCallback mOnPageProgressCallback;

    private WebHolder(BaseActivity activity, WebContainer container) {
        mWebView = new WebView(activity);
        // The WebView fills the container in both directions.
        container.addView(mWebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A page start notifies both the load and the progress callbacks, so the progress
                // view is shown before any onProgressChanged.
                if (mOnPageLoadCallback != null) {
                    mOnPageLoadCallback.onPageStarted();
                }
                if (mOnPageProgressCallback != null) {
                    mOnPageProgressCallback.onShowProgress();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mOnPageLoadCallback != null) {
                    mOnPageLoadCallback.onPageFinished();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (mOnPageLoadCallback != null) {
                    // failingUrl and the WebViewClient error code are passed on unchanged.
                    mOnPageLoadCallback.onPageError(failingUrl, errorCode);
                }
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                if (mOnHistoryUpdateCallback != null) {
                    // Passes the WebView's current canGoBack value, so the owner can show or hide
                    // its own back control.
                    mOnHistoryUpdateCallback.onHistoryUpdate(view.canGoBack());
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                mTitle = title;
                // The title is stored first and forwarded only when non-null, which keeps
                // OnPageTitleCallback's @NonNull parameter true.
                if (mOnPageTitleCallback != null && title != null) {
                    mOnPageTitleCallback.onReceivedTitle(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mOnPageProgressCallback != null) {
                    mOnPageProgressCallback.onProgressChanged(newProgress);
                    // At 100 the callback receives onProgressChanged(100) and then onHideProgress.
                    if (newProgress >= 100) {
                        mOnPageProgressCallback.onHideProgress();
                    }
                }
            }
        });
        // Wraps the same WebView; this instance is shared with the JS bridge and with
        // getJsAccessEntrace.
        mAgentWeb = new AgentWeb(mWebView);
        //注册 JS 桥
        mWebView.addJavascriptInterface(new AndroidInterFace(mAgentWeb, activity), JS_INTERFACE_NAME);
    }

    public static WebHolder with(BaseActivity activity, WebContainer container) {
        // Each call creates a new WebView and adds it to the container, so two calls on one
        // container leave two WebViews in it.
        return new WebHolder(activity, container);
    }

    public WebHolder setOnPageTitleCallback(OnPageTitleCallback callback) {
        mOnPageTitleCallback = callback;
        return this;
    }

    public WebHolder setOnPageLoadCallback(OnPageLoadCallback callback) {
        mOnPageLoadCallback = callback;
        return this;
    }

    public WebHolder setOnHistoryUpdateCallback(OnHistoryUpdateCallback callback) {
        mOnHistoryUpdateCallback = callback;
        return this;
    }

    public WebHolder setOnPageProgressCallback(OnPageProgressCallback callback) {
        mOnPageProgressCallback = callback;
        return this;
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    public void reload() {
        mWebView.reload();
    }

    /**
     * 当前页面的标题（WebChromeClient 收到的），还没收到时为 null
     */
    public String getTitle() {
        return mTitle;
    }

    public boolean canGoBack() {
        return mWebView.canGoBack();
    }

    public void goBack() {
        mWebView.goBack();
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return mAgentWeb.getJsAccessEntrace();
    }

    /**
     * 返回键先让网页后退，网页不能后退时返回 false 交给页面处理
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        // Only the back key is handled, and only when there is history; on the first page it
        // returns false, so the activity can close.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public void clearDiskCache(Context context) {
        // Clearing goes through AgentWeb for the wrapped WebView.
        mAgentWeb.clearWebCache();
    }

    public void onPause() {
        mWebView.onPause();
    }

    public void onResume() {
        mWebView.onResume();
    }

    public void onDestroy() {
        // The view is removed from its parent before destroy, so the container does not keep a
        // destroyed view.
        ViewGroup parent = (ViewGroup) mWebView.getParent();
        if (parent != null) {
            parent.removeView(mWebView);
        }
        // The holder must not be used after this, because every method goes to the destroyed
        // WebView.
        mWebView.destroy();
    }

    public interface OnPageTitleCallback {
        void onReceivedTitle(@NonNull String title);
    }

    public interface OnPageLoadCallback {
        void onPageStarted();

        void onPageFinished();

        void onPageError(String failingUrl, int errorCode);
    }

    public interface OnHistoryUpdateCallback {
        void onHistoryUpdate(boolean canGoBack);
    }

    public interface OnPageProgressCallback {
        void onShowProgress();

        void onProgressChanged(int newProgress);

        void onHideProgress();
    }
}
