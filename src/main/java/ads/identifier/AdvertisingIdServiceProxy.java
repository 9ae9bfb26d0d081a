/*
 * Client side of the advertising ID binder service. Each method writes the interface token into a
 * fresh request parcel and sends it through RemoteProxy.transact with its own transaction code: 1
 * for the ID and 2 for the tracking flag. It then reads the single reply value and recycles the
 * reply. RemoteProxy.transact recycles the request parcel itself, so neither method does.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends RemoteProxy implements AdvertisingIdService {
    public AdvertisingIdServiceProxy(IBinder iBinder) {
        super(iBinder);
    }

    @Override
    public final String getAdvertisingId() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // By the time transact returns, any exception the remote side wrote has already been
        // rethrown, so this read runs only on a normal reply.
        Parcel transact = transact(1, obtain);
        String readString = transact.readString();
        // The reply is owned here once transact returns, so it is recycled after the value is
        // read.
        transact.recycle();
        return readString;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // The 1 (true) is sent as the call's only argument. Any non-zero reply int reads as true.
        com.google.android.gms.internal.ads_identifier.zzc.zza(obtain, true);
        Parcel transact = transact(2, obtain);
        boolean z = transact.readInt() != 0;
        transact.recycle();
        return z;
    }
}
