/*
 * Tests each screen behaviour across all twelve Website activities, one loop per test. The
 * behaviours are the choice of start page, action bar setup and the refresh item's progress, back
 * navigation, the download and geolocation clients, the home and about items, and passing
 * lifecycle events to the ad networks. Screens are reached only through shared ids and by
 * reflection on fields of each class, so every screen must have webView1 and declare
 * actionBarTheme, refreshItem and geolocationEnabled under those names. @After empties the ad slot
 * because slots are static.
 */
package com.mivorio.dev413647.app420111;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.actionbarsherlock.view.MenuItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The twelve screens, under their three sets of helper names, each job looped over all of them.
 */
@RunWith(RobolectricTestRunner.class)
public class WebsiteScreensTest {
    /**
     * Every test loops over this list, so a screen missing from it goes untested.
     */
    static final List<Class<? extends Activity>> SCREENS = List.of(
            Website247027.class, Website247028.class, Website247029.class, Website247040.class,
            Website247042.class, Website247050.class, Website247066.class, Website247069.class,
            Website247072.class, Website247073.class, Website247076.class, Website247078.class);

    /**
     * The extra holds a page path. A non-empty path is opened from the android_asset folder named
     * after the screen; an empty one makes the screen fall back to its own web address.
     */
    private static final String NAVIGATION_PAGE = "com.mivorio.dev413647.app420111.NAVIGATION_PAGE";

    @After
    public void emptyAdSlots() throws Exception {
        AdNetworkManagerTest.setSlot("adNetworkOne", null);
    }

    @Test
    public void opensItsPageFromTheExtraThenSavedStateThenItsAddress() {
        for (Class<? extends Activity> screen : SCREENS) {
            String name = screen.getSimpleName();
            ActivityController<? extends Activity> opened = Robolectric.buildActivity(screen, page("/about.html")).setup();
            WebView fromExtra = webView(opened.get());
            // For example, /about.html on Website247050 must open about.html inside the asset
            // folder Website247050.
            assertEquals("file:///android_asset/" + name + "/about.html", fromExtra.getUrl());

            shadowOf(fromExtra).pushEntryToHistory("https://example.com/visited");
            Bundle saved = new Bundle();
            opened.saveInstanceState(saved);
            // A non-null view hierarchy bundle shows that saving went through Activity's own
            // onSaveInstanceState.
            assertNotNull(name, saved.getBundle("android:viewHierarchyState"));
            // The restored screen is built without the extra, so the visited URL can only come
            // from the saved bundle.
            WebView restored = webView(Robolectric.buildActivity(screen).setup(saved).get());
            assertEquals(name, "https://example.com/visited", restored.getUrl());

            WebView fromAddress = webView(Robolectric.buildActivity(screen, page("")).setup().get());
            // With an empty extra the address is the example.com host plus the lower-cased simple
            // name, e.g. website247050 for Website247050.
            assertEquals(name, "https://example.com/" + name.toLowerCase(), fromAddress.getUrl());
        }
    }

    @Test
    public void actionBarHasHomeIconThemeRefreshAndLoadingProgress() throws Exception {
        for (Class<? extends Activity> screen : SCREENS) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).create();
            Activity activity = controller.get();
            WebView webView = webView(activity);
            WebViewClient client = shadowOf(webView).getWebViewClient();
            // The page start is fired before start and resume, so the progress bar found later
            // must come from the flag the page client set.
            client.onPageStarted(webView, "https://example.com/", null);
            controller.start().postCreate(null).resume().visible();

            // Read by reflection, so each screen must declare a field named actionBarTheme holding
            // the Sherlock light theme.
            assertEquals(R.style.Theme_Sherlock_Light, field(activity, "actionBarTheme"));
            ImageView home = activity.getWindow().getDecorView().findViewById(android.R.id.home);
            assertEquals(R.drawable.button_grid, shadowOf(home.getDrawable()).getCreatedFromResId());

