/*
 * Tests AdNetworkManager's static network slots by writing them through reflection. Activity
 * start, stop and destroy are passed to every slot that holds a network, in slot order, and empty
 * slots are skipped. loadNextFallback offers the view to a fallback network and moves a static
 * fallback index. Because slots and index are static and outlive a test, @After empties the slots
 * and resets the index; WebsiteScreensTest reuses setSlot and RecordingNetworkOne.
 */
package com.mivorio.dev413647.app420111;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdNetworkManagerTest {
    /**
     * reset() is called on a fresh instance yet zeroes the index that fallbackIndex reads with
     * getInt(null), so the index is shared by every manager.
     */
    @After
    public void emptySlots() throws Exception {
        setSlot("adNetworkOne", null);
        setSlot("adNetworkFourteen", null);
        setSlot("leadBoltNetwork", null);
        new AdNetworkManager().reset();
    }

    @Test
    public void lifecycleCallsReachEverySetSlotAndSkipEmptyOnes() throws Exception {
        List<String> calls = new ArrayList<>();
        setSlot("adNetworkOne", new RecordingNetworkOne(calls));
        // Only start is overridden here. The expected order, start before fourteen start, shows
        // adNetworkOne is reached before adNetworkFourteen.
        setSlot("adNetworkFourteen", new AdNetworkFourteen() {
            @Override
            void onActivityStart(Activity activity) {
                calls.add("fourteen start");
            }
        });
        // Built but never created: the manager's static calls are made directly, not through
        // Robolectric's lifecycle.
        Activity activity = Robolectric.buildActivity(Activity.class).get();

        AdNetworkManager.onActivityStart(activity);
        AdNetworkManager.onActivityStop(activity);
        AdNetworkManager.onActivityDestroy(activity);

        assertEquals(List.of("start", "fourteen start", "stop", "destroy"), calls);
    }

    @Test
    public void fallbackIndexAdvancesPerViewAndResetsToZero() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        AdNetworkManager manager = new AdNetworkManager();
        View view = new View(activity);
        view.setId(0);
        List<View> shownIn = new ArrayList<>();
        LeadBoltNetwork leadBolt = new LeadBoltNetwork() {
            @Override
            protected boolean canShowIn(Activity activity, View target) {
                // List.add always returns true, so this adapter always reports it can show and
                // records the view it was offered.
                return shownIn.add(target);
            }
        };
        setSlot("leadBoltNetwork", leadBolt);

        manager.loadNextFallback(activity, view);
        assertEquals(List.of(view), shownIn);
        // The manager passes itself to the network as its callback and marks the network as used
        // as fallback.
        assertSame(manager, leadBolt.callback);
        assertTrue(leadBolt.usedAsFallback);
        manager.loadNextFallback(activity, view);
        assertEquals(2, fallbackIndex());
        // Two calls with a view leave the index at 2; a call with a null view leaves it at 2, so a
        // null target does not advance it.
        manager.loadNextFallback(activity, null);
        assertEquals(2, fallbackIndex());
        manager.reset();
        assertEquals(0, fallbackIndex());
    }

    private static int fallbackIndex() throws Exception {
        Field index = AdNetworkManager.class.getDeclaredField("currentFallbackIndex");
        index.setAccessible(true);
        return index.getInt(null);
    }

    /**
     * Passing null as the target of Field.set writes the static field; passing a null network
     * empties the slot.
     */
    static void setSlot(String name, AdFallbackNetwork network) throws Exception {
        Field slot = AdNetworkManager.class.getDeclaredField(name);
        slot.setAccessible(true);
        slot.set(null, network);
    }

    /** Sits in the first slot and records the lifecycle calls that reach it. */
    static final class RecordingNetworkOne extends AdNetworkOne {
        private final List<String> calls;

        RecordingNetworkOne(List<String> calls) {
            this.calls = calls;
        }

        @Override
        void onActivityStart(Activity activity) {
            calls.add("start");
        }

        @Override
        void onActivityStop(Activity activity) {
            calls.add("stop");
        }

        @Override
        void onActivityDestroy(Activity activity) {
            calls.add("destroy");
        }
    }
}
