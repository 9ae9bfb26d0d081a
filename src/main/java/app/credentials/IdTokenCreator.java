/*
 * Rebuilds an IdToken from its SafeParcel form by reading two string fields, 1 and 2, until the
 * object's end and skipping any other field number. A missing field leaves its string null when
 * the IdToken constructor is called.
 */
package app.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IdTokenCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String info = null;
        String accountType = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits, which are the field number.
            char fieldId = (char) header;
            if (fieldId == 1) {
                info = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                accountType = SafeParcelReader.createString(parcel, header);
            } else {
                // Skipping moves past the unknown field's data so the next header lines up.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if the reads did not stop exactly at the end given by the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Field 1 goes to the first constructor argument and field 2 to the second.
        return new IdToken(info, accountType);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IdToken[i];
    }
}
