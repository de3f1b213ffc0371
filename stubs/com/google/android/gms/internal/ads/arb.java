// Stand-in for the Google Mobile Ads SDK (AdMob): no ad network is reachable here.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/** The ad request builder's state. */
public class arb {
    final List<String> testDevices = new ArrayList<>();

    /** Adds a test device. */
    public void b(String deviceHash) {
        testDevices.add(deviceHash);
    }
}
