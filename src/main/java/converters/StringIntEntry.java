package converters;

import app.common.e1_2;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringIntEntry extends d8.a_2 {
   public static final Parcelable.Creator<StringIntEntry> CREATOR = new StringIntEntryCreator();
   public final int value;
   public final int version;
   public final String name;

   /**
    * Field ids 1, 2 and 3 written below must match StringIntEntryCreator.
    */
   public StringIntEntry(int version, String name, int value) {
      this.version = version;
      this.name = name;
      this.value = value;
   }

   /**
    * Entries built here always carry version 1.
    */
   public StringIntEntry(String name, int value) {
      this.version = 1;
      this.name = name;
      this.value = value;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = e1_2.n0(parcel, 20293);
      e1_2.b0(parcel, 1, this.version);
      e1_2.h0(parcel, 2, this.name, false);
      e1_2.b0(parcel, 3, this.value);
      e1_2.p0(parcel, header);
   }
}
