/*
 * Creates the single PrivateMarker when this class is first initialised.
 */
package com.mivorio.dev413647.app420111;

final class PrivateMarkerHolder {
    public static final PrivateMarker token = new PrivateMarker();
}
