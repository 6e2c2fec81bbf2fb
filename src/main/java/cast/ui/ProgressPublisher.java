package cast.ui;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Remote interface the bitmap fetch uses to publish progress.
 */
public interface ProgressPublisher extends IInterface {
    void reportProgress(long i, long j) throws RemoteException;
    int getProgress() throws RemoteException;
}
