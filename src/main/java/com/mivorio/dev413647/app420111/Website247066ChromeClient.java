/*
 * Looks up geolocationEnabled on the screen each time a page asks for location, so a change to
 * that field takes effect on the very next prompt.
 */
package com.mivorio.dev413647.app420111;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers the geolocation prompt with the screen's geolocationEnabled.
 */
final class Website247066ChromeClient extends WebChromeClient {
    private final Website247066 screen;

    Website247066ChromeClient(Website247066 screen) {
        this.screen = screen;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // retain is false: WebView stores no decision for the origin, so every request comes back
        // here.
        callback.invoke(origin, this.screen.geolocationEnabled, false);
    }
}
