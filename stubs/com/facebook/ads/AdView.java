// Stand-in for the Facebook Audience Network SDK: no ad network is reachable here.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner: an empty view that answers its load as AudienceNetworkAds.fill says. */
public class AdView extends View implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Answers at once, unlike the SDK's asynchronous network load.
     */
    public void loadAd() {
        AudienceNetworkAds.load(this, listener);
    }

    public void destroy() {
        listener = null;
    }
}
