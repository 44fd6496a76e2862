/*
 * Stand-in for the ad SDK's interstitial listener (the SDK itself is not in this build): the three
 * callbacks that InterstitialAdListener overrides, each doing nothing here.
 */
package com.google.android.gms.ads;

/**
 * The SDK's AdListener also has onAdLoaded and onAdOpened.
 */
public class AdListener {
    /** The ad was closed. */
    public void onAdClosed() {
    }

    /** The user left the app from the ad, without closing it. */
    public void onAdLeftApplication() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
