/*
 * Callback that receives a loaded drawable; ImageViewDrawableTarget is one implementation.
 */
package com.mivorio.dev413647.app420111;

import android.graphics.drawable.Drawable;

public interface DrawableTarget {
    void onDrawableLoaded(Drawable icon);
}
