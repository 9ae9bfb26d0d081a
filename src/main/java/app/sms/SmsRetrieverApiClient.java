package app.sms;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class SmsRetrieverApiClient extends c8.h_2 {
    @Override
    public final IInterface n(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // Must use the same descriptor that v() returns.
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
        // Reuses the local interface only when it is already a SmsRetrieverServiceProxy; otherwise
        // it wraps the binder in a new proxy.
        return localInterface instanceof SmsRetrieverServiceProxy ? (SmsRetrieverServiceProxy) localInterface : new SmsRetrieverServiceProxy(iBinder);
    }

    public SmsRetrieverApiClient(Context context, Looper looper, c8.e_2 clientSettings, a8.d_2 connectionCallbacks, a8.j_2 onConnectionFailedListener) {
        super(context, looper, 126, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }

    @Override
    public final int i() {
        return 12451000;
    }

    @Override
    public final y7.d_2[] q() {
        return SmsRetrieverFeatures.features;
    }

    @Override
    public final String v() {
        // The service descriptor. n() queries the binder with this same string.
        return "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    public final String w() {
        // The action string used to start the service.
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    }
}
