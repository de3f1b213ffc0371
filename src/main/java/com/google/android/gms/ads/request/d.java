package com.google.android.gms.ads.request;

import com.google.android.gms.internal.ads.ara;
import com.google.android.gms.internal.ads.arb;

/**
 * Built only through nested builder a, since the constructor is private; a() always returns the
 * same ara.
 */
public final class d {
    private final ara request;

    public static final class a {
        private final arb state = new arb();

        public final a a(String deviceHash) {
            this.state.b(deviceHash);
            return this;
        }

        public final d a() {
            return new d(this);
        }
    }

    private d(a builder) {
        this.request = new ara(builder.state);
    }

    public final ara a() {
        return this.request;
    }
}
