// Stand-in for the Google Mobile Ads SDK (AdMob): no ad network is reachable here.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/** An ad request, made from its builder's state. */
public class ara {
    final List<String> testDevices;

    public ara(arb builder) {
        testDevices = new ArrayList<>(builder.testDevices);
    }
}
