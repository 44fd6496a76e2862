/*
 * WebViewClient that ties the screen's showProgressOnCreate flag and its progress indicator to
 * page loads.
 */
package com.mivorio.dev413647.app420111;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the action-bar progress while a page loads.
 */
final class Website247042PageClient extends WebViewClient {
    private final Website247042 screen;

    Website247042PageClient(Website247042 screen) {
        this.screen = screen;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The flag and the indicator change together, so after each callback the field agrees with
        // what is shown.
        this.screen.showProgressOnCreate = true;
        this.screen.showProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        this.screen.showProgressOnCreate = false;
        this.screen.hideProgress();
    }
}
