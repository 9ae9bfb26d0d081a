/*
 * Keeps a two-way mapping between string names and int values and serves as a FastJsonResponse
 * field converter that can be written to a safe-parcel. A HashMap holds name to value and a
 * SparseArray holds value to name, and putEntry fills both. Lookups in either direction fall back
 * to the entry named "gms_unknown" when the key is missing. writeToParcel flattens the names into
 * StringIntEntry items, and StringIntConverterCreator reads them back.
 */
package converters;


import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.server.response.FastJsonResponse.FieldConverter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class StringIntConverter extends AbstractSafeParcelable implements FieldConverter {
   public static final Parcelable.Creator<StringIntConverter> CREATOR = new StringIntConverterCreator();
   private final HashMap<String, Integer> nameToValue = new HashMap<>();
   private final SparseArray<String> valueToName = new SparseArray<>();
   public final int version;

   public StringIntConverter() {
      this.version = 1;
   }

   /**
    * Entries are applied in list order through putEntry, so a later duplicate overwrites the
    * earlier mapping.
    */
   public StringIntConverter(int version, ArrayList<StringIntEntry> entries) {
      this.version = version;
      int size = entries.size();

      for(int i = 0; i < size; ++i) {
         StringIntEntry entry = entries.get(i);
         this.putEntry(entry.name, entry.value);
      }

   }

   @Override
   public final Object zad(Object value) {
      String name = this.valueToName.get((Integer) value);
      String result = name;
      if (name == null) {
         if (this.nameToValue.containsKey("gms_unknown")) {
            result = "gms_unknown";
         }
      }

      return result;
   }

   @Override
   public final Object zac(Object name) {
      Integer value = this.nameToValue.get((String) name);
      Integer result = value;
      if (value == null) {
         result = this.nameToValue.get("gms_unknown");
      }

      return result;
   }

   @Override
   public final int zaa() {
      return 7;
   }

   @Override
   public final int zab() {
      return 0;
   }

   /**
    * Re-putting a name does not clear its old reverse entry: put("a",1) then put("a",2) leaves
    * both 1→"a" and 2→"a" in the SparseArray.
    */
   public StringIntConverter putEntry(String name, int value) {
      this.nameToValue.put(name, value);
      this.valueToName.put(value, name);
      return this;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeInt(parcel, 1, this.version);
      // The entries are built from the name map only, in HashMap order, so a stale reverse-only
      // entry such as 1→"a" is not written.
      ArrayList list = new ArrayList<>();
      Iterator<String> names = this.nameToValue.keySet().iterator();

      while(names.hasNext()) {
         String name = names.next();
         list.add(new StringIntEntry(name, this.nameToValue.get(name)));
      }

      SafeParcelWriter.writeTypedList(parcel, 2, list, false);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }
}
