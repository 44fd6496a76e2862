/*
 * Static lookup of a view by id under a root, built on View.findViewById.
 */
package com.mivorio.dev413647.app420111;

import android.view.View;

public final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * The view with that id inside root (root itself included), or null.
     */
    static View findView(View root, int id) {
        return root.findViewById(id);
    }
}
