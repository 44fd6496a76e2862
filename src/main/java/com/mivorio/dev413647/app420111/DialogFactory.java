/*
 * Builds dialogs for the activities. Here that is the About dialog, titled with the app name and
 * showing the version name the package manager reports.
 */
package com.mivorio.dev413647.app420111;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;

final class DialogFactory {
    private DialogFactory() {
    }

    /**
     * The About dialog (dialog id 0): the app's name and its version name, with one OK button.
     */
    static Dialog createDialog(Activity activity) {
        // Starts empty so that a failed package lookup still gives a dialog, showing the title
        // with an empty message.
        String versionName = "";
        try {
            versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(versionName)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
