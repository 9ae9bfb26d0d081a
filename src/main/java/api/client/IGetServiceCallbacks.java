package api.client;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback receiving a result object along with a GetServiceRequest.
 */
public interface IGetServiceCallbacks extends IInterface {
    void onResult(AppointmentDetailsFragment appointmentDetailsFragment, GetServiceRequest getServiceRequest) throws RemoteException;
}