            MenuItem refresh = (MenuItem) field(activity, "refreshItem");
            assertTrue(screen.getSimpleName(), refresh.getActionView() instanceof ProgressBar);
            client.onPageFinished(webView, "https://example.com/");
            // A finished load removes the action view and a new start puts a ProgressBar back, so
            // the item switches both ways.
            assertNull(refresh.getActionView());
            client.onPageStarted(webView, "https://example.com/", null);
            assertTrue(refresh.getActionView() instanceof ProgressBar);

            shadowOf(activity).clickMenuItem(R.id.refresh);
            // One click gives exactly one reload on this screen's WebView.
            assertEquals(1, shadowOf(webView).getReloadInvocations());
        }
    }

    @Test
    public void backWalksHistoryThenLeaves() {
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            ShadowWebView webView = shadowOf(webView(activity));
            // setCanGoBack only sets what the shadow answers; goBack is counted, not performed.
            webView.setCanGoBack(true);
            // Both key down and key up are sent, so the screen is reached whichever event it
            // handles back on.
            pressBack(activity);
            assertEquals(1, webView.getGoBackInvocations());
            assertFalse(activity.isFinishing());

            webView.setCanGoBack(false);
            pressBack(activity);
            // The count stays at 1: with no history, back finishes the activity instead of calling
            // goBack.
            assertEquals(1, webView.getGoBackInvocations());
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }

    @Test
    public void downloadOpensItsUrlAndGeolocationFollowsTheScreen() throws Exception {
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            ShadowWebView webView = shadowOf(webView(activity));
            webView.getDownloadListener().onDownloadStart("https://example.com/file.pdf", "agent", "", "application/pdf", 10);
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Uri.parse("https://example.com/file.pdf"), view.getData());

            List<Boolean> answers = new ArrayList<>();
            // Records only the allow answer; origin and retain are not checked here.
            GeolocationPermissions.Callback callback = (origin, allow, retain) -> answers.add(allow);
            webView.getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.com", callback);
            screen.getDeclaredField("geolocationEnabled").setBoolean(activity, true);
            // The field is changed on the live activity between prompts, and the answers must go
            // from false to true, so the chrome client reads the field at each prompt.
            webView.getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.com", callback);
            assertEquals(screen.getSimpleName(), List.of(false, true), answers);
        }
    }

    @Test
    public void homeOpensTheLauncherAndAboutShowsNameAndVersion() {
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            shadowOf(activity).clickMenuItem(android.R.id.home);
            Intent home = shadowOf(activity).getNextStartedActivity();
            assertEquals(Dashboard.class.getName(), home.getComponent().getClassName());
            assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

            shadowOf(activity).clickMenuItem(R.id.about);
            // Dialog id 0 shows the about box is opened through showDialog(0).
            assertEquals(Integer.valueOf(0), shadowOf(activity).getLastShownDialogId());
            AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("App 420111", shadowOf(about).getTitle().toString());
            assertEquals("1.0", shadowOf(about).getMessage().toString());
            about.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Running the main looper lets the dismissal that the positive button triggers finish
            // before isShowing is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(about.isShowing());
        }
    }

    @Test
    public void startStopAndDestroyReachTheAdNetworks() throws Exception {
        List<String> calls = new ArrayList<>();
        // One setSlot serves every screen because slots are static; calls is cleared per screen so
        // each assertion sees only that screen's events.
        AdNetworkManagerTest.setSlot("adNetworkOne", new AdNetworkManagerTest.RecordingNetworkOne(calls));
        for (Class<? extends Activity> screen : SCREENS) {
            calls.clear();
            // pause is not recorded, so each screen must pass exactly start, stop and destroy, in
            // that order.
            Robolectric.buildActivity(screen).setup().pause().stop().destroy();
            assertEquals(screen.getSimpleName(), List.of("start", "stop", "destroy"), calls);
        }
    }

    private static Intent page(String page) {
        return new Intent().putExtra(NAVIGATION_PAGE, page);
    }

    private static WebView webView(Activity activity) {
        return activity.findViewById(R.id.webView1);
    }

    private static Object field(Activity activity, String name) throws Exception {
        // getDeclaredField finds only fields declared on the screen class itself, not inherited
        // ones.
        Field field = activity.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(activity);
    }

    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
