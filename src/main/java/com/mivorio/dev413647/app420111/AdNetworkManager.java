/*
 * Holds one static slot per ad network class and forwards activity lifecycle events to every slot
 * that is non-null. As an AdFallbackCallback, it also picks the next fallback network on request.
 * All slots start null, and in this class only leadBoltNetwork is ever assigned, lazily in
 * loadNextFallback. The fallback cursor currentFallbackIndex is shared static state: reset sets it
 * to 0, and each loadNextFallback call with a non-null view advances it by one before searching.
 * The three lifecycle methods visit the slots in the same fixed order, so the fields and all three
 * methods must be kept in step when a network is added.
 */
package com.mivorio.dev413647.app420111;

import android.app.Activity;
import android.view.View;

public final class AdNetworkManager implements AdFallbackCallback {


    /**
     * Forwards the start event in declaration order and skips null slots, so before any network
     * exists this does nothing.
     */
    static void onActivityStart(Activity activity) {
        if (adNetworkOne != null) {
            adNetworkOne.onActivityStart(activity);
        }
        if (AdNetworkManager.adNetworkTwo != null) {
            AdNetworkManager.adNetworkTwo.onActivityStart(activity);
        }
        if (AdNetworkManager.adNetworkThree != null) {
            AdNetworkManager.adNetworkThree.onActivityStart(activity);
        }
        if (AdNetworkManager.adNetworkFour != null) {
            AdNetworkManager.adNetworkFour.onActivityStart(activity);
        }
        if (AdNetworkManager.adNetworkFive != null) {
            AdNetworkManager.adNetworkFive.onActivityStart(activity);
        }
        if (AdNetworkManager.leadBoltNetwork != null) {
            AdNetworkManager.leadBoltNetwork.onActivityStart(activity);
        }
        if (AdNetworkManager.adNetworkSeven != null) {
            AdNetworkManager.adNetworkSeven.onActivityStart(activity);
        }
        if (AdNetworkManager.adNetworkEight != null) {
            AdNetworkManager.adNetworkEight.onActivityStart(activity);
        }
        if (AdNetworkManager.adNetworkNine != null) {
            AdNetworkManager.adNetworkNine.onActivityStart(activity);
        }
        if (AdNetworkManager.adNetworkTen != null) {
            AdNetworkManager.adNetworkTen.onActivityStart(activity);
        }
        if (AdNetworkManager.adNetworkEleven != null) {
            AdNetworkManager.adNetworkEleven.onActivityStart(activity);
        }
        if (AdNetworkManager.adNetworkTwelve != null) {
            AdNetworkManager.adNetworkTwelve.onActivityStart(activity);
        }
        if (AdNetworkManager.adNetworkThirteen != null) {
            AdNetworkManager.adNetworkThirteen.onActivityStart(activity);
        }
        if (AdNetworkManager.adNetworkFourteen != null) {
            AdNetworkManager.adNetworkFourteen.onActivityStart(activity);
        }
    }

    /**
     * Mirrors onActivityStart for the stop event, with the same slot order and null checks.
     */
    static void onActivityStop(Activity activity) {
        if (adNetworkOne != null) {
            adNetworkOne.onActivityStop(activity);
        }
        if (AdNetworkManager.adNetworkTwo != null) {
            AdNetworkManager.adNetworkTwo.onActivityStop(activity);
        }
        if (AdNetworkManager.adNetworkThree != null) {
            AdNetworkManager.adNetworkThree.onActivityStop(activity);
        }
        if (AdNetworkManager.adNetworkFour != null) {
            AdNetworkManager.adNetworkFour.onActivityStop(activity);
        }
        if (AdNetworkManager.adNetworkFive != null) {
            AdNetworkManager.adNetworkFive.onActivityStop(activity);
        }
        if (AdNetworkManager.leadBoltNetwork != null) {
            AdNetworkManager.leadBoltNetwork.onActivityStop(activity);
        }
        if (AdNetworkManager.adNetworkSeven != null) {
            AdNetworkManager.adNetworkSeven.onActivityStop(activity);
        }
        if (AdNetworkManager.adNetworkEight != null) {
            AdNetworkManager.adNetworkEight.onActivityStop(activity);
        }
        if (AdNetworkManager.adNetworkNine != null) {
            AdNetworkManager.adNetworkNine.onActivityStop(activity);
        }
        if (AdNetworkManager.adNetworkTen != null) {
            AdNetworkManager.adNetworkTen.onActivityStop(activity);
        }
        if (AdNetworkManager.adNetworkEleven != null) {
            AdNetworkManager.adNetworkEleven.onActivityStop(activity);
        }
        if (AdNetworkManager.adNetworkTwelve != null) {
            AdNetworkManager.adNetworkTwelve.onActivityStop(activity);
        }
        if (AdNetworkManager.adNetworkThirteen != null) {
            AdNetworkManager.adNetworkThirteen.onActivityStop(activity);
        }
        if (AdNetworkManager.adNetworkFourteen != null) {
            AdNetworkManager.adNetworkFourteen.onActivityStop(activity);
        }
    }

