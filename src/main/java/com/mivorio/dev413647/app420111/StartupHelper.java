/*
 * Static start-up hook whose single task is AdNetworkManager.init.
 */
package com.mivorio.dev413647.app420111;

import android.app.Activity;

final class StartupHelper {
    private StartupHelper() {
    }

    static void runStartupTasks(Activity activity) {
        AdNetworkManager.init();
    }
}
