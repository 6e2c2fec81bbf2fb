package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.f_2;
import com.google.android.gms.common.api.i_2;

/**
 * Stand-in for the services app's pending API calls (not available here, and not rebuilt).
 */
public final class c_2 {

    /** A pending call of an API: a(Status) makes its failed result, b(R) sets its result. */
    public abstract static class a_2<R extends i_2, A extends com.google.android.gms.common.api.a_2.f_2> {
        private volatile R result;

        protected a_2(final com.google.android.gms.common.api.a_2<?> api, final f_2 client) {
        }

        protected abstract R a(Status status);

        public final void b(final R result) {
            this.result = result;
        }

        /** The result once set, else null. */
        public final R getResult() {
            return result;
        }
    }
}
