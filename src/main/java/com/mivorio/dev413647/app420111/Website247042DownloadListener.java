/*
 * Hands each download that the screen's WebView starts to another app instead of fetching it here.
 */
package com.mivorio.dev413647.app420111;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Opens a download's URL with whatever app views it.
 */
final class Website247042DownloadListener implements DownloadListener {
    private final Website247042 screen;

    Website247042DownloadListener(Website247042 screen) {
        this.screen = screen;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Only the URL is passed on. The user agent, content disposition, MIME type and length are
        // dropped.
        this.screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
