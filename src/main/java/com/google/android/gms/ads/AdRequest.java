/*
 * Gathers test-device hashes in an arb through the fluent Builder. Each build call wraps the
 * Builder's current state in a new AdRequest, so one Builder can yield several requests.
 */
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.ara;
import com.google.android.gms.internal.ads.arb;

/**
 * Built only through nested Builder, since the constructor is private; a() always returns the
 * same ara.
 */
public final class AdRequest {
    private final ara request;

    public static final class Builder {
        private final arb state = new arb();

        /**
         * Returns this so that calls chain, as in new Builder().addTestDevice(hash).build().
         */
        public final Builder addTestDevice(String deviceHash) {
            this.state.b(deviceHash);
            return this;
        }

        public final AdRequest build() {
            return new AdRequest(this);
        }
    }

    private AdRequest(Builder builder) {
        this.request = new ara(builder.state);
    }

    public final ara a() {
        return this.request;
    }
}
