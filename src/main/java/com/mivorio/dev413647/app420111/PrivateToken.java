package com.mivorio.dev413647.app420111;

public final class PrivateToken {
    private PrivateToken() {
    }

    /**
     * Package-visible constructor; the byte argument is ignored.
     */
    PrivateToken(byte b) {
        this();
    }
}
