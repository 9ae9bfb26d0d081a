/*
 * Holds one named field of a FastJsonResponse for parceling: a version, the field's key and the
 * Field itself. They are written as safe-parcel ids 1, 2 and 3, the same numbering
 * FieldEntryCreator's switch reads back, so changing an id here means changing it there too.
 */
package app.parcel.fields;


import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.server.response.FastJsonResponse;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

@SuppressWarnings("all")
public final class FieldEntry extends AbstractSafeParcelable {

    public static final Parcelable.Creator<FieldEntry> CREATOR;
    public final String key;
    public final int version;
    public final FastJsonResponse.Field<?, ?> value;

    public FieldEntry(final int version, final String key, final FastJsonResponse.Field<?, ?> value) {
        this.version = version;
        this.key = key;
        this.value = value;
    }

    @Override

    public final void writeToParcel(final Parcel parcel, int n) {
        final int n2 = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        SafeParcelWriter.writeString(parcel, 2, this.key, false);
        // The Field is nested as its own safe-parcel object, and the caller's parcelable flags n
        // are passed through unchanged.
        SafeParcelWriter.writeParcelable(parcel, 3, this.value, n, false);
        SafeParcelWriter.finishObjectHeader(parcel, n2);
    }

    /**
     * Used when building entries from a map: the version is fixed at 1, and the Field reference is
     * stored as given.
     */
    public FieldEntry(final String key, final FastJsonResponse.Field<?, ?> field) {
        this.version = 1;
        this.key = key;
        this.value = field;
    }
    static {
        CREATOR = new FieldEntryCreator();
    }
}
