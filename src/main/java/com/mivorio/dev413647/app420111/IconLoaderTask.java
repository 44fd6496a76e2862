/*
 * Runs as the body of DrawableIconLoader's loaderThread and consumes the pendingRequests list that
 * Dashboard.requestIcon fills. Both sides guard that list with its own monitor. Drawables are
 * resolved off the UI thread and delivered through the owner's handler, so listeners run on the
 * handler's thread. The icon TypedArray is reached through a weak reference, which iconArray
 * refreshes from the context's resources when needed.
 */
package com.mivorio.dev413647.app420111;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/**
 * The loader thread's work: takes each IconRequest from the loader's queue, gets its drawable
 * from the cache, or else from the icon array (and then caches it), and hands it to the request's
 * listener on the loader's handler. Runs until the thread is interrupted.
 */
final class IconLoaderTask implements Runnable {
    private final DrawableIconLoader owner;

    IconLoaderTask(DrawableIconLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            while (true) {
                IconRequest request;
                synchronized (this.owner.pendingRequests) {
                    // This is a while rather than an if because wait can return without a notify.
                    // The queue is checked again before anything is removed.
                    while (this.owner.pendingRequests.isEmpty()) {
                        this.owner.pendingRequests.wait();
                    }
                    // Requests are served oldest first, so cells bound earlier get their icons
                    // earlier.
                    request = this.owner.pendingRequests.remove(0);
                }
                // Loading happens outside the lock, so requestIcon can keep queuing while a
                // drawable is being read.
                final Drawable drawable = loadDrawable(request.iconIndex);
                final DrawableTarget listener = request.listener;
                // The drawable and listener are copied into finals for the posted Runnable. A null
                // drawable is still delivered to the listener.
                this.owner.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDrawableLoaded(drawable);
                    }
                });
            }
        } catch (InterruptedException e) {
            // The loader is being shut down.
        }
    }

    private Drawable loadDrawable(int index) {
        Drawable drawable = this.owner.cache.getDrawable(index);
        if (drawable == null) {
            TypedArray icons = iconArray();
            if (icons == null) {
                // With no icon array and no live context, null goes to the listener in place of a
                // drawable.
                return null;
            }
            drawable = icons.getDrawable(index);
            if (drawable != null) {
                // Only non-null drawables are cached, so an index that gave nothing is read from
                // the array again on its next request.
                this.owner.cache.putDrawable(index, drawable);
            }
        }
        return drawable;
    }

    /**
     * The loader holds the icon array weakly: once it is collected, it is obtained again from the
     * context's resources while the context lives.
     */
    private TypedArray iconArray() {
        TypedArray icons = this.owner.iconArrayRef == null ? null : this.owner.iconArrayRef.get();
        Context context = this.owner.contextRef.get();
        if (icons == null && context != null) {
            this.owner.reloadIcons(context.getResources());
            // iconArrayRef is dereferenced right after reloadIcons, so reloadIcons must leave that
            // reference set.
            icons = this.owner.iconArrayRef.get();
        }
        return icons;
    }
}
