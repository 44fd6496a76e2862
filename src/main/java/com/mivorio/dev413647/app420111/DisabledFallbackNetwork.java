/*
 * AdFallbackNetwork that declines everything: isReady, canShowIn and showIn all return false, and
 * getPriority returns 0. AdNetworkManager's adNetworkFour slot has this type, and lifecycle calls
 * reach it only when that slot is set.
 */
package com.mivorio.dev413647.app420111;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class DisabledFallbackNetwork extends AdFallbackNetwork {
    @Override
    protected final boolean isReady() {
        return false;
    }

    @Override
    protected final boolean canShowIn(Activity activity, View view) {
        return false;
    }

    @Override
    public final boolean showIn(Activity activity, ViewGroup viewGroup, AdContainer adContainer) {
        return false;
    }

    @Override
    protected final int getPriority() {
        return 0;
    }
}
