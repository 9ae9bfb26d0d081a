/*
 * Immutable record of nine values, seven ints plus two longs and two strings among them, that
 * travels as a SafeParcel with fields 1 to 9 in declaration order and is rebuilt by CREATOR.
 */
package api.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ServiceStatus extends AbstractSafeParcelable {
    /**
     * Parcel looks up this public static CREATOR field when rebuilding the object.
     */
    public static final Parcelable.Creator<ServiceStatus> CREATOR = new ConnectionStateCreator();
    private final int key;
    private final int resultCode;
    private final int connectionResultCode;
    private final long startTimeMillis;
    private final long endTimeMillis;
    private final String packageName;
    private final String detail;
    private final int statusCode;
    private final int extraCode;

    @Deprecated
    public ServiceStatus(int i, int i2, int i3, long j, long j2, String str, String str2, int i4) {
        this(i, i2, i3, j, j2, str, str2, i4, -1);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int n0 = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.key);
        SafeParcelWriter.writeInt(parcel, 2, this.resultCode);
        SafeParcelWriter.writeInt(parcel, 3, this.connectionResultCode);
        // Fields 4 and 5 are longs, so the reader must read them as longs to stay aligned.
        SafeParcelWriter.writeLong(parcel, 4, this.startTimeMillis);
        SafeParcelWriter.writeLong(parcel, 5, this.endTimeMillis);
        SafeParcelWriter.writeString(parcel, 6, this.packageName, false);
        SafeParcelWriter.writeString(parcel, 7, this.detail, false);
        // Field 9 is written even when it holds the -1 set by the shorter constructor.
        SafeParcelWriter.writeInt(parcel, 8, this.statusCode);
        SafeParcelWriter.writeInt(parcel, 9, this.extraCode);
        SafeParcelWriter.finishObjectHeader(parcel, n0);
    }

    public ServiceStatus(int i, int i2, int i3, long j, long j2, String str, String str2, int i4, int i5) {
        this.key = i;
        this.resultCode = i2;
        this.connectionResultCode = i3;
        this.startTimeMillis = j;
        this.endTimeMillis = j2;
        this.packageName = str;
        this.detail = str2;
        this.statusCode = i4;
        this.extraCode = i5;
    }
}
