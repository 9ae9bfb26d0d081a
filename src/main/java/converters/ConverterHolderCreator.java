/*
 * Rebuilds a zaa holder from a safe-parcel. It reads the object header to learn the end offset,
 * then walks the field headers, taking field 1 as an int version and field 2 as a nested
 * StringToIntConverter and skipping any other ID.
 */
package converters;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;

public final class ConverterHolderCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // A field absent from the parcel keeps its default here: version 0, converter null.
      int version = 0;
      StringToIntConverter converter = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The field ID sits in the low 16 bits of the header; the char cast keeps exactly those
         // bits.
         char fieldId = (char)header;
         if (fieldId != 1) {
            if (fieldId != 2) {
               SafeParcelReader.skipUnknownField(parcel, header);
            } else {
               converter = SafeParcelReader.createParcelable(parcel, header, StringToIntConverter.CREATOR);
            }
         } else {
            version = SafeParcelReader.readInt(parcel, header);
         }
      }

      // ensureAtEnd rejects a parcel whose read position has not landed exactly on the end offset.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new zaa(version, converter);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zaa[size];
   }
}
