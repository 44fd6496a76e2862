/*
 * Maps a drawable name to its resource id at run time, searching the resource table of the
 * context's own package.
 */
package com.mivorio.dev413647.app420111;

import android.content.Context;

final class IconResolver {
    /**
     * The drawable id of that name in the app's package, 0 when there is none.
     */
    int getIcon(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
