/*
 * Represents one name/value pair in StringIntConverter's parcel form, carrying its own format
 * version. writeToParcel writes version, name and value as fields 1, 2 and 3, which
 * StringIntEntryCreator reads back.
 */
package converters;


import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class StringIntEntry extends AbstractSafeParcelable {
   public static final Parcelable.Creator<StringIntEntry> CREATOR = new StringIntEntryCreator();
   public final int value;
   public final int version;
   public final String name;

   public StringIntEntry(int version, String name, int value) {
      this.version = version;
      this.name = name;
      this.value = value;
   }

   /**
    * Stamps version 1; StringIntConverter.writeToParcel builds its entries this way.
    */
   public StringIntEntry(String name, int value) {
      this.version = 1;
      this.name = name;
      this.value = value;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeInt(parcel, 1, this.version);
      // With writeNull false, a null name writes no field at all, so the reader leaves the name
      // null.
      SafeParcelWriter.writeString(parcel, 2, this.name, false);
      SafeParcelWriter.writeInt(parcel, 3, this.value);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }
}
