// Stand-in for the Facebook Audience Network SDK: no ad network is reachable here.
package com.facebook.ads;

import android.content.Context;

/** A full-screen ad: shown, it is displayed and dismissed at once, as by a user closing it. */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Loads. */
    public void a() {
        loaded = g.load(this, listener);
    }

    /** Destroys. */
    public void b() {
        listener = null;
        loaded = false;
    }

    /** Whether it is loaded. */
    public boolean c() {
        return loaded;
    }

    /** Shows. */
    public void d() {
        if (!loaded) return;
        loaded = false;
        if (listener != null) {
            listener.d(this);
            listener.e(this);
        }
    }
}
