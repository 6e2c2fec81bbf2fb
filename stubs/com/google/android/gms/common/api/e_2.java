package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.internal.c_2;

/**
 * Stand-in for the services app's API object (not available here, and not rebuilt): builds its
 * client with the API's builder and the given settings, and connects it.
 */
public class e_2<O> {
    private final com.google.android.gms.common.api.a_2.f_2 client;

    public e_2(final Context context, final com.google.android.gms.common.api.a_2<O> api, final O options,
            final c_2 settings) {
        client = api.getClientBuilder().a(context, context.getMainLooper(), settings, options, null, null);
        // Connects at once; the services app connects its client lazily.
        client.connect();
    }

    public com.google.android.gms.common.api.a_2.f_2 getClient() {
        return client;
    }

    /** The API as the subclasses name it, with the default settings. */
    public static class a_2<O> extends com.google.android.gms.common.api.a_2<O> {
        public static final c_2 a = new c_2();

        public <C extends f_2> a_2(final String name, final a_3<C, O> clientBuilder, final g_2<C> clientKey) {
            super(name, clientBuilder, clientKey);
        }
    }
}
