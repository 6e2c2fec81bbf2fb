/*
 * Rebuilds CastTextData from a Parcel written by CastTextData.writeToParcel. It reads field
 * headers until the object's end position, keeps field 2 as the string and skips every other id,
 * so extra fields do not break reading.
 */
package cast.ui;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class CastTextDataCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        String data = null;
        // If field 2 appears more than once, the last value wins; if it never appears, data stays
        // null.
        while (parcel.dataPosition() < end) {
            final int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    data = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new CastTextData(data);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new CastTextData[size];
    }

}