    /**
     * Mirrors onActivityStart for the destroy event, with the same slot order and null checks.
     */
    static void onActivityDestroy(Activity activity) {
        if (adNetworkOne != null) {
            adNetworkOne.onActivityDestroy(activity);

        }
        if (AdNetworkManager.adNetworkTwo != null) {
            AdNetworkManager.adNetworkTwo.onActivityDestroy(activity);

        }
        if (AdNetworkManager.adNetworkThree != null) {
            AdNetworkManager.adNetworkThree.onActivityDestroy(activity);

        }
        if (AdNetworkManager.adNetworkFour != null) {
            AdNetworkManager.adNetworkFour.onActivityDestroy(activity);

        }
        if (AdNetworkManager.adNetworkFive != null) {
            AdNetworkManager.adNetworkFive.onActivityDestroy(activity);

        }
        if (AdNetworkManager.leadBoltNetwork != null) {
            AdNetworkManager.leadBoltNetwork.onActivityDestroy(activity);

        }
        if (AdNetworkManager.adNetworkSeven != null) {
            AdNetworkManager.adNetworkSeven.onActivityDestroy(activity);

        }
        if (AdNetworkManager.adNetworkEight != null) {
            AdNetworkManager.adNetworkEight.onActivityDestroy(activity);

        }
        if (AdNetworkManager.adNetworkNine != null) {
            AdNetworkManager.adNetworkNine.onActivityDestroy(activity);

        }
        if (AdNetworkManager.adNetworkTen != null) {
            AdNetworkManager.adNetworkTen.onActivityDestroy(activity);

        }
        if (AdNetworkManager.adNetworkEleven != null) {
            AdNetworkManager.adNetworkEleven.onActivityDestroy(activity);

        }
        if (AdNetworkManager.adNetworkTwelve != null) {
            AdNetworkManager.adNetworkTwelve.onActivityDestroy(activity);

        }
        if (AdNetworkManager.adNetworkThirteen != null) {
            AdNetworkManager.adNetworkThirteen.onActivityDestroy(activity);

        }
        if (AdNetworkManager.adNetworkFourteen != null) {
            AdNetworkManager.adNetworkFourteen.onActivityDestroy(activity);
        }

    }

    /**
     * Slots are named by their position in the lifecycle order, not by type. For example,
     * adNetworkFive is typed AdNetworkTen and adNetworkTen is typed DisabledPopupNetwork, so go by
     * the declared type.
     */
    private static AdNetworkOne adNetworkOne = null;

    private static AdNetworkTwo adNetworkTwo = null;

    private static AdNetworkThree adNetworkThree = null;

    private static DisabledFallbackNetwork adNetworkFour = null;

    private static AdNetworkTen adNetworkFive = null;

    /**
     * Sixth slot. loadNextFallback creates it on first use and reuses it afterwards, so once it
     * exists the same instance also receives the lifecycle events above.
     */
    private static LeadBoltNetwork leadBoltNetwork = null;

    private static AdNetworkSeven adNetworkSeven = null;

    private static DisabledOfferNetwork adNetworkEight = null;

    private static AdNetworkNine adNetworkNine = null;

    private static DisabledPopupNetwork adNetworkTen = null;

