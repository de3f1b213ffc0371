// Stand-in for the Google Mobile Ads SDK (AdMob): no ad network is reachable here.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void onAdClosed() {
    }
}
