/*
 * Reads a StringIntConverter back from a safe-parcel: field 1 is the version and field 2 is a list
 * of StringIntEntry items, decoded by that class's CREATOR. Other field IDs are skipped, and the
 * end offset is checked.
 */
package converters;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class StringIntConverterCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // Absent fields keep these defaults: version 0 and entries null.
      int version = 0;
      ArrayList entries = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         char fieldId = (char)header;
         if (fieldId != 1) {
            if (fieldId != 2) {
               SafeParcelReader.skipUnknownField(parcel, header);
            } else {
               entries = SafeParcelReader.createTypedList(parcel, header, StringIntEntry.CREATOR);
            }
         } else {
            version = SafeParcelReader.readInt(parcel, header);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      // The constructor replays each entry through putEntry, so both lookup directions are rebuilt
      // from the list alone.
      return new StringIntConverter(version, entries);
   }

   @Override
   public final Object[] newArray(int size) {
      return new StringIntConverter[size];
   }
}
