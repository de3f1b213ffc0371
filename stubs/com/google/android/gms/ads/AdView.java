// Stand-in for the Google Mobile Ads SDK (AdMob): no ad network is reachable here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A banner inflated from layouts: an empty view, as no ad ever fills it here. */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the request; the real banner loads an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
