package parcel;

import android.os.Parcel;

/**
 * Writes an object as a header and sized fields, which {@link ParcelReader} reads. Each field, and the
 * object itself, is an id int and a size int, then the size's bytes.
 */
public final class ParcelWriter {
    /**
     * The magic header that readObjectEnd requires for an object.
     */
    static final int OBJECT_HEADER = 20293;

    private ParcelWriter() {
    }

    /**
     * @return what {@link #finishObject} takes
     */
    public static int beginObject(final Parcel parcel) {
        return beginField(parcel, OBJECT_HEADER);
    }

    /**
     * A null string is written as an empty field when {@code writeNull} holds, else not at all.
     */
    public static void writeString(final Parcel parcel, final int id, final String value, final boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                // An empty field: id, then size 0.
                finishObject(parcel, beginField(parcel, id));
            }
            return;
        }
        final int start = beginField(parcel, id);
        parcel.writeString(value);
        finishObject(parcel, start);
    }

    /**
     * Writes the size of the object or field that starts at {@code start}.
     */
    public static void finishObject(final Parcel parcel, final int start) {
        final int end = parcel.dataPosition();
        // The size int sits just before start; e.g. start 8 and end 20 write 12 at position 4.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        // Writing resumes after the object or field.
        parcel.setDataPosition(end);
    }

    private static int beginField(final Parcel parcel, final int id) {
        parcel.writeInt(id);
        // A placeholder size, filled in by finishObject.
        parcel.writeInt(0);
        return parcel.dataPosition();
    }
}
