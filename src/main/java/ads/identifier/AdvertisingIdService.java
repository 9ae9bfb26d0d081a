/*
 * Binder interface with two remote calls: one returns an advertising ID string, the other a
 * limit-ad-tracking flag; both may throw RemoteException.
 */
package ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    String getAdvertisingId() throws RemoteException;

    boolean isLimitAdTrackingEnabled() throws RemoteException;
}
