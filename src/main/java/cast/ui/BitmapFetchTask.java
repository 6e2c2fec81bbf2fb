/*
 * Declares a binder interface whose one call takes an image Uri and returns a Bitmap.
 * Stub.asInterface turns a raw IBinder into a usable object: the in-process implementation when
 * the descriptor matches locally, otherwise a BitmapFetchTaskProxy that marshals the call.
 */
package cast.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface BitmapFetchTask extends IInterface {
    Bitmap fetchBitmap(Uri imageUri) throws RemoteException;

    abstract class Stub extends BinderStub implements BitmapFetchTask {
        // Returns the local implementation when the binder lives in this process, otherwise a proxy.
        public static BitmapFetchTask asInterface(IBinder binder) {
            // A null binder gives a null interface rather than a proxy.
            if (binder == null) return null;
            final IInterface queriedLocalInterface = binder.queryLocalInterface("com.google.android.gms.cast.framework.media.internal.IFetchBitmapTask");
            if (queriedLocalInterface instanceof BitmapFetchTask) {
                return (BitmapFetchTask) queriedLocalInterface;
            }
            return new BitmapFetchTaskProxy(binder);
        }

        protected Stub() {
            // This descriptor must equal the one queried in asInterface and used by the proxy.
            super("com.google.android.gms.cast.framework.media.internal.IFetchBitmapTask");
        }
    }
}
