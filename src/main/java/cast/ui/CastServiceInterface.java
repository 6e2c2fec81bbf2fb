package cast.ui;

import android.os.IInterface;

/**
 * The cast service's binder interface, {@code com.google.android.gms.cast.internal.ICastService}.
 */
public interface CastServiceInterface extends IInterface {
}
