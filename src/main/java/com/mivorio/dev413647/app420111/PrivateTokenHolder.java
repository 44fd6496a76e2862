/*
 * Creates the single PrivateToken when this class is first initialised.
 */
package com.mivorio.dev413647.app420111;

final class PrivateTokenHolder {
    public static final PrivateToken token = new PrivateToken();
}
