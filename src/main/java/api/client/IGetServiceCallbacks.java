/*
 * Binder interface with one call that passes an IGmsCallbacks together with a GetServiceRequest
 * and may throw RemoteException.
 */
package api.client;

import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.IGmsCallbacks;

public interface IGetServiceCallbacks extends IInterface {
    void onResult(IGmsCallbacks callbacks, GetServiceRequest getServiceRequest) throws RemoteException;
}
