// Stand-in for the Facebook Audience Network SDK: no ad network is reachable here.
package com.facebook.ads;

public class AdSize {
    /** The standard banner. */
    public static final AdSize d = new AdSize();
}
