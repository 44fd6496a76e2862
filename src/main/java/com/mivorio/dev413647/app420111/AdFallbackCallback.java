/*
 * Lets an ad network ask for its chain to be reset or for the next fallback to be loaded into a
 * view.
 */
package com.mivorio.dev413647.app420111;

import android.app.Activity;
import android.view.View;

/**
 * What an ad network reports back to when it is used as a fallback.
 */
public interface AdFallbackCallback {
    void reset();

    void loadNextFallback(Activity activity, View view);
}
