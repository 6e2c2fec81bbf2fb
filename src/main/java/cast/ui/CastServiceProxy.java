package cast.ui;

import android.os.IBinder;

/**
 * Calls the cast service in another process.
 */
public final class CastServiceProxy extends RemoteProxy implements CastServiceInterface {
    CastServiceProxy(final IBinder binder) {
        // Each request from obtainData carries this descriptor as its token.
        super(binder, "com.google.android.gms.cast.internal.ICastService");
    }
}
