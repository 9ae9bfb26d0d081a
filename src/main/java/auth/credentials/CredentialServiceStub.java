package auth.credentials;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class CredentialServiceStub extends Binder implements IInterface
{
    /**
     * This is the highest user transaction code; codes above it are reserved by the system.
     */
    private static final int HIGH_API_NUMBER_THRESHOLD = 16777215;

    /**
     * Constructor, attaches to given interface descriptor.
     */
    public CredentialServiceStub(String interfaceDescriptor)
    {
        // Lets a same-process queryLocalInterface with this descriptor return this object.
        attachInterface(this, interfaceDescriptor);
    }

    @Override public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
    {
        // System codes go to Binder first. Codes it does not handle fall through to
        // handleTransaction without the descriptor check.
        if (code > HIGH_API_NUMBER_THRESHOLD)
        {
            if (super.onTransact(code, data, reply, flags))
            {
                // Handled by the base binder class.
                return true;
            }
        }
        else
        {
            // Check the interface descriptor of the incoming call.
            data.enforceInterface(getInterfaceDescriptor());
        }

        return handleTransaction(code, data, reply);
    }

    /**
     * Derived classes must implement this and parse the transaction, call the correct methods,
     * and write replies to transactions.
     */
    public boolean handleTransaction(int methodNumber, Parcel callerData, Parcel remoteReply)
            throws RemoteException
    {
        throw null;
    }

    @Override public final IBinder asBinder()
    {
        return this;
    }
}
