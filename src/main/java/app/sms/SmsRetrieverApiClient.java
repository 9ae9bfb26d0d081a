/*
 * Connects to the Play services SMS Retriever service. The GmsClient base binds using
 * getStartServiceAction and getServiceDescriptor, then turns the returned binder into a proxy
 * through createServiceInterface. SmsRetrieverRemoteCall later gets that proxy from getService to
 * make its call. The client also reports the feature list from SmsRetrieverFeatures and a minimum
 * Play services version.
 */
package app.sms;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

public final class SmsRetrieverApiClient extends GmsClient {
    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // Must use the same descriptor that getServiceDescriptor() returns.
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
        // If the binder is local and already exposes a proxy under this descriptor, that object is
        // reused. Otherwise the remote binder is wrapped in a new proxy.
        return localInterface instanceof SmsRetrieverServiceProxy ? (SmsRetrieverServiceProxy) localInterface : new SmsRetrieverServiceProxy(iBinder);
    }

    public SmsRetrieverApiClient(Context context, Looper looper, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 126, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return SmsRetrieverFeatures.features;
    }

    @Override
    public final String getServiceDescriptor() {
        // The service descriptor. createServiceInterface() queries the binder with this same string.
        return "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    }
}
