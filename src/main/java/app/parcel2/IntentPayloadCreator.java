/*
 * Rebuilds an IntentPayload from a parcel laid out by IntentPayload.writeToParcel. It reads the
 * object header to learn where the object ends, then reads field headers one by one and dispatches
 * on each id. A field that never appears keeps its default: 0 for the ints, including the version
 * code, and null for the PendingIntent, Bundle and byte array.
 */
package app.parcel2;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntentPayloadCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the parcel position where this object's data ends, which bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        PendingIntent pendingIntent = null;
        int statusCode = 0;
        int flags = 0;
        Bundle bundle = null;
        byte[] payload = null;
        // Fields may arrive in any order, and when an id repeats, the later value wins.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            char c = (char) readInt;
            if (c != 1) {
                if (c != 2) {
                    if (c != 3) {
                        if (c != 4) {
                            if (c != 5) {
                                if (c != 1000) {
                                    // Ids this reader does not know are skipped by their encoded
                                    // length, so extra fields do not break parsing.
                                    SafeParcelReader.skipUnknownField(parcel, readInt);
                                } else {
                                    versionCode = SafeParcelReader.readInt(parcel, readInt);
                                }
                            } else {
                                payload = SafeParcelReader.createByteArray(parcel, readInt);
                            }
                        } else {
                            bundle = SafeParcelReader.createBundle(parcel, readInt);
                        }
                    } else {
                        flags = SafeParcelReader.readInt(parcel, readInt);
                    }
                } else {
                    pendingIntent = SafeParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                }
            } else {
                statusCode = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        // Checks that reading stopped exactly at the end offset taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntentPayload(versionCode, statusCode, pendingIntent, flags, bundle, payload);
    }

    @Override
    public final Object[] newArray(int i) {
        // Required by Parcelable.Creator for building typed arrays of payloads.
        return new IntentPayload[i];
    }
}
