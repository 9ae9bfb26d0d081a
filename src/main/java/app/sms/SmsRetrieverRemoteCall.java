/*
 * Starts the SMS Retriever request on the connected client. It wraps the task's completion source
 * in an SmsRetrieverTaskCallback, writes the interface token and that callback binder into a
 * parcel, and makes transaction 1 on the service proxy. The outcome arrives later through
 * SmsRetrieverCallbackStub.onTransact, which completes the task. readException rethrows a remote
 * failure here, and both parcels are recycled in finally even when the call throws.
 */
package app.sms;

import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.api.internal.RemoteCall;

public final class SmsRetrieverRemoteCall implements RemoteCall {
    public final SmsRetrieverClient client;

    @Override
    public final void accept(Object o, Object o1) throws RemoteException {
        BaseGmsClient apiClient = (SmsRetrieverApiClient) o;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) o1;
        SmsRetrieverServiceProxy service = (SmsRetrieverServiceProxy) apiClient.getService();
        SmsRetrieverTaskCallback callback = new SmsRetrieverTaskCallback(taskCompletionSource);
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(service.descriptor);
        int classInit = SmsRetrieverConstants.CLASS_INIT;
        data.writeStrongBinder(callback);
        Parcel reply = Parcel.obtain();
        try {
            service.remote.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    public SmsRetrieverRemoteCall(SmsRetrieverClient smsRetrieverClient) {
        this.client = smsRetrieverClient;
    }
}
