/*
 * Launches the app in Robolectric and prints what its first screen shows; it makes no assertions
 * and fails only if resolution, a cast or a lookup throws. It builds the launch intent, asks the
 * package manager for the matching activity and runs that activity through the full setup. It then
 * waits for the grid's icons through DashboardTest.awaitIcons and prints one line per laid-out
 * cell.
 */
package com.mivorio.dev413647.app420111;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric, as a launcher would: resolves the manifest's
 * MAIN/LAUNCHER activity, starts it and prints what its screen shows. Not one of the tests (its
 * name is outside Surefire's patterns); the README gives the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void start() throws Exception {
        // setPackage limits resolution to this app's own activities, so a launcher activity of
        // another package can't be chosen.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.grid);
        // Without the wait, cells whose icon is still loading on the loader thread would print as
        // [no icon]; after awaitIcons' deadline they still can.
        DashboardTest.awaitIcons(grid);
        System.out.println(activity.getTitle() + " (" + launcher.activityInfo.name + ")");
        // Only the cells the GridView has laid out as children are printed.
        for (int i = 0; i < grid.getChildCount(); i++) {
            ViewGroup cell = (ViewGroup) grid.getChildAt(i);
            boolean iconShown = ((ImageView) cell.findViewById(R.id.icon)).getDrawable() != null;
            System.out.println("  " + ((TextView) cell.findViewById(R.id.title)).getText()
                    + (iconShown ? "  [icon]" : "  [no icon]"));
        }
    }
}
