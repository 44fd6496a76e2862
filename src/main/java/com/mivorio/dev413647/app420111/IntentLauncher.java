/*
 * Holds one activity and one intent so that a launch can be put off and run later, as
 * InterstitialController does with the step it keeps until the ad is done.
 */
package com.mivorio.dev413647.app420111;

import android.app.Activity;
import android.content.Intent;

/**
 * The launch step that runs once any interstitial is done: starts the intent from the activity.
 */
final class IntentLauncher implements Runnable {
    private final Activity activity;
    private final Intent intent;

    IntentLauncher(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        this.activity.startActivity(this.intent);
    }
}
