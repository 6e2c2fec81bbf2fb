package cast.ui;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Calling side of a binder interface.
 */
public class RemoteProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public RemoteProxy(final IBinder remote, final String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * A request parcel that already holds the interface token.
     */
    public final Parcel obtainData() {
        final Parcel data = Parcel.obtain();
        // The stub's enforceInterface checks this token before dispatching.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Sends the request, recycles it and returns the reply, past its exception header; the caller
     * recycles the reply.
     */
    public final Parcel transactAndReadReply(final int code, final Parcel data) throws RemoteException {
        final Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes the call synchronous: it returns once the reply is filled.
            remote.transact(code, data, reply, 0);
            // Throws here the exception the remote side wrote in its reply.
            reply.readException();
        } finally {
            // The request is recycled even when the call throws.
            data.recycle();
        }
        return reply;
    }
}
