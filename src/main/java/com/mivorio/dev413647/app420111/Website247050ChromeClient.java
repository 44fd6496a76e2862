/*
 * Reads geolocationEnabled from the screen at every prompt rather than copying it at construction,
 * so a value changed after setup governs the next prompt.
 */
package com.mivorio.dev413647.app420111;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers the geolocation prompt with the screen's geolocationEnabled.
 */
final class Website247050ChromeClient extends WebChromeClient {
    private final Website247050 screen;

    Website247050ChromeClient(Website247050 screen) {
        this.screen = screen;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // The last argument, retain, is false, so WebView keeps no answer for the origin and asks
        // again on the next request.
        callback.invoke(origin, this.screen.geolocationEnabled, false);
    }
}
