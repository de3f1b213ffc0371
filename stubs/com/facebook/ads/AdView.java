// Stand-in for the Facebook Audience Network SDK: no ad network is reachable here.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner: an empty view that answers its load as g.fill says. */
public class AdView extends View implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads. */
    public void a() {
        g.load(this, listener);
    }

    /** Destroys. */
    public void b() {
        listener = null;
    }
}
