/*
 * Parcelable creator that decodes a ProxyRequest from a safe-parcel stream. It uses the same
 * header-then-field loop as IntentPayloadCreator: id 1 is a string, 2 an int, 3 a long, 4 a byte
 * array, 5 a Bundle and 1000 the version code. Absent fields stay at 0 or null. When all fields
 * are read, the values are handed to the ProxyRequest constructor.
 */
package app.parcel2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultPayloadCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The ids here differ from IntentPayloadCreator: 3 is a long, 4 a byte array and 5 a
        // Bundle. They must match what ProxyRequest writes.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long longValue = 0;
        int versionCode = 0;
        int intValue = 0;
        byte[] bytes = null;
        Bundle bundle = null;
        String text = null;
        // The loop stops at the end offset from the header, and each branch advances the parcel
        // past its field.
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
                                    // Unknown ids are skipped rather than rejected.
                                    SafeParcelReader.skipUnknownField(parcel, readInt);
                                } else {
                                    versionCode = SafeParcelReader.readInt(parcel, readInt);
                                }
                            } else {
                                bundle = SafeParcelReader.createBundle(parcel, readInt);
                            }
                        } else {
                            bytes = SafeParcelReader.createByteArray(parcel, readInt);
                        }
                    } else {
                        longValue = SafeParcelReader.readLong(parcel, readInt);
                    }
                } else {
                    intValue = SafeParcelReader.readInt(parcel, readInt);
                }
            } else {
                text = SafeParcelReader.createString(parcel, readInt);
            }
        }
        // Confirms that the parcel position matches the header's end offset before the object is
        // built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order here (version, string, int, long, bytes, Bundle) must match the
        // ProxyRequest constructor, not the field-id order.
        return new ProxyRequest(versionCode, text, intValue, longValue, bytes, bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        // Array factory for ProxyRequest, as Parcelable.Creator requires.
        return new ProxyRequest[i];
    }
}
