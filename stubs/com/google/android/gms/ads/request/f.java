// Stand-in for the Google Mobile Ads SDK (AdMob): no ad network is reachable here.
package com.google.android.gms.ads.request;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/** The interstitial: shown, it closes at once, as by a user closing it. */
public class f {
    /** Whether loads fill: false, as with no network; only a test's own call sets it. */
    public static boolean fill = false;

    private AdListener listener;
    private boolean loaded;

    public f(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    /** Loads. */
    public void a(d request) {
        loaded = fill;
    }

    /** Whether it is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows. */
    public void b() {
        if (!loaded) return;
        loaded = false;
        if (listener != null) listener.c();
    }
}
