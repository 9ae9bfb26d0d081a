package app.sms;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Proxy to the ISmsRetrieverApiService binder: holds the remote binder and the interface
 * descriptor that SmsRetrieverRemoteCall writes before each transaction.
 */
public final class SmsRetrieverServiceProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor = "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";

    public SmsRetrieverServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
