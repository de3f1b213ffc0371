package com.google.android.gms.ads.request;

import com.google.android.gms.internal.ads.ara;
import com.google.android.gms.internal.ads.arb;

/**
 * Built only through nested builder a, since the constructor is private; a() always returns the
 * same ara.
 */
public final class d {
    private final ara a_4;

    public static final class a {
        private final arb a = new arb();

        public final a a(String string) {
            this.a.b(string);
            return this;
        }

        public final d a() {
            return new d(this);
        }
    }

    private d(a builder) {
        this.a_4 = new ara(builder.a);
    }

    public final ara a() {
        return this.a_4;
    }
}
