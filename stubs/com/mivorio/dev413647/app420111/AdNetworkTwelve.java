/*
 * Stand-in for an ad network adapter whose SDK is not in this build: never ready and never shows,
 * priority 0, like DisabledBannerNetwork.
 */
package com.mivorio.dev413647.app420111;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class AdNetworkTwelve extends AdFallbackNetwork {
    @Override
    protected boolean isReady() {
        return false;
    }

    @Override
    protected boolean canShowIn(Activity activity, View view) {
        return false;
    }

    @Override
    public boolean showIn(Activity activity, ViewGroup viewGroup, AdContainer adContainer) {
        return false;
    }

    @Override
    protected int getPriority() {
        return 0;
    }
}
