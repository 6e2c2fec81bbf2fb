/*
 * Client side of BitmapFetchTask: writes the Uri into a parcel, sends it as transaction code 1,
 * and reads the Bitmap back from the reply.
 */
package cast.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BitmapFetchTaskProxy extends RemoteProxy implements BitmapFetchTask {
    BitmapFetchTaskProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.media.internal.IFetchBitmapTask");
    }

    @Override
    public final Bitmap fetchBitmap(Uri imageUri) throws RemoteException {
        Parcel parcel = this.obtainData();
        ParcelUtils.writeParcelable(parcel, imageUri);
        // The reply parcel replaces the request reference, so the recycle below releases the
        // reply.
        parcel = this.transactAndReadReply(1, parcel);
        Bitmap bitmap = ParcelUtils.readParcelable(parcel, Bitmap.CREATOR);
        // Recycling happens after the Bitmap is read, since reading needs the parcel's data.
        parcel.recycle();
        return bitmap;
    }
}
