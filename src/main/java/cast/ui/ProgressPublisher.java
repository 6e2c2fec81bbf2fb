/*
 * Binder interface for reporting fetch progress as done and total counts and for reading back an
 * int progress value.
 */
package cast.ui;

import android.os.IInterface;
import android.os.RemoteException;

public interface ProgressPublisher extends IInterface {
    void reportProgress(long done, long total) throws RemoteException;
    int getProgress() throws RemoteException;
}
