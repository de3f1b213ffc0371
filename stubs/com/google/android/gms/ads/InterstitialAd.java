// Stand-in for the Google Mobile Ads SDK (AdMob): no ad network is reachable here.
package com.google.android.gms.ads;

import android.content.Context;

/** The interstitial: shown, it closes at once, as by a user closing it. */
public class InterstitialAd {
    /** Whether loads fill: false, as with no network; only a test's own call sets it. */
    public static boolean fill = false;

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Sets loaded at once from fill and ignores the request; the SDK's load completes later.
     */
    public void loadAd(AdRequest request) {
        loaded = fill;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        if (listener != null) listener.onAdClosed();
    }
}
