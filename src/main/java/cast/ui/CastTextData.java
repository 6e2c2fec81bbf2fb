/*
 * Holds one optional string and carries it through a Parcel. writeToParcel stores the string as
 * field 2 inside an object block, and CastTextDataCreator reads field 2 back. Equality and hashing
 * both depend only on that string.
 */
package cast.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.o_2;

import parcel.ParcelableBase;
import parcel.ParcelWriter;

public final class CastTextData extends ParcelableBase {
    private String data;

    public CastTextData() {
        this(null);
    }

    CastTextData(final String data) {
        this.data = data;
    }

    public final String getData() {
        return data;
    }

    @Override
    public final boolean equals(final Object other) {
        if (other == this) return true;
        if (!(other instanceof CastTextData)) return false;
        final CastTextData that = (CastTextData) other;
        return Preconditions.areEqual(data, that.data);
    }

    @Override
    public final int hashCode() {
        return o_2.a(new Object[]{data});
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        final int id = ParcelWriter.beginObject(dest);
        // Field id 2 must match the id that CastTextDataCreator reads, or the value is skipped
        // when the object is rebuilt.
        ParcelWriter.writeString(dest, 2, data, false);
        ParcelWriter.finishObject(dest, id);
    }

    public static final Parcelable.Creator<CastTextData> CREATOR = new CastTextDataCreator();

}
