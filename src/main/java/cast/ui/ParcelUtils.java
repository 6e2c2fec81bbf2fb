/*
 * Encodes an optional Parcelable as a presence int, then the object's own fields, so a reader can
 * tell null apart from an object.
 */
package cast.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes and reads an optional Parcelable: a presence int, then the object.
 */
public final class ParcelUtils {

    private ParcelUtils() {
    }

    public static void writeParcelable(final Parcel parcel, final Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    /**
     * A zero int means null; otherwise the creator reads from the position just after the int.
     */
    public static <T> T readParcelable(final Parcel parcel, final Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
