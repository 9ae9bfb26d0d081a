/*
 * Binder stub that answers one remote call, code 1. It reads an optional Bundle from the caller,
 * passes it to getInstallReferrer on this same object viewed as an InstallReferrerService, and
 * writes the returned Bundle back. The constructor attaches the interface descriptor, which
 * enforceInterface then checks on incoming calls.
 */
package referrer;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import referrerservice.InstallReferrerService;

public class InstallReferrerStub extends Binder implements IInterface {
    public InstallReferrerStub() {
        this.attachInterface(this, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xFFFFFF are reserved system transactions and go to Binder itself first; if
        // Binder declines one, dispatch falls through and returns false.
        if (code > 0xFFFFFF) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Ordinary codes must start with the matching descriptor token, or enforceInterface
            // throws.
            data.enforceInterface(getInterfaceDescriptor());
        }
        InstallReferrerService service = (InstallReferrerService.Stub) this;
        if (code == 1) {
            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            int codecState = ParcelCodec.state;
            // A leading int of zero means the caller sent no Bundle, so null is passed on.
            Bundle bundle = service.getInstallReferrer(data.readInt() != 0 ? (Bundle) creator.createFromParcel(data) : null);
            // Reply layout is an exception header, then a presence flag, then the Bundle written
            // with the return-value flag.
            reply.writeNoException();
            if (bundle == null) {
                reply.writeInt(0);
            } else {
                reply.writeInt(1);
                bundle.writeToParcel(reply, 1);
            }
            return true;
        }
        return false;
    }

    public final IBinder asBinder() {
        return this;
    }
}
