/*
 * Rebuilds an IdPendingIntentParcel from SafeParcel data, reading field headers until the end the
 * object header gives and dispatching on the field number.
 */
package app.auth3;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IdPendingIntentParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String value = null;
        PendingIntent pendingIntent = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps the header's low 16 bits, which are the field number.
            char fieldId = (char) header;
            if (fieldId == 1) {
                versionCode = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                value = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 3) {
                // Any field number other than 1, 2 or 3 is skipped, not rejected.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // Field 3 is read back with PendingIntent.CREATOR, matching how writeParcelable
                // stored it.
                pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // A missing field 2 or 3 leaves a null that makes the constructor throw a
        // NullPointerException.
        return new IdPendingIntentParcel(versionCode, value, pendingIntent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IdPendingIntentParcel[i];
    }
}
