/*
 * Decodes a safe-parcel object into a MethodInvocation. It reads nine numbered fields of ints,
 * longs and strings until the recorded end, and skips unknown ones. Both createFromParcel and
 * newArray produce MethodInvocation objects.
 */
package api.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.MethodInvocation;

public final class ConnectionStateCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Defaults used when a field is absent: -1 for field 9, 0 for the other numeric fields, and
    // null for both strings.
    int n = -1, n3 = 0, n4 = 0, n5 = 0, n6 = 0;
    long l2 = 0, l3 = 0;
    String str = null, str2 = null;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The char cast keeps the low 16 bits of the header, the field number, which selects the
      // case.
      switch ((char) header) {
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
        case 9:
          n = SafeParcelReader.readInt(parcel, header);
          break;
        case 8:
          n3 = SafeParcelReader.readInt(parcel, header);
          break;
        case 7:
          str2 = SafeParcelReader.createString(parcel, header);
          break;
        case 6:
          str = SafeParcelReader.createString(parcel, header);
          break;
        case 5:
          l3 = SafeParcelReader.readLong(parcel, header);
          break;
        case 4:
          l2 = SafeParcelReader.readLong(parcel, header);
          break;
        case 3:
          n5 = SafeParcelReader.readInt(parcel, header);
          break;
        case 2:
          n6 = SafeParcelReader.readInt(parcel, header);
          break;
        case 1:
          n4 = SafeParcelReader.readInt(parcel, header);
          break;
      }
    }

    SafeParcelReader.ensureAtEnd(parcel, end);
    // Arguments follow field numbers 1 through 9 in order, so any new field must be placed at its
    // matching position.
    return new MethodInvocation(n4, n6, n5, l2, l3, str, str2, n3, n);
  }

  @Override
  public final Object[] newArray(int n) {
    return new MethodInvocation[n];
  }
}
