package auth.credentials;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy for a remote service interface.
 */
public class CredentialServiceProxy implements IInterface
{
    /**
     * Calls go through this binder; it is also what asBinder returns.
     */
    public final IBinder binder;
    public final String descriptor;

    public CredentialServiceProxy(IBinder remote, String descriptor)
    {
        this.binder = remote;
        this.descriptor = descriptor;
    }

    @Override public final IBinder asBinder()
    {
        return binder;
    }

    /**
     * Make a call to a remote service interface.
     *
     * @param methodNumber Transaction number of this method.
     * @param callerData The caller data.
     * @throws RemoteException if any of a variety of things go wrong with remote calls.
     */
    public final void transact(int methodNumber, Parcel callerData) throws RemoteException
    {
        // The reply is only checked for an exception and never returned to the caller.
        Parcel remoteReply = Parcel.obtain();

        try
        {
            // Flag 0 makes the call synchronous, so it blocks until the remote side replies.
            binder.transact(methodNumber, callerData, remoteReply, 0);
            // Rethrows here any exception the remote side wrote into the reply.
            remoteReply.readException();
        }
        finally
        {
            // The caller's parcel is recycled here, so the caller must not touch it after this
            // call.
            callerData.recycle();
            remoteReply.recycle();
        }
    }
}
