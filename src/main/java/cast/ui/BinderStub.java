package cast.ui;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Local side of a binder interface: attaches itself under its descriptor and hands each call,
 * once its interface token is checked, to {@link #dispatchTransaction}.
 */
public class BinderStub extends Binder implements IInterface {

    public BinderStub(final String descriptor) {
        // With this attached, queryLocalInterface returns this object to callers in the same
        // process.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected final boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags)
            throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are platform transactions, which Binder answers
        // itself.
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws SecurityException when the caller's token is not this descriptor.
        data.enforceInterface(getInterfaceDescriptor());
        return dispatchTransaction(code, data, reply, flags);
    }

    /**
     * Answers one call; false when the code is not known.
     */
    protected boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags)
            throws RemoteException {
        // Subclasses override this; the base knows no codes.
        return false;
    }
}
