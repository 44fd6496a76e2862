/*
 * Contract for storing and fetching drawables keyed by an integer index, with a check for
 * presence.
 */
package com.mivorio.dev413647.app420111;

import android.graphics.drawable.Drawable;

public interface DrawableCache {
    Drawable getDrawable(int index);

    void putDrawable(int index, Drawable icon);

    boolean hasDrawable(int index);
}
