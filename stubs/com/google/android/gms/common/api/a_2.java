package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.c_2;

/**
 * Stand-in for the services app's API description (not available here, and not rebuilt): its name,
 * the builder of its client and the client's key.
 */
public class a_2<O> {
    private final a_3<?, O> clientBuilder;

    public <C extends f_2> a_2(final String name, final a_3<C, O> clientBuilder, final g_2<C> clientKey) {
        // Drops name and key, which the services app's API keeps.
        this.clientBuilder = clientBuilder;
    }

    a_3<?, O> getClientBuilder() {
        return clientBuilder;
    }

    /** Key of a client type. */
    public static final class g_2<C extends f_2> {
    }

    /** Builds the API's client. */
    public abstract static class a_3<T extends f_2, O> {
        public abstract T a(Context context, Looper looper, c_2 clientSettings, O options,
                com.google.android.gms.common.api.f_2.b_2 connectionCallbacks,
                com.google.android.gms.common.api.f_2.c_2 connectionFailedListener);
    }

    /** The API's client. */
    public interface f_2 {
        void connect();
    }
}
