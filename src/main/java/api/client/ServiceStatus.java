package api.client;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.BubblesScreenState;
import parcel.AbstractSafeParcelable;

/**
 * Parcelable record with field ids 1 to 9 as written in writeToParcel.
 */
public class ServiceStatus extends AbstractSafeParcelable {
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

    /**
     * Fills extraCode with -1, which is still written as field 9.
     */
    @Deprecated
    public ServiceStatus(int i, int i2, int i3, long j, long j2, String str, String str2, int i4) {
        this(i, i2, i3, j, j2, str, str2, i4, -1);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int n0 = BubblesScreenState.beginObjectHeader(parcel, 20293);
        BubblesScreenState.writeInt(parcel, 1, this.key);
        BubblesScreenState.writeInt(parcel, 2, this.resultCode);
        BubblesScreenState.writeInt(parcel, 3, this.connectionResultCode);
        BubblesScreenState.writeLong(parcel, 4, this.startTimeMillis);
        BubblesScreenState.writeLong(parcel, 5, this.endTimeMillis);
        BubblesScreenState.writeString(parcel, 6, this.packageName, false);
        BubblesScreenState.writeString(parcel, 7, this.detail, false);
        BubblesScreenState.writeInt(parcel, 8, this.statusCode);
        BubblesScreenState.writeInt(parcel, 9, this.extraCode);
        BubblesScreenState.finishObjectHeader(parcel, n0);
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
