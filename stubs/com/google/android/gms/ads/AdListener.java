/*
 * Stand-in for the ad SDK's interstitial listener (the SDK itself is not in this build): the three
 * callbacks that InterstitialAdListener overrides, each doing nothing here.
 */
package com.google.android.gms.ads;

public class AdListener {
    /** The ad was closed. */
    public void a() {
    }

    /** The ad went away without being closed by the user. */
    public void b() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
