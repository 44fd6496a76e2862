/*
 * Runs Dashboard through Robolectric's lifecycle and checks its grid against the activity_000
 * title and icon arrays. It also checks that a tap on an entry starts the matching screen and how
 * DrawableIconLoader behaves: its cache, its loader thread and the recycling of the icon
 * TypedArray on destroy. ImageViewDrawableTarget is tested alone for its tag check. awaitIcons is
 * shared with AppHost because icons arrive on another thread and only reach the views once the
 * main looper runs.
 */
package com.mivorio.dev413647.app420111;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The launcher screen, started as Android starts it, and the icon rules it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void showsTheTwelveScreensInOrderWithTheirOwnIconsCachedOnesFirst() throws Exception {
        // The cache is seeded between create() and start(), so position 0 already has an entry
        // when the grid asks for icons; the test can then check that a cached drawable wins over
        // the resource icon.
        ActivityController<Dashboard> controller = Robolectric.buildActivity(Dashboard.class).create();
        controller.get().iconLoader.cache.putDrawable(0, new ColorDrawable(Color.RED));
        GridView grid = (GridView) controller.start().postCreate(null).resume().visible().get().findViewById(R.id.grid);
        awaitIcons(grid);

        TypedArray icons = resources.obtainTypedArray(R.array.activity_000_icons);
        String[] titles = resources.getStringArray(R.array.activity_000_titles);
        assertEquals(12, grid.getChildCount());
        for (int i = 0; i < 12; i++) {
            assertEquals(titles[i], ((TextView) grid.getChildAt(i).findViewById(R.id.title)).getText().toString());
            // Pixel (0,0) identifies each icon: position 0 must show the cached red, and every
            // other position the first pixel of its own resource bitmap.
            int expected = i == 0 ? Color.RED : ((BitmapDrawable) icons.getDrawable(i)).getBitmap().getPixel(0, 0);
            assertEquals(titles[i], expected, shownBitmap(grid, i).getPixel(0, 0));
        }
        // The cached ColorDrawable was kept as a 1x1 bitmap.
        assertEquals(1, shownBitmap(grid, 0).getWidth());
        // recycle hands the TypedArray back; it has to follow the last getDrawable call.
        icons.recycle();
    }

    @Test
    public void aViewRetaggedForANewerRequestKeepsItsNewerImage() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        Drawable newer = new ColorDrawable(Color.BLUE);
        view.setTag(5);
        new ImageViewDrawableTarget(view, 5).onDrawableLoaded(newer);
        view.setTag(5);
        // The tag is 5 both times. Target 5 matches and sets blue; target 3 does not match tag 5,
        // so its red is dropped and the blue drawable and tag 5 remain.
        new ImageViewDrawableTarget(view, 3).onDrawableLoaded(new ColorDrawable(Color.RED));

        assertSame(newer, view.getDrawable());
        assertEquals(5, view.getTag());
    }

    @Test
    public void tappingAnEntryOpensItsScreen() {
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        GridView grid = (GridView) dashboard.findViewById(R.id.grid);
        // Position 4 is the fifth launcher entry and must map to Website247042.
        shadowOf(grid).performItemClick(4);

        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Website247042.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void leavingRecyclesTheIconsAndReloadObtainsThemAgain() throws Exception {
        ActivityController<Dashboard> controller = Robolectric.buildActivity(Dashboard.class).setup();
        DrawableIconLoader loader = controller.get().iconLoader;
        // Held before destroy so the test can check that this same array, not a later one, was
        // recycled.
        TypedArray icons = loader.iconArrayRef.get();
        controller.pause().stop().destroy();

        // destroy must end the loader thread within 5 seconds; the recycle is only checked once it
        // has stopped.
        loader.loaderThread.join(5000);
        assertFalse(loader.loaderThread.isAlive());
        try {
            // Any call on a recycled TypedArray throws a RuntimeException, which is how the test
            // tells the array was recycled.
            icons.length();
            fail("the icon array was not recycled");
        } catch (RuntimeException expected) {
        }
        // After the recycle, reloadIcons must obtain a fresh array holding all 12 icons.
        loader.reloadIcons(resources);
        assertEquals(12, loader.iconArrayRef.get().length());
    }

    private static Bitmap shownBitmap(GridView grid, int position) {
        return ((BitmapDrawable) icon(grid, position).getDrawable()).getBitmap();
    }

    private static ImageView icon(GridView grid, int position) {
        return grid.getChildAt(position).findViewById(R.id.icon);
    }

    /** The icons load on the loader thread and are set on the main thread. */
    static void awaitIcons(GridView grid) throws InterruptedException {
        // Gives up after 10 seconds without failing; callers then see whatever icons have arrived.
        long deadline = System.currentTimeMillis() + 10000;
        // i only moves past a cell whose icon is set, so the loop waits on each cell in turn.
        for (int i = 0; i < grid.getChildCount() && System.currentTimeMillis() < deadline; ) {
            if (icon(grid, i).getDrawable() != null) {
                i++;
            } else {
                Thread.sleep(10);
                // Running the main looper delivers the posts that set loaded drawables on the
                // views.
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }
}
