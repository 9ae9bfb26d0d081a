/*
 * Value type that pairs a uid with a package name. It compares by both fields, hashes by uid alone
 * and prints as "uid:package". writeToParcel emits the uid as field 1 and the name as field 2, for
 * CREATOR to read back.
 */
package api.client;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.zaa;

public class ClientIdentity extends AbstractSafeParcelable {

  public static final Parcelable.Creator<ClientIdentity> CREATOR = new zaa();
  public final String packageName;
  public final int uid;

  public ClientIdentity(int uid, String packageName) {
    this.uid = uid;
    this.packageName = packageName;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ClientIdentity)) {
      return false;
    }
    ClientIdentity other1 = (ClientIdentity) other;
    // Objects.equal treats two null names as equal, so two identities with the same uid and no
    // package name match.
    return other1.uid == this.uid &&
    Objects.equal(other1.packageName, this.packageName);
  }

  @Override
  public final int hashCode() {
    // Hashing only the uid stays consistent with equals, since equal identities share a uid.
    // Identities that differ only by package share a hash.
    return this.uid;
  }

  @Override
  public final String toString() {
    int uid = this.uid;
    String s = this.packageName;
    // Capacity is the name length plus 12, which leaves room for the colon and an int of up to 11
    // characters such as -2147483648. A null name counts as the 4 characters of "null".
    StringBuilder sb = new StringBuilder(String.valueOf(s).length() + 12);
    sb.append(uid);
    sb.append(":");
    sb.append(s);
    return sb.toString();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, uid);
    SafeParcelWriter.writeString(parcel, 2, packageName, false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
}
