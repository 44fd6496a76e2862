/*
 * WebViewClient that ties its screen's progress flag and action-bar indicator to page loads.
 */
package com.mivorio.dev413647.app420111;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the action-bar progress while a page loads.
 */
final class WebClient247078 extends WebViewClient {
    private final Website247078 screen;

    WebClient247078(Website247078 screen) {
        this.screen = screen;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The flag and the indicator change together, so after each callback the field agrees with
        // what the bar shows.
        this.screen.progressVisible = true;
        this.screen.showActionBarProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        this.screen.progressVisible = false;
        this.screen.hideActionBarProgress();
    }
}
