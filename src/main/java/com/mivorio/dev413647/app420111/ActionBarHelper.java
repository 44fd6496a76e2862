/*
 * Sets up the ActionBarSherlock action bar that the app's screens share: it finds the theme an
 * activity runs under, enables the home icon, paints the bar's background from a theme, and
 * handles the menu items every screen has. Both applyTheme and updateTheme go through
 * actionBarBackground, which resolves the background in two steps: from the theme to its bar
 * style, then from that style to a drawable. Every member is static, and the private constructor
 * keeps the class from being instantiated.
 */
package com.mivorio.dev413647.app420111;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

/**
 * The screens' action bar: theme, home button and the items that every screen's menu shares.
 */
final class ActionBarHelper {
    private ActionBarHelper() {
    }

    /**
     * The theme the manifest gives the activity, or the application's when it gives none.
     */
    static int getTheme(Activity activity) {
        try {
            // ActivityInfo.getThemeResource already returns the application theme when the
            // activity entry sets none, so the catch only covers a component the package manager
            // cannot find.
            return activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).getThemeResource();
        } catch (PackageManager.NameNotFoundException e) {
            return activity.getApplicationInfo().theme;
        }
    }

    static void setHomeIcon(ActionBar actionBar, boolean homeAsUp, int icon) {
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setIcon(icon);
        // homeAsUp only switches the up caret. The home button stays enabled either way, so a tap
        // still reaches handleMenuItem as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    static void applyTheme(Activity activity, ActionBar actionBar, int theme) {
        actionBar.setBackgroundDrawable(actionBarBackground(activity, theme));
    }

    /**
     * Like applyTheme, reading the theme through the bar's themed context.
     */
    static void updateTheme(ActionBar actionBar, int theme) {
        actionBar.setBackgroundDrawable(actionBarBackground(actionBar.getThemedContext(), theme));
    }

    /**
     * Home opens the launcher screen, About shows dialog 0; false for any other item.
     */
    static boolean handleMenuItem(Activity activity, MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Home always goes to the dashboard, passing its simple class name with the app name
            // as the title, wherever the current screen sits.
            ActivityLauncher.launchActivityByName(activity, Dashboard.class.getSimpleName(), activity.getString(R.string.app_name));
            return true;
        }
        if (id == R.id.about) {
            // Id 0 is the dialog that DialogFactory.createDialog builds.
            activity.showDialog(0);
            return true;
        }
        return false;
    }

    /**
     * The background that the theme's action bar style names.
     */
    private static Drawable actionBarBackground(Context context, int theme) {
        TypedArray themeValues = context.obtainStyledAttributes(theme, new int[] {R.attr.actionBarStyle});
        int actionBarStyle = themeValues.getResourceId(0, 0);
        // The style id is copied out before recycle, because a recycled TypedArray must not be
        // read again.
        themeValues.recycle();
        TypedArray styleValues = context.obtainStyledAttributes(actionBarStyle, new int[] {android.R.attr.background});
        Drawable background = styleValues.getDrawable(0);
        // The drawable is held in a local so the second array can be recycled before the method
        // returns.
        styleValues.recycle();
        return background;
    }
}
