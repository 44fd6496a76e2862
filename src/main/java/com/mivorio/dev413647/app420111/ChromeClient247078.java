/*
 * WebChromeClient bound to one screen that decides page location requests.
 */
package com.mivorio.dev413647.app420111;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers the geolocation prompt with the screen's geolocationEnabled.
 */
final class ChromeClient247078 extends WebChromeClient {
    private final Website247078 screen;

    ChromeClient247078(Website247078 screen) {
        this.screen = screen;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // retain is false, so WebView asks again on each request and a changed flag applies to the
        // next prompt.
        callback.invoke(origin, this.screen.geolocationEnabled, false);
    }
}
