/*
 * Receiving side of ProgressPublisher: dispatchTransaction turns code 1 into reportProgress with
 * two longs and answers code 2 with the int from getProgress, leaving both methods to subclasses.
 */
package cast.ui;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class ProgressPublisherStub extends BinderStub implements ProgressPublisher {
    public ProgressPublisherStub() {
        super("com.google.android.gms.cast.framework.media.internal.IFetchBitmapTaskProgressPublisher");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // Java evaluates arguments left to right, so the first long read becomes done and
                // the second becomes total.
                this.reportProgress(data.readLong(), data.readLong());
                reply.writeNoException();
                break;
            case 2:
                final int progress = this.getProgress();
                reply.writeNoException();
                reply.writeInt(progress);
                break;
            default:
                // Unknown codes return false to mark the transaction as not handled here.
                return false;
        }
        return true;
    }
}
