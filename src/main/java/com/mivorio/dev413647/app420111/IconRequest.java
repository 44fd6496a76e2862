/*
 * Pairs an icon index with the target to notify, and records the loader it belongs to.
 */
package com.mivorio.dev413647.app420111;

final class IconRequest {
    public DrawableTarget listener;

    public int iconIndex;

    final DrawableIconLoader owner;

    IconRequest(DrawableIconLoader owner) {
        this.owner = owner;
    }
}
