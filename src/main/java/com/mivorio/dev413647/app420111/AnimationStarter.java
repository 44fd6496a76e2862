/*
 * Runnable that starts a stored animation on a view when it runs, holding the view only weakly so
 * that a posted task does not keep it alive.
 */
package com.mivorio.dev413647.app420111;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {
    private final WeakReference<View> viewRef;
    private final Animation animation;

    public AnimationStarter(View view, Animation animation) {
        this.viewRef = new WeakReference<View>(view);
        this.animation = animation;
    }

    @Override
    public final void run() {
        View v = this.viewRef.get();
        // The start is skipped if the view was collected, the animation is null or the view is
        // GONE. INVISIBLE views still animate.
        if (v != null && this.animation != null && v.getVisibility() != View.GONE) {
            v.startAnimation(this.animation);
        }
    }
}
