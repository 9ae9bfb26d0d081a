/*
 * Rebuilds a Play services Status from a safe-parcel. It reads the object header to find where the
 * object ends, then reads one field header at a time up to that position. It stores the status
 * code (1), message (2), pending intent (3), connection result (4) and version (1000), and skips
 * other ids. It then checks the end was reached and builds the Status from the collected values.
 */
package common.api.result;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.common.ConnectionResult;

public final class StatusCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);

        // Fields missing from the parcel keep these defaults: null for the references and zero for
        // version and status code.
        String statusMessage = null;
        PendingIntent pendingIntent = null;
        ConnectionResult connectionResult = null;
        int version = 0;
        int statusCode = 0;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (header & '\uffff') {
                case 1:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    statusMessage = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    // Nested parcelables are decoded by the CREATOR of their own type.
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 4:
                    connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    break;
                case 1000:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Throws if the fields did not end exactly at the position the header announced.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Status(version, statusCode, statusMessage, pendingIntent, connectionResult);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Status[size];
    }
}
