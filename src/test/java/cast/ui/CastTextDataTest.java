/*
 * Checks that CastTextData comes back from a Parcel equal and with the same hash, both with a
 * string and with none, and that its CREATOR reads the field-tagged object format that
 * ParcelWriter writes: it skips a field id it does not know and throws BadParcelableException when
 * a header int is overwritten.
 */
package cast.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.BadParcelableException;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import parcel.ParcelWriter;

@RunWith(RobolectricTestRunner.class)
public class CastTextDataTest {

    @Test
    public void textDataTravelsThroughAParcel() {
        // The no-argument instance covers the case where no string was ever set.
        for (final CastTextData data : new CastTextData[] {new CastTextData("subtitle"), new CastTextData()}) {
            final Parcel parcel = Parcel.obtain();
            data.writeToParcel(parcel, 0);
            // Writing leaves the position at the end, so the parcel is rewound before reading.
            parcel.setDataPosition(0);
            final CastTextData read = CastTextData.CREATOR.createFromParcel(parcel);
            assertEquals(data, read);
            assertEquals(data.hashCode(), read.hashCode());
            parcel.recycle();
        }
    }

    @Test
    public void readerSkipsUnknownFieldsAndRefusesABadObject() {
        final Parcel parcel = Parcel.obtain();
        final int object = ParcelWriter.beginObject(parcel);
        // Field 7 comes before field 2, so the reader must step over it to find the text.
        ParcelWriter.writeString(parcel, 7, "from a newer writer", false);
        ParcelWriter.writeString(parcel, 2, "text", false);
        ParcelWriter.finishObject(parcel, object);
        parcel.setDataPosition(0);
        assertEquals("text", CastTextData.CREATOR.createFromParcel(parcel).getData());

        // Overwrites the int just ahead of the position beginObject returned with 12, which the
        // reader must refuse.
        parcel.setDataPosition(object - 4);
        parcel.writeInt(12);
        parcel.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> CastTextData.CREATOR.createFromParcel(parcel));

        // Overwrites the parcel's first int with 7, which the reader must also refuse.
        parcel.setDataPosition(0);
        parcel.writeInt(7);
        parcel.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> CastTextData.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }
}
