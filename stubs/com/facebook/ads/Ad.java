// Stand-in for the Facebook Audience Network SDK: no ad network is reachable here.
package com.facebook.ads;

/** An ad placement, handed to its listener's callbacks. */
public interface Ad {
}
