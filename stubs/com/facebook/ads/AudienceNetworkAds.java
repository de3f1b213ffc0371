// Stand-in for the Facebook Audience Network SDK: no ad network is reachable here.
package com.facebook.ads;

import android.content.Context;

/** The SDK's entry point. */
public class AudienceNetworkAds {
    /** Whether loads fill: false, as with no network; only a test's own call sets it. */
    public static boolean fill = false;

    /** The stand-in has nothing to set up. */
    public static void initialize(Context context) {
    }

    /** Answers a load: loaded when filled, else onError with no fill. */
    static boolean load(Ad ad, AdListener listener) {
        // Callbacks run before the load returns, unlike a network load.
        if (listener != null) {
            if (fill) listener.onAdLoaded(ad);
            else listener.onError(ad, new AdError("No fill"));
        }
        return fill;
    }
}
