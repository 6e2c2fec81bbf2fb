package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.f_2;

import feature.ApiFeature;

/**
 * Stand-in for the services app's service client base (not available here, and not rebuilt): on
 * connect it binds the intent action l() in the services app's package and turns the binder it
 * receives into the service interface with a(IBinder).
 */
public abstract class g_2 implements a_2.f_2 {
    private final Context context;
    private IInterface service;

    /**
     * Never calls the connection callbacks or failure listener, which the services app's client
     * notifies.
     */
    protected g_2(final Context context, final Looper looper, final int serviceId, final c_2 clientSettings,
            final f_2.b_2 connectionCallbacks, final f_2.c_2 connectionFailedListener) {
        this.context = context;
    }

    protected abstract String l();

    protected abstract String n();

    public abstract int j();

    public abstract IInterface a(IBinder binder);

    public abstract ApiFeature[] t();

    @Override
    public void connect() {
        final Intent intent = new Intent(l()).setPackage("com.google.android.gms");
        context.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(final ComponentName name, final IBinder binder) {
                service = a(binder);
            }

            @Override
            public void onServiceDisconnected(final ComponentName name) {
                service = null;
            }
        }, Context.BIND_AUTO_CREATE);
    }

    /** The service interface, or null while not connected. */
    public IInterface getService() {
        return service;
    }
}
