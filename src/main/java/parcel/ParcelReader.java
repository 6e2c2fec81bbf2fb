/*
 * Reads the id-and-size framing that ParcelWriter writes. readObjectEnd checks the object header
 * and returns where the object's fields end. The caller then reads each field's header and either
 * reads the field or skips it by its size, and checkEnd confirms the position landed exactly on
 * that end.
 */
package parcel;

import android.os.BadParcelableException;
import android.os.Parcel;

/**
 * Reads what {@link ParcelWriter} writes.
 */
public final class ParcelReader {

    private ParcelReader() {
    }

    /**
     * Reads the object header.
     *
     * @return the position where the object's fields end
     */
    public static int readObjectEnd(final Parcel parcel) {
        // The header has already been read, so the reported offset backs up 4 bytes to where the
        // header began.
        if (readHeader(parcel) != ParcelWriter.OBJECT_HEADER) {
            throw new BadParcelableException("Expected an object header at " + (parcel.dataPosition() - 4));
        }
        final int size = parcel.readInt();
        final int end = parcel.dataPosition() + size;
        // A bad size rejects the object before any field is read. Example: at position 8 with size
        // 100 in a 60-byte parcel, end is 108, which fails.
        if (size < 0 || end > parcel.dataSize()) {
            throw new BadParcelableException("Object size " + size + " is out of the parcel");
        }
        return end;
    }

    public static int readHeader(final Parcel parcel) {
        return parcel.readInt();
    }

    public static int getFieldId(final int header) {
        // The writer stores the id as the whole header int, so the header is the id.
        return header;
    }

    /**
     * @return null for an empty field
     */
    public static String readString(final Parcel parcel, final int header) {
        final int size = parcel.readInt();
        // Zero size is how the writer marks a null string written as an empty field.
        if (size == 0) {
            return null;
        }
        final int end = parcel.dataPosition() + size;
        final String value = parcel.readString();
        // Jumping to the end given by the size keeps the reader aligned with the next field,
        // whatever position readString stopped at.
        parcel.setDataPosition(end);
        return value;
    }

    public static void skipField(final Parcel parcel, final int header) {
        final int size = parcel.readInt();
        // Skipping uses only the size int, so a field of any type can be passed over.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void checkEnd(final Parcel parcel, final int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Object ended at " + parcel.dataPosition() + ", expected " + end);
        }
    }
}
