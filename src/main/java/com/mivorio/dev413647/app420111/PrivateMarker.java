/*
 * Only this package can construct it; PrivateMarkerHolder keeps the shared instance.
 */
package com.mivorio.dev413647.app420111;

public final class PrivateMarker {
    PrivateMarker() {
    }
}
