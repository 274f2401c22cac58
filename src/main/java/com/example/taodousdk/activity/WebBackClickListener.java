/*
 * Finishes the web view screen when its back arrow is tapped, through the same handleBack as the
 * back key.
 */
package com.example.taodousdk.activity;

import android.view.View;

class WebBackClickListener implements View.OnClickListener {
    final TDWebViewActivity activity;
    WebBackClickListener(TDWebViewActivity webViewActivity) {
        activity=webViewActivity;
    }
    @Override
    public void onClick(View v) {
        activity.handleBack();
    }
}
