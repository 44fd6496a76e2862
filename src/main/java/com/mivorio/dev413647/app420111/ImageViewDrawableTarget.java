/*
 * Delivers a loaded drawable to an ImageView only while the view still carries the Integer tag
 * given at construction, so a result for an older request is dropped.
 */
package com.mivorio.dev413647.app420111;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewDrawableTarget implements DrawableTarget {
    /**
     * Held as a soft reference: if the view has been collected, the callback does nothing.
     */
    private final SoftReference<ImageView> viewRef;
    private final int requestTag;

    public ImageViewDrawableTarget(ImageView imageView, int requestTag) {
        this.viewRef = new SoftReference<ImageView>(imageView);
        this.requestTag = requestTag;
    }

    @Override
    public final void onDrawableLoaded(Drawable icon) {
        ImageView imageView = this.viewRef.get();
        if (imageView != null) {
            Object data = imageView.getTag();
            // Example: a target built with tag 7 sets the image only while getTag() returns 7. The
            // tag is cleared first, so a second delivery for tag 7 is ignored.
            if (data != null && (data instanceof Integer) && ((Integer) data).intValue() == this.requestTag) {
                imageView.setTag(null);
                imageView.setImageDrawable(icon);
                return;
            }
        }
    }
}
