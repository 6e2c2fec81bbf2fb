/*
 * Factory handed to the API definition in CastApiClient. Its a method builds a CastServiceClient
 * from the context, looper, settings and callbacks, and ignores the options argument.
 */
package cast.ui;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.f_2;
import com.google.android.gms.common.internal.c_2;

final class CastClientBuilder extends a_2.a_3 {
    @Override
    public final a_2.f_2 a(final Context context, final Looper looper, final c_2 clientSettings, final Object options, final f_2.b_2 connectionCallbacks, final f_2.c_2 connectionFailedListener) {
        return new CastServiceClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
