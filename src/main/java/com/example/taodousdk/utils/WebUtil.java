/*
 * Decides which WebView links the SDK handles itself, and tears a WebView down.
 */
package com.example.taodousdk.utils;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.example.taodousdk.download2.DownloadProcessor2;
import com.example.taodousdk.model.TaoDouAd;

public class WebUtil {

    /**
     * 能自己处理的链接返回 true：apk 地址直接下载并安装，非 http(s) 链接（应用 scheme、market:// 等）交给系统；
     * 普通网页返回 false，由 WebView 打开
     */
    public static boolean route(Context context, String url, TaoDouAd ad) {
        if (url == null) {
            // A null link is reported as handled, so the WebView does nothing with it.
            return true;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            String path = uri.getPath();
            // Only the path is checked, so a query after ".apk" does not hide it, while an apk
            // served from a path without that ending opens as a page.
            if (path != null && path.toLowerCase().endsWith(".apk")) {
                DownloadProcessor2.downloadApk(context, url, ad, new ApkInstallListener(context, ad));
                return true;
            }
            return false;
        }
        CommonUtils.launchByUrl(context, url);
        return true;
    }

    public static void destroyWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        // Detaching from the parent before destroy takes the view out of the layout before it
        // becomes unusable.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }
}
