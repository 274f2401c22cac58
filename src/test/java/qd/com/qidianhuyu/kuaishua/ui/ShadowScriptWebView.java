/*
 * Records each script passed to evaluateJavascript in call order, then lets ShadowWebView handle
 * it as usual; tests read a WebView's list through scripts().
 */
package qd.com.qidianhuyu.kuaishua.ui;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

/** Test-only WebView shadow that keeps every script the app ran in the page, in order. */
@Implements(WebView.class)
public class ShadowScriptWebView extends ShadowWebView {

    private final List<String> scripts = new ArrayList<>();

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        scripts.add(script);
        super.evaluateJavascript(script, callback);
    }

    /**
     * The cast holds only when this shadow is configured for the test.
     */
    public static List<String> scripts(WebView webView) {
        return ((ShadowScriptWebView) Shadow.extract(webView)).scripts;
    }
}
