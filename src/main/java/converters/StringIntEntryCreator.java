/*
 * Reads a StringIntEntry back from a safe-parcel: field 1 is the version, field 2 the name and
 * field 3 the value. Any other field ID is skipped, so a parcel carrying extra fields still
 * parses.
 */
package converters;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringIntEntryCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // A missing field keeps its default: version 0, name null, value 0.
      int version = 0;
      String name = null;
      int value = 0;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The cast keeps the low 16 bits of the header, which hold the field ID.
         char fieldId = (char)header;
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  SafeParcelReader.skipUnknownField(parcel, header);
               } else {
                  value = SafeParcelReader.readInt(parcel, header);
               }
            } else {
               name = SafeParcelReader.createString(parcel, header);
            }
         } else {
            version = SafeParcelReader.readInt(parcel, header);
         }
      }

      // ensureAtEnd rejects a parcel whose read position is not exactly at the end offset from the
      // header.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new StringIntEntry(version, name, value);
   }

   @Override
   public final Object[] newArray(int size) {
      return new StringIntEntry[size];
   }
}
