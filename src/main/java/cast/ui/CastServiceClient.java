/*
 * Binds to the cast device controller service and turns the returned binder into a callable
 * interface. The string overrides supply the bind action and interface descriptor that the base
 * class g_2 uses. A binder that already holds a CastServiceInterface in this process is used
 * directly; any other binder is wrapped in a CastServiceProxy.
 */
package cast.ui;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.f_2;
import com.google.android.gms.common.internal.c_2;
import com.google.android.gms.common.internal.g_2;

import feature.ApiFeature;

public final class CastServiceClient extends g_2 {
    public CastServiceClient(final Context context, final Looper looper, final c_2 clientSettings, final f_2.b_2 connectionCallbacks, final f_2.c_2 connectionFailedListener) {
        super(context, looper, 161, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    protected final String l() {
        return "com.google.android.gms.cast.service.BIND_CAST_DEVICE_CONTROLLER_SERVICE";
    }

    @Override
    protected final String n() {
        return "com.google.android.gms.cast.internal.ICastService";
    }

    @Override
    public final int j() {
        return 12451000;
    }

    @Override
    public final IInterface a(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        // Looks up a same-process implementation under the same descriptor that n() returns. Keep
        // both strings identical, or the local path is never taken and every call goes through the
        // proxy.
        final IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.cast.internal.ICastService");
        if (localInterface instanceof CastServiceInterface) {
            return (CastServiceInterface) localInterface;
        }
        return new CastServiceProxy(binder);
    }

    @Override
    public final ApiFeature[] t() {
        return com.google.android.gms.cast.t_2.a;
    }
}
