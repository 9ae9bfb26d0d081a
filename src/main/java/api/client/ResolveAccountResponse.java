/*
 * Holds a version code, an optional binder for an account accessor, a ConnectionResult and two
 * flags, and carries them across Binder as a SafeParcel. writeToParcel stores them as fields 1 to
 * 5, which ResolveAccountResponseCreator reads back by the same ids. getAccountAccessor turns the
 * stored binder into an IAccountAccessor when asked.
 */
package api.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ResolveAccountResponse extends AbstractSafeParcelable {
    /**
     * Parcel finds the creator through this public static field named CREATOR when rebuilding the
     * object.
     */
    public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new ResolveAccountResponseCreator();
    public final int versionCode;
    public final IBinder accountBinder;
    private final ConnectionResult connectionResult;
    private final boolean saveDefaultAccount;
    private final boolean saveAccountFlag;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The field ids here must match the cases in ResolveAccountResponseCreator.
        int n0 = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        SafeParcelWriter.writeIBinder(parcel, 2, this.accountBinder, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.connectionResult, i, false);
        SafeParcelWriter.writeBoolean(parcel, 4, this.saveDefaultAccount);
        SafeParcelWriter.writeBoolean(parcel, 5, this.saveAccountFlag);
        SafeParcelWriter.finishObjectHeader(parcel, n0);
    }

    public ResolveAccountResponse(int i, IBinder iBinder, ConnectionResult connectionResult, boolean z, boolean z2) {
        this.versionCode = i;
        this.accountBinder = iBinder;
        this.connectionResult = connectionResult;
        this.saveDefaultAccount = z;
        this.saveAccountFlag = z2;
    }

    public final ConnectionResult getConnectionResult() {
        return this.connectionResult;
    }

    /**
     * Builds the interface from the stored binder on each call, and returns null when no binder
     * was sent.
     */
    public final IAccountAccessor getAccountAccessor() {
        IBinder iBinder = this.accountBinder;
        if (iBinder == null) {
            return null;
        }
        return IAccountAccessor.Stub.asInterface(iBinder);
    }

    public final boolean getSaveDefaultAccount() {
        return this.saveDefaultAccount;
    }

    public final boolean isSaveAccountFlag() {
        return this.saveAccountFlag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResolveAccountResponse)) {
            return false;
        }
        ResolveAccountResponse resolveAccountResponse = (ResolveAccountResponse) obj;
        // Equality looks only at the ConnectionResult and the accessor; the version code and both
        // flags are ignored, so two responses that differ only in a flag are equal.
        return this.connectionResult.equals(resolveAccountResponse.connectionResult) && ObjectUtils.equal(getAccountAccessor(), resolveAccountResponse.getAccountAccessor());
    }
}
