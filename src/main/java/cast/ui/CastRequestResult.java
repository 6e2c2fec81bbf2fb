package cast.ui;

import com.google.android.gms.common.api.Status;

/**
 * Abstract holder for a pending Cast API call.
 */
public abstract class CastRequestResult<R extends com.google.android.gms.common.api.i_2> extends com.google.android.gms.common.api.internal.c_2.a_2<R, CastServiceClient> {
    /**
     * @param client used while making the call to the service
     */
    public CastRequestResult(com.google.android.gms.common.api.f_2 client) {
        super(com.google.android.gms.cast.e_2.a, client);
    }

    public final void onFailed(int statusCode) {
        b(a(new Status(statusCode)));
    }
}
