/*
 * Keeps one InterstitialAd and one waiting step at a time, and show replaces both. An
 * InterstitialAdListener built around this controller reports back into it. finishAd runs the step
 * at most once, and onAdDropped throws it away instead.
 */
package com.mivorio.dev413647.app420111;

import android.app.Activity;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows an interstitial before a step where one loads, and runs the step when the ad closes or
 * fails to load.
 */
final class InterstitialController {
    InterstitialAd currentAd;

    Runnable pendingStep;

    void show(Activity activity, Runnable next) {
        // This overwrites any step still waiting from an earlier show, so that earlier step never
        // runs.
        this.pendingStep = next;
        this.currentAd = new InterstitialAd(activity);
        this.currentAd.setAdListener(new InterstitialAdListener(this));
        this.currentAd.loadAd();
    }

    /**
     * Runs the kept step once.
     */
    void finishAd() {
        Runnable step = this.pendingStep;
        // The field is cleared before the step runs, so a second finishAd call, even one made from
        // inside the step, finds null and does nothing.
        this.pendingStep = null;
        if (step != null) {
            step.run();
        }
    }

    /**
     * Nothing is left to do: finishAd already ran the step.
     */
    void onAdLoadFailed() {
    }

    /**
     * Forgets the kept step, so it does not run.
     */
    void onAdDropped() {
        this.pendingStep = null;
    }
}
