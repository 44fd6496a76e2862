/*
 * Tests ActivityLauncher's two entry points and InterstitialAdListener. A simple name is resolved
 * to a class in this package: an Activity is started with FLAG_ACTIVITY_CLEAR_TOP, another class
 * is instantiated and its runIntent is called, and an unknown name does nothing. The listener test
 * drives InterstitialController's currentAd and pendingStep by hand to show when the kept launch
 * runs once and when it is dropped.
 */
package com.mivorio.dev413647.app420111;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Launching by name and by intent, through the interstitial that the ad stand-in never fills.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityLauncherTest {
    /**
     * Static so that the RunIntentTarget the launcher creates by reflection, which the test never
     * holds, can report back; the test that reads it clears it first.
     */
    static final List<Activity> runIntentCalls = new ArrayList<>();

    /** Not an Activity: the launcher instantiates it and invokes each runIntent. */
    public static class RunIntentTarget {
        public void runIntent(Activity activity) {
            runIntentCalls.add(activity);
        }

        /**
         * This overload records nothing, so runIntentCalls shows only calls to the Activity
         * overload.
         */
        public void runIntent(Context context) {
            throw new IllegalStateException("swallowed by the launcher");
        }
    }

    /**
     * setup() creates, starts and resumes the activity, so the activities it starts are queued for
     * shadowOf(activity).getNextStartedActivity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void launchesAScreenByNameWithClearTop() {
        // Only the simple name is passed; the assertion below expects it to resolve to the class
        // of that name in this package.
        ActivityLauncher.launchActivityByName(activity, "Website247028", "Some title");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Website247028.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void launchesAnIntent() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/"));
        ActivityLauncher.launchIntent(activity, intent);

        assertSame(intent, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void otherClassesGetRunIntentAndUnknownOnesNothing() {
        runIntentCalls.clear();
        // The $ form is the nested class's binary name relative to the package, written the same
        // way as the screen names.
        ActivityLauncher.launchActivityByName(activity, "ActivityLauncherTest$RunIntentTarget", "Target");
        assertEquals(List.of(activity), runIntentCalls);

        ActivityLauncher.launchActivityByName(activity, "NoSuchScreen", "Nothing");
        // An unknown name must neither throw nor start anything, so the queue of started
        // activities is still empty.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void interstitialListenerRunsTheKeptLaunchOnceOrDropsIt() {
        List<String> runs = new ArrayList<>();
        InterstitialController controller = new InterstitialController();
        InterstitialAdListener listener = new InterstitialAdListener(controller);

        controller.pendingStep = () -> runs.add("closed");
        listener.onAdClosed();
        // The second close runs nothing: the listener must clear pendingStep once it has run it,
        // so runs holds one entry.
        listener.onAdClosed();
        assertEquals(List.of("closed"), runs);

        controller.currentAd = new InterstitialAd(activity);
        controller.pendingStep = () -> runs.add("failed");
        // 3 is the no-fill code that InterstitialAd.loadAd passes in this build. A failure clears
        // currentAd and still runs the kept step, giving two entries.
        listener.onAdFailedToLoad(3);
        assertNull(controller.currentAd);
        assertEquals(List.of("closed", "failed"), runs);

        controller.currentAd = new InterstitialAd(activity);
        controller.pendingStep = () -> runs.add("dropped");
        // Leaving the app clears the ad and drops the kept step, so the close that follows finds
        // nothing and runs stays at two entries.
        listener.onAdLeftApplication();
        listener.onAdClosed();
        assertNull(controller.currentAd);
        assertEquals(List.of("closed", "failed"), runs);
    }
}
