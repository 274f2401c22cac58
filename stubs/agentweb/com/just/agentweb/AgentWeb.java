// Stand-in for AgentWeb (com.just.agentweb), not served by any registry: a small working
// replacement over android.webkit.WebView with only what the app calls (clearWebCache,
// getJsAccessEntrace().quickCallJs). The app's utils.WebHolder builds the WebView and hands it in.
package com.just.agentweb;

import android.webkit.WebView;

public class AgentWeb {

    private final WebView mWebView;
    private final JsAccessEntrace mJsAccessEntrace;

    public AgentWeb(WebView webView) {
        mWebView = webView;
        mJsAccessEntrace = new JsAccessEntrace(webView);
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return mJsAccessEntrace;
    }

    /**
     * Clears the WebView's resource cache, disk files included. May be called from the JS bridge
     * thread, so the call goes to the WebView's own (main) thread.
     */
    public void clearWebCache() {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.clearCache(true);
            }
        });
    }
}
