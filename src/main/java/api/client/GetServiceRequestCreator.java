/*
 * Reads and writes GetServiceRequest in the field-numbered SafeParcel layout. createFromParcel
 * walks fields by id up to the end position in the object header and builds a request from them.
 * writeRequest emits the same ids, so a field added to one side must be added to the other with
 * the same id and type.
 */
package api.client;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class GetServiceRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new GetServiceRequest[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // v is the end position of this object as recorded in its header; the loop stops reading
        // there.
        int v = SafeParcelReader.validateObjectHeader(parcel);
        // Scopes and both feature arrays start at GetServiceRequest's static defaults and the
        // bundle at an empty one, so absent fields keep those values; absent ints and booleans
        // stay 0 and false.
        Scope[] scopeArr = GetServiceRequest.zza;
        Bundle bundle = new Bundle();
        Feature[] featureArr = GetServiceRequest.zzb;
        // Both feature arrays start from the same default array until their fields are read.
        Feature[] featureArr2 = featureArr;
        String str = null;
        IBinder iBinder = null;
        Account account = null;
        String str2 = null;
        boolean z = false;
        boolean z2 = false;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        int i5 = 0;
        while (parcel.dataPosition() < v) {
            int r = parcel.readInt();
            // Casting to char keeps the low 16 bits of the field header, which hold the field id;
            // the char literals below are ids 8, 10, 12 and 13.
            switch ((char) r) {
                case 1:
                    i2 = SafeParcelReader.readInt(parcel, r);
                    continue;
                case 2:
                    i3 = SafeParcelReader.readInt(parcel, r);
                    continue;
                case 3:
                    i4 = SafeParcelReader.readInt(parcel, r);
                    continue;
                case 4:
                    str = SafeParcelReader.createString(parcel, r);
                    continue;
                case 5:
                    iBinder = SafeParcelReader.readIBinder(parcel, r);
                    continue;
                case 6:
                    scopeArr = SafeParcelReader.createTypedArray(parcel, r, Scope.CREATOR);
                    continue;
                case 7:
                    bundle = SafeParcelReader.createBundle(parcel, r);
                    continue;
                case '\b':
                    account = SafeParcelReader.createParcelable(parcel, r, Account.CREATOR);
                    continue;
                case '\n':
                    featureArr = SafeParcelReader.createTypedArray(parcel, r, Feature.CREATOR);
                    continue;
                case 11:
                    featureArr2 = SafeParcelReader.createTypedArray(parcel, r, Feature.CREATOR);
                    continue;
                case '\f':
                    z = SafeParcelReader.readBoolean(parcel, r);
                    continue;
                case '\r':
                    i5 = SafeParcelReader.readInt(parcel, r);
                    continue;
                case 14:
                    z2 = SafeParcelReader.readBoolean(parcel, r);
                    continue;
                case 15:
                    str2 = SafeParcelReader.createString(parcel, r);
                    continue;
                // Ids with no case, including 9, are skipped by the length in their header, so a
                // parcel carrying extra fields still reads.
                default:
                    SafeParcelReader.skipUnknownField(parcel, r);
                    continue;
            }
        }
        // Throws if reading did not stop exactly at the header's end position.
        SafeParcelReader.ensureAtEnd(parcel, v);
        return new GetServiceRequest(i2, i3, i4, str, iBinder, scopeArr, bundle, account, featureArr, featureArr2, z, i5, z2, str2);
    }

    /**
     * Writes ids 1 to 15 in order, with no id 9; i holds the Parcelable write flags passed on to
     * nested parcelables and arrays.
     */
    public static void writeRequest(GetServiceRequest getServiceRequest, Parcel parcel, int i) {
        // beginObjectHeader reserves the header and returns its position, and finishObjectHeader
        // fills in the length once every field is written.
        int n0 = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, getServiceRequest.zzc);
        SafeParcelWriter.writeInt(parcel, 2, getServiceRequest.zzd);
        SafeParcelWriter.writeInt(parcel, 3, getServiceRequest.zze);
        SafeParcelWriter.writeString(parcel, 4, getServiceRequest.zzf, false);
        SafeParcelWriter.writeIBinder(parcel, 5, getServiceRequest.zzg, false);
        SafeParcelWriter.writeTypedArray(parcel, 6, getServiceRequest.zzh, i, false);
        SafeParcelWriter.writeBundle(parcel, 7, getServiceRequest.zzi, false);
        SafeParcelWriter.writeParcelable(parcel, 8, getServiceRequest.zzj, i, false);
        SafeParcelWriter.writeTypedArray(parcel, 10, getServiceRequest.zzk, i, false);
        SafeParcelWriter.writeTypedArray(parcel, 11, getServiceRequest.zzl, i, false);
        SafeParcelWriter.writeBoolean(parcel, 12, getServiceRequest.zzm);
        SafeParcelWriter.writeInt(parcel, 13, getServiceRequest.zzn);
        SafeParcelWriter.writeBoolean(parcel, 14, getServiceRequest.zzo);
        // Field 15 comes from the zza() accessor rather than from a field.
        SafeParcelWriter.writeString(parcel, 15, getServiceRequest.zza(), false);
        SafeParcelWriter.finishObjectHeader(parcel, n0);
    }
}
