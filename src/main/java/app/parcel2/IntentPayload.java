/*
 * Safe-parcelable value that carries a status code, an optional PendingIntent, flags, a Bundle of
 * string extras, a raw byte payload and a version code. The convenience constructors and create
 * all reach the six-argument constructor. The ones taking a String map turn it into a Bundle
 * through toBundle, and toStringMap turns it back. writeToParcel writes the fields under ids 1 to
 * 5 and 1000, and IntentPayloadCreator, reached through CREATOR, reads those same ids back.
 */
package app.parcel2;


import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class IntentPayload extends AbstractSafeParcelable {

    public static final int UNSET = -1;
    /**
     * Parcel looks up this CREATOR field to rebuild instances written by writeToParcel.
     */
    public static final Parcelable.Creator<IntentPayload> CREATOR = new IntentPayloadCreator();
    public final int statusCode;
    public final int flags;
    public final Bundle extras;
    public final byte[] payload;
    public final PendingIntent resolution;
    public final int versionCode;

    public IntentPayload(int versionCode, int statusCode, PendingIntent pendingIntent, int flags, Bundle bundle, byte[] bArr) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.flags = flags;
        this.extras = bundle;
        this.payload = bArr;
        this.resolution = pendingIntent;
    }

    public IntentPayload(int statusCode, PendingIntent pendingIntent, int flags, Bundle bundle, byte[] bArr) {
        this(1, statusCode, pendingIntent, flags, bundle, bArr);
    }

    /**
     * Builds a plain payload: status 0, no PendingIntent and version 1.
     */
    public IntentPayload(int flags, Map<String, String> extras, byte[] payload) {
        this(1, 0, null, flags, toBundle(extras), payload);
    }

    public static IntentPayload create(int statusCode, PendingIntent pendingIntent, int flags, Map<String, String> extras, byte[] payload) {
        return new IntentPayload(1, statusCode, pendingIntent, flags, toBundle(extras), payload);
    }

    /**
     * A null map yields an empty Bundle rather than null, so payloads built from a map always have
     * non-null extras.
     */
    private static Bundle toBundle(Map<String, String> extras) {
        Bundle bundle = new Bundle();
        if (extras == null)
            return bundle;
        for (Map.Entry<String, String> entry : extras.entrySet())
            bundle.putString(entry.getKey(), entry.getValue());
        return bundle;
    }

    /**
     * Values are read with getString, so any entry that is not a String comes back as null. A null
     * Bundle gives the shared empty map, which cannot be modified.
     */
    public Map<String, String> toStringMap() {
        if (extras == null) {
            return Collections.emptyMap();
        }
        Map<String, String> hashMap = new HashMap<>();
        for (String str : extras.keySet()) {
            hashMap.put(str, extras.getString(str));
        }
        return hashMap;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // beginObjectHeader reserves a length slot that finishObjectHeader fills in, so
        // finishObjectHeader must stay the last write.
        int headerStart = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, this.statusCode);
        // Passing false omits a null field entirely, and the reader then leaves its default of
        // null.
        SafeParcelWriter.writeParcelable(out, 2, this.resolution, flags, false);
        SafeParcelWriter.writeInt(out, 3, this.flags);
        SafeParcelWriter.writeBundle(out, 4, this.extras, false);
        SafeParcelWriter.writeByteArray(out, 5, this.payload, false);
        // Id 1000 holds the version code and must match the id the creator checks for.
        SafeParcelWriter.writeInt(out, 1000, this.versionCode);
        SafeParcelWriter.finishObjectHeader(out, headerStart);
    }
}
