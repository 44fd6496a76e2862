package com.mivorio.dev413647.app420111;

final class IconRequest {
    public DrawableTarget listener;

    public int fallbackIndex;

    final DrawableIconLoader owner;

    private IconRequest(DrawableIconLoader owner) {
        this.owner = owner;
    }

    /**
     * The byte argument is ignored; owner is fixed at construction.
     */
    IconRequest(DrawableIconLoader owner, byte b) {
        this(owner);
    }
}
