package parcel;

import android.os.Parcelable;

/**
 * Base of the library's Parcelables, which hold no file descriptors.
 */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        // 0 tells the platform that no file descriptors are inside.
        return 0;
    }
}
