/*
 * Keeps, for each class canonical name, a map from field name to FastJsonResponse.Field, plus the
 * name of one class, and parcels them. The class-based constructor starts with no maps, and
 * callers fill it through putFieldMap. The parcel constructor rebuilds the maps from FieldMapEntry
 * lists and then calls linkFields, so each Field receives this config. writeToParcel flattens the
 * maps back into FieldMapEntry objects under ids 1 to 3, the numbering ResponseConfigCreator
 * reads.
 */
package app.parcel.fields;


import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ConvertUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.server.response.FastJsonResponse;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

@SuppressWarnings("all")
public final class ResponseConfig extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ResponseConfig> CREATOR;
    public final int version;
    /**
     * The outer key is a class's canonical name and the inner key is a field name; putFieldMap,
     * hasFieldMap and getFieldMap all look up through these keys.
     */
    private final HashMap<String, Map<String, FastJsonResponse.Field<?, ?>>> fieldMapsByClass;
    private final String className;

    /**
     * Replaces each class's inner map with a new HashMap that holds, under the same keys, the
     * result of each Field's zab(). Only the values of existing class keys are replaced, so the
     * set of outer keys stays the same during the loop.
     */
    public final void resolveFieldValues() {
        for (final String s : this.fieldMapsByClass.keySet()) {
            final Map<String, FastJsonResponse.Field<?, ?>> map = this.fieldMapsByClass.get(s);
            final HashMap value = new HashMap();
            for (final String key : map.keySet()) {
                value.put(key, map.get(key).zab());
            }
            this.fieldMapsByClass.put(s, value);
        }
    }

    /**
     * Passes this config to zai on every Field in every class map; the parcel constructor calls
     * this as its last step.
     */
    public final void linkFields() {
        for (final String s : this.fieldMapsByClass.keySet()) {
            final Map<String, FastJsonResponse.Field<?, ?>> map = this.fieldMapsByClass.get(s);
            final Iterator<String> iterator2 = map.keySet().iterator();
            while (iterator2.hasNext()) {
                final String key = iterator2.next();
                map.get(key).zai(this);
            }
        }
    }

    /**
     * getCanonicalName is null for local and anonymous classes, so such a class makes
     * requireNonNull throw. Putting the same class twice replaces its earlier map.
     */
    public final void putFieldMap(final java.lang.Class<? extends FastJsonResponse> clazz, final Map<String, FastJsonResponse.Field<?, ?>> map) {
        this.fieldMapsByClass.put(Objects.requireNonNull(clazz.getCanonicalName(), "null reference"), map);
    }

    public final boolean hasFieldMap(final java.lang.Class<? extends FastJsonResponse> clazz) {
        return this.fieldMapsByClass.containsKey(Objects.requireNonNull(clazz.getCanonicalName(), "null reference"));
    }

    @Override

    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        for (final String key : this.fieldMapsByClass.keySet()) {
            sb.append(key);
            sb.append(":\n");
            final Map<String, FastJsonResponse.Field<?, ?>> map = this.fieldMapsByClass.get(key);
            for (final String key2 : map.keySet()) {
                ConvertUtils.appendAll(sb, "  ", key2, ": ");
                sb.append(map.get(key2));
            }
        }
        return sb.toString();
    }

    @Override

    public final void writeToParcel(final Parcel parcel, final int n) {
        final int n2 = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        final ArrayList list = new ArrayList();
        final Iterator<String> iterator = this.fieldMapsByClass.keySet().iterator();
        while (iterator.hasNext()) {
            final String key = iterator.next();
            list.add(new FieldMapEntry(key, this.fieldMapsByClass.get(key)));
        }
        SafeParcelWriter.writeTypedList(parcel, 2, list, false);
        SafeParcelWriter.writeString(parcel, 3, this.className, false);
        SafeParcelWriter.finishObjectHeader(parcel, n2);
    }

    public final String getClassName() {
        return this.className;
    }

    /**
     * The key must be a canonical name as stored by putFieldMap or read from a parcel; an unknown
     * name returns null.
     */
    public final Map<String, FastJsonResponse.Field<?, ?>> getFieldMap(final String s) {
        return this.fieldMapsByClass.get(s);
    }

    /**
     * list must not be null, and each entry's fields list must not be null, otherwise a
     * NullPointerException is thrown. If two entries share a class name, or a class has a repeated
     * field key, the one read last wins.
     */
    public ResponseConfig(final int version, final ArrayList<FieldMapEntry> list, final String className) {
        this.version = version;
        final HashMap<String, Map<String, FastJsonResponse.Field<?, ?>>> value = new HashMap<String, Map<String, FastJsonResponse.Field<?, ?>>>();
        for (int n = 0, size = list.size(); n < size; ++n) {
            final FieldMapEntry entry = list.get(n);
            final String name = entry.className;
            final HashMap<String, FastJsonResponse.Field<?, ?>> fieldMap = new HashMap<String, FastJsonResponse.Field<?, ?>>();
            final ArrayList<FieldEntry> fields = entry.fields;
            Objects.requireNonNull(fields, "null reference");
            for (int n2 = 0, size2 = fields.size(); n2 < size2; ++n2) {
                final FieldEntry fieldEntry = entry.fields.get(n2);
                fieldMap.put(fieldEntry.key, fieldEntry.value);
            }
            value.put(name, fieldMap);
        }
        this.fieldMapsByClass = value;
        Objects.requireNonNull(className, "null reference");
        this.className = className;
        // Linking has to come after fieldMapsByClass is assigned, because linkFields walks that
        // map.
        this.linkFields();
    }

    public ResponseConfig(final java.lang.Class<? extends FastJsonResponse> clazz) {
        this.fieldMapsByClass = new HashMap<String, Map<String, FastJsonResponse.Field<?, ?>>>();
        this.version = 1;
        this.className = Objects.requireNonNull(clazz.getCanonicalName(), "null reference");
    }
    static {
        CREATOR = (Parcelable.Creator) new ResponseConfigCreator();
    }
}
