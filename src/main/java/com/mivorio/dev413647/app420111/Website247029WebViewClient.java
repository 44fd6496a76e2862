/*
 * WebViewClient that ties the screen's showProgressOnRefresh flag and its refresh indicator to
 * page loads.
 */
package com.mivorio.dev413647.app420111;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the action-bar progress while a page loads.
 */
final class Website247029WebViewClient extends WebViewClient {
    private final Website247029 screen;

    Website247029WebViewClient(Website247029 screen) {
        this.screen = screen;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The flag and the indicator change together, so after each callback the field agrees with
        // what is shown.
        this.screen.showProgressOnRefresh = true;
        this.screen.showRefreshProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        this.screen.showProgressOnRefresh = false;
        this.screen.hideRefreshProgress();
    }
}
