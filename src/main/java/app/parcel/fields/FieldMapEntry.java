/*
 * Groups every field entry that belongs to one class name so it can be parceled. ResponseConfig
 * builds one of these per class when writing and unpacks them back into maps when reading. It is
 * written as ids 1 (version), 2 (class name) and 3 (typed list of FieldEntry), matching the ids
 * FieldMapEntryCreator reads.
 */
package app.parcel.fields;


import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.server.response.FastJsonResponse;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

@SuppressWarnings("all")
public final class FieldMapEntry extends AbstractSafeParcelable {

    public static final Parcelable.Creator<FieldMapEntry> CREATOR;
    public final String className;
    public final int version;
    public final ArrayList<FieldEntry> fields;

    public FieldMapEntry(final int version, final String name, final ArrayList<FieldEntry> fields) {
        this.version = version;
        this.className = name;
        this.fields = fields;
    }

    @Override

    public final void writeToParcel(final Parcel parcel, final int n) {
        final int n2 = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        SafeParcelWriter.writeString(parcel, 2, this.className, false);
        SafeParcelWriter.writeTypedList(parcel, 3, this.fields, false);
        SafeParcelWriter.finishObjectHeader(parcel, n2);
    }

    /**
     * Builds one FieldEntry per key, in the map's key iteration order, each at version 1. A null
     * map leaves fields null, and an empty map gives an empty list. For example, a map with keys a
     * and b gives a two-entry list.
     */
    public FieldMapEntry(final String className, final Map<String, FastJsonResponse.Field<?, ?>> map) {
        this.version = 1;
        this.className = className;
        ArrayList<FieldEntry> fields;
        if (map == null) {
            fields = null;
        }
        else {
            fields = new ArrayList<>();
            final Iterator<String> iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                final String key = iterator.next();
                fields.add(new FieldEntry(key, map.get(key)));
            }
        }
        this.fields = fields;
    }
    static {
        CREATOR = new FieldMapEntryCreator();
    }
}
