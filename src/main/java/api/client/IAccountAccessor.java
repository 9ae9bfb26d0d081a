/*
 * Binder interface for a remote object that yields an Account, with a Stub base that turns an
 * IBinder into either a local implementation or a proxy.
 */
package api.client;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.zzw;
import com.google.android.gms.internal.common.zzb;

public interface IAccountAccessor extends IInterface {
    Account getAccount() throws RemoteException;

    public static abstract class Stub extends zzb implements IAccountAccessor {
        public static IAccountAccessor asInterface(IBinder iBinder) {
            // A null binder gives a null accessor rather than a proxy.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            // An object in the same process registered under this descriptor is used directly;
            // otherwise calls go through the zzw proxy.
            return queryLocalInterface instanceof IAccountAccessor ? (IAccountAccessor) queryLocalInterface : new zzw(iBinder);
        }

        public Stub() {
            super("com.google.android.gms.common.internal.IAccountAccessor");
        }

        @Override // com.google.android.gms.internal.common.zzb
        public final boolean zza(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
            // Transaction codes other than 2 return false, which leaves them unhandled by this
            // stub.
            if (i != 2) {
                return false;
            }
            throw null;
        }
    }
}
