/*
 * Wraps the auth service binder as an IInterface so GmsClient can hold it as the service
 * interface; asBinder hands back the stored binder unchanged.
 */
package app.auth3;

import android.os.IBinder;
import android.os.IInterface;

public final class AuthServiceProxy implements IInterface {
    public final IBinder binder;

    public AuthServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
