/*
 * Holds the state that an icon-loading worker shares: a cache, a list of pending requests, a
 * Handler for the constructing thread, and weak references to the context and to the icon
 * TypedArray. The constructor builds an IconLoaderTask around this object and wraps it in a
 * Thread, but does not start that thread. The TypedArray comes from R.array.activity_000_icons,
 * and recycleIcons and reloadIcons manage its lifetime.
 */
package com.mivorio.dev413647.app420111;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class DrawableIconLoader {
    final IconLoaderTask loader;

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so that thread must have
     * one. Work posted to the handler runs there.
     */
    final Handler handler = new Handler();

    final DrawableCache cache;

    final ArrayList<IconRequest> pendingRequests;

    WeakReference<Context> contextRef = null;

    WeakReference<TypedArray> iconArrayRef = null;

    /**
     * Kept so reloadIcons can obtain the same array again after a recycle.
     */
    private int iconArrayResId = 0;

    Thread loaderThread;

    DrawableIconLoader(DrawableCache cache, Context context) {
        this.loader = new IconLoaderTask(this);
        this.loaderThread = new Thread(this.loader);
        this.cache = cache;
        this.pendingRequests = new ArrayList<IconRequest>();
        this.iconArrayResId = R.array.activity_000_icons;
        this.contextRef = new WeakReference<Context>(context);
        Resources res = context.getResources();
        if (res != null) {
            this.iconArrayRef = new WeakReference<TypedArray>(res.obtainTypedArray(R.array.activity_000_icons));
        }
    }

    /**
     * Recycles the array if it is still reachable. The reference is dropped, as a recycled array
     * must not be recycled again, so obtain a fresh array before reading again.
     */
    public final void recycleIcons() {
        if (this.iconArrayRef != null) {
            TypedArray icons = this.iconArrayRef.get();
            if (icons != null) {
                icons.recycle();
            }
            this.iconArrayRef = null;
        }
    }

    public final void reloadIcons(Resources res) {
        // Recycling comes first, so the old array is released before the new reference replaces
        // it. A null Resources leaves the reference null.
        recycleIcons();
        if (res != null) {
            this.iconArrayRef = new WeakReference<TypedArray>(res.obtainTypedArray(this.iconArrayResId));
        }
    }
}
