/*
 * Base for binder proxies. It keeps the remote IBinder. transact sends a request parcel and
 * returns the reply after rethrowing any exception the remote side wrote. The request parcel is
 * recycled on every path, so callers must not reuse it.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    public final IBinder binder;

    public RemoteProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    public final Parcel transact(int code, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            // Flag 0 makes this a blocking two-way call that fills the reply parcel.
            this.binder.transact(code, parcel, obtain, 0);
            obtain.readException();
        } catch (RuntimeException e) {
            // On a RuntimeException, including one rethrown by readException, the reply is
            // recycled before rethrowing; on success the caller owns it and must recycle it.
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
        return obtain;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
