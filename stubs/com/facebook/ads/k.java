// Stand-in for the Facebook Audience Network SDK: no ad network is reachable here.
package com.facebook.ads;

/** Its simple name serves as a log tag. */
public class k {
}
