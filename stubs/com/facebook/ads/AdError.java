// Stand-in for the Facebook Audience Network SDK: no ad network is reachable here.
package com.facebook.ads;

/** Why a load failed. */
public class AdError {
    private final String message;

    /**
     * Unlike the SDK's AdError, this one carries no error code.
     */
    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
