/*
 * Forwards Google Mobile Ads interstitial events to an InterstitialController.
 */
package com.mivorio.dev413647.app420111;

import com.google.android.gms.ads.AdListener;

final class InterstitialAdListener extends AdListener {
    final InterstitialController controller;

    InterstitialAdListener(InterstitialController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAdClosed() {
        this.controller.finishAd();
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        // On a failed load the ad is finished first, then currentAd is cleared before
        // onAdLoadFailed runs, so that handler sees no current ad.
        this.controller.finishAd();

        this.controller.currentAd = null;
        this.controller.onAdLoadFailed();

    }

    @Override
    public final void onAdLeftApplication() {
        // Leaving the app drops the ad without calling finishAd.
        this.controller.currentAd = null;
        this.controller.onAdDropped();
    }
}
