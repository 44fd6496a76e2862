/*
 * Gives the screens static hooks to call from their lifecycle methods. Start, stop and destroy are
 * forwarded to AdNetworkManager, and launches go through one shared InterstitialController. Both
 * helper objects are static, so any state they keep, such as a waiting launch step, is shared by
 * every screen in the process.
 */
package com.mivorio.dev413647.app420111;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * The screens' lifecycle hooks. Start, stop and destroy reach the ad networks; no ad network of
 * this build needs the others.
 */
final class ActivityLifecycleHelper {
    private static final AdNetworkManager adNetworkManager = new AdNetworkManager();

    /**
     * The app has one controller, so a second launch made before the first ad is done replaces the
     * step still waiting from the first.
     */
    private static final InterstitialController interstitialController = new InterstitialController();

    private ActivityLifecycleHelper() {
    }

    /**
     * With AdContainer.NONE no ad space is set up.
     */
    static void onActivityCreate(Activity activity, LinearLayout contentLayout, AdContainer adContainer) {
    }

    static void onActivityBackPressed(Activity activity) {
    }

    static void onActivityResume(Activity activity) {
    }

    static void onActivityPause(Activity activity) {
    }

    static void onActivityStart(Activity activity) {
        AdNetworkManager.onActivityStart(activity);
    }

    static void onActivityStop(Activity activity) {
        AdNetworkManager.onActivityStop(activity);
    }

    static void onActivityDestroy(Activity activity) {
        AdNetworkManager.onActivityDestroy(activity);
    }

    /**
     * Restarts the ad fallback chain before a launch.
     */
    static void prepare() {
        // Call this before launch so the chain starts again from its first network.
        adNetworkManager.reset();
    }

    /**
     * The launch runs once the interstitial is closed or fails to load.
     */
    static void launch(Activity activity, IntentLauncher launcher) {
        interstitialController.show(activity, launcher);
    }
}
