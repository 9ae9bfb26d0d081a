package app.parcel.fields;

import app.common.BubblesScreenState;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One key/field pair inside a FieldMapEntry's list.
 */
@SuppressWarnings("all")
public final class FieldEntry extends parcelable.AbstractSafeParcelable {

    public static final Parcelable.Creator<FieldEntry> CREATOR;
    public final String key;
    public final int version;
    public final FieldDefinition.Field<?, ?> value;

    public FieldEntry(final int version, final String key, final FieldDefinition.Field<?, ?> value) {
        this.version = version;
        this.key = key;
        this.value = value;
    }

    @Override

    public final void writeToParcel(final Parcel parcel, int n) {
        // Ids must match FieldEntryCreator: 1 is the version, 2 the key, and 3 the field as a
        // nested parcelable with the same flags.
        final int n2 = BubblesScreenState.beginObjectHeader(parcel, 20293);
        BubblesScreenState.writeInt(parcel, 1, this.version);
        BubblesScreenState.writeString(parcel, 2, this.key, false);
        BubblesScreenState.writeParcelable(parcel, 3, this.value, n, false);
        BubblesScreenState.finishObjectHeader(parcel, n2);
    }

    /**
     * The version is always 1 here.
     */
    public FieldEntry(final String key, final FieldDefinition.Field<?, ?> field) {
        this.version = 1;
        this.key = key;
        this.value = field;
    }
    static {
        CREATOR = (Parcelable.Creator) new FieldEntryCreator();
    }
}
