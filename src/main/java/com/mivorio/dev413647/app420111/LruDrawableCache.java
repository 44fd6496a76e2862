/*
 * Implements DrawableCache on a Picasso LruCache of bitmaps, keyed by the decimal string of the
 * index. Drawables are stored as bitmaps and rebuilt as BitmapDrawable on each read, using the
 * Resources of a weakly held context.
 */
package com.mivorio.dev413647.app420111;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruDrawableCache implements DrawableCache {
    private final LruCache lruCache;
    private WeakReference<Context> contextRef = null;

    public LruDrawableCache(Context context) {
        this.lruCache = new LruCache(context);
        this.contextRef = new WeakReference<Context>(context);
    }

    @Override
    public final Drawable getDrawable(int index) {
        // Key example: index 12 becomes the key "12", and putDrawable and hasDrawable use the same
        // mapping.
        Bitmap bitmap = this.lruCache.get(Integer.toString(index));
        Resources res = null;
        if (this.contextRef != null) {
            Context context = this.contextRef.get();
            if (context != null) {
                res = context.getResources();
            }
        }
        // Returns null both on a cache miss and when the context has been collected, so null here
        // does not prove the entry is absent; hasDrawable checks presence alone.
        return (bitmap != null && res != null) ? new BitmapDrawable(res, bitmap) : null;
    }

    @Override
    public final void putDrawable(int index, Drawable drawable) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            // The drawable's own bitmap is stored, so later changes to that bitmap show in the
            // cache.
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            int width = drawable.getIntrinsicWidth();
            // A non-positive intrinsic size, such as the -1 a ColorDrawable reports, becomes 1, so
            // such a drawable is stored as a 1x1 rendering.
            if (width <= 0) {
                width = 1;
            }
            int height = drawable.getIntrinsicHeight();
            if (height <= 0) {
                height = 1;
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        if (bitmap != null) {
            this.lruCache.set(Integer.toString(index), bitmap);
        }
    }

    @Override
    public final boolean hasDrawable(int index) {
        return this.lruCache.get(Integer.toString(index)) != null;
    }
}
