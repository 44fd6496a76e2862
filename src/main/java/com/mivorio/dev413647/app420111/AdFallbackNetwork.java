/*
 * Base class for each ad network held by AdNetworkManager. A network reports whether it is ready,
 * whether it can show in a given view, and its priority, and it places its ad into a view group.
 */
package com.mivorio.dev413647.app420111;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * One ad network in AdNetworkManager's slots. Lifecycle calls do nothing unless a network
 * overrides them.
 */
public abstract class AdFallbackNetwork {
    AdFallbackCallback callback;

    boolean usedAsFallback;

    protected abstract boolean isReady();

    protected abstract boolean canShowIn(Activity activity, View view);

    /**
     * Unlike the other abstract methods, this one is public. It returns true or false to report
     * the outcome of placing the ad.
     */
    public abstract boolean showIn(Activity activity, ViewGroup viewGroup, AdContainer adContainer);

    protected abstract int getPriority();

    void onActivityStart(Activity activity) {
    }

    void onActivityStop(Activity activity) {
    }

    void onActivityDestroy(Activity activity) {
    }
}
