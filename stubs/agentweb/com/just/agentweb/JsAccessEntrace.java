// Stand-in for AgentWeb (com.just.agentweb), not served by any registry: calls a JS function of
// the loaded page, e.g. quickCallJs("signYes", "2") runs signYes("2") through WebView.evaluateJavascript.
package com.just.agentweb;

import android.webkit.WebView;

import org.json.JSONObject;

public class JsAccessEntrace {

    private final WebView mWebView;

    JsAccessEntrace(WebView webView) {
        mWebView = webView;
    }

    public void quickCallJs(String method, String... params) {
        StringBuilder js = new StringBuilder(method).append('(');
        for (int i = 0; i < params.length; i++) {
            if (i > 0) {
                js.append(',');
            }
            js.append(JSONObject.quote(params[i]));
        }
        mWebView.evaluateJavascript(js.append(')').toString(), null);
    }
}