    private static AdNetworkTwelve adNetworkEleven = null;

    private static DisabledVideoNetwork adNetworkTwelve = null;

    private static DisabledBannerNetwork adNetworkThirteen = null;

    private static AdNetworkFourteen adNetworkFourteen = null;


    /**
     * Constant false, so the check against index 6 in loadNextFallback alone decides whether
     * leadBoltNetwork is chosen. It also feeds maxFallbackIndex.
     */
    private final static boolean leadBoltDisabled = false;

    private final static boolean testMode = false;

    private static int networkIndex1 = -1;

    private static int networkIndex2 = -1;

    private static int networkIndex3 = -1;

    private static int networkIndex4 = -1;

    private static int networkIndex5 = -1;

    private static int networkIndex6 = 0;

    private static int networkIndex7 = -1;

    private static int networkIndex8 = -1;

    private static int networkIndex9 = -1;

    private static int networkIndex10 = -1;

    private static int networkIndex11 = -1;

    private static int networkIndex12 = -1;

    private static int networkIndex13 = -1;

    private static int networkIndex14 = -1;

    private static int networkIndex15 = -1;

    private static int networkIndex16 = -1;

    private static int networkIndex17 = -1;

    private static int networkIndex18 = -1;

    private static int networkIndex19 = -1;

    private static int networkIndex20 = -1;

    private static int networkIndex21 = -1;

    private static int networkIndex22 = -1;

    private static int networkIndex23 = -1;

    private static int networkIndex24 = -1;

    private static int networkIndex25 = -1;

    private static int networkIndex26 = -1;

    private static int networkIndex27 = -1;

    private static int networkIndex28 = -1;


    /**
     * Position of the last fallback step. It defaults to 0 and is compared against
     * maxFallbackIndex after each advance.
     */
    private static int currentFallbackIndex;

    private static boolean fallbackStarted = false;

    /**
     * Evaluates to 9, since leadBoltDisabled is false and max(0, 9) is 9. With the flag true,
     * max(1, 9) is still 9, so the search always covers indices up to 9.
     */
    private final static int maxFallbackIndex = Math.max(leadBoltDisabled ? 1 : 0, 9);


    static void init() {
    }

    @Override
    public final void reset() {
        // Rewinds the cursor so that the next loadNextFallback begins its search at index 1 again.
        AdNetworkManager.currentFallbackIndex = 0;
    }

    @Override
    public final void loadNextFallback(Activity activity, View view) {
        // A null view leaves the cursor unchanged, and nothing is loaded.
        if (view != null) {

            // The cursor moves one step before the search and is not set to the index the search
            // reaches, so each call starts one position further on.
            int index = AdNetworkManager.currentFallbackIndex + 1;
            AdNetworkManager.currentFallbackIndex = index;
            AdFallbackNetwork fallbackNetwork = null;

            // Only the LeadBolt slot, the sixth, can be picked; every other index is skipped
            while (index <= maxFallbackIndex) {
                // Trace after reset: call 1 starts at 1, skips 1 to 5, stops at 6 and picks
                // leadBoltNetwork. Calls 2 to 6 likewise reach 6. On call 7 the cursor is 7,
                // indices 7 to 9 are skipped, and the loop ends at 10 with nothing chosen; every
                // later call does the same until reset.
                if (AdNetworkManager.leadBoltDisabled || index != 6) {
                    index++;
                    continue;
                }
                if (leadBoltNetwork == null) {
                    leadBoltNetwork = new LeadBoltNetwork();
                }
                fallbackNetwork = leadBoltNetwork;
                break;
            }
            if (fallbackNetwork != null) {
                // The chosen network receives this manager as its callback and is flagged
                // usedAsFallback before it is asked to show.
                fallbackNetwork.callback = this;
                fallbackNetwork.usedAsFallback = true;
            }
            if (fallbackNetwork != null) {
                // The target comes from ViewFinder.findView, given the view and the network's
                // priority. A null result means no show attempt is made.
                View target = ViewFinder.findView(view, fallbackNetwork.getPriority());
                if (target != null) {
                    fallbackNetwork.canShowIn(activity, target);
                }
            }
        }
    }
}
