/*
 * Defines a Binder interface for sharing an access token, expiration time and refresh token across
 * processes. Stub is the receiving side: onTransact answers codes 1 to 3 by reading strings from
 * the owner held by the TokenCallback subclass, and code 4 unpacks three strings into saveTokens.
 * Proxy is the calling side and only sends code 4. Both sides must write and read the three
 * strings in the same order, and every transaction carries the descriptor token checked by
 * enforceInterface.
 */
package app.consumer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.renletix.obnetec.DatosRemoteService;

public interface IDatosRemoteService extends IInterface{

    /**
     * Sent as transaction code 4; the argument order here is the order the strings travel in the
     * parcel.
     */
    void saveTokens(String accessToken, String expirationTime, String refreshToken) throws
            RemoteException;

    abstract class Stub extends Binder implements IDatosRemoteService {
        public static final int DEFAULT_CODE = 0;


        /**
         * Codes 1 to 3 cast this to DatosRemoteService.TokenCallback, so any other subclass
         * receiving them fails with a ClassCastException.
         */
        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.renletix.obnetec.IDatosRemoteService");
                    return true;
                }
                case 1: { // access token
                    // Rejects a parcel whose leading interface token does not match this
                    // descriptor.
                    data.enforceInterface("com.renletix.obnetec.IDatosRemoteService");
                    String accessToken = ((DatosRemoteService.TokenCallback) this).owner.accessToken;
                    // A null field is answered with placeholder text, so callers never receive a
                    // null string for these codes.
                    String _result = accessToken == null ? "access token not initialized":accessToken;
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case 2: { // expiration time
                    data.enforceInterface("com.renletix.obnetec.IDatosRemoteService");
                    String expirationTime = ((DatosRemoteService.TokenCallback) this).owner.expirationTime;
                    String _result = expirationTime == null ? "expiration time not initialized":expirationTime;
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case 3: { // refresh token
                    data.enforceInterface("com.renletix.obnetec.IDatosRemoteService");
                    String refreshToken = ((DatosRemoteService.TokenCallback) this).owner.refreshToken;
                    String _result = refreshToken == null ? "refresh token not initialized":refreshToken;
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case 4: // save tokens
                data.enforceInterface("com.renletix.obnetec.IDatosRemoteService");
                // Read in the same order the Proxy writes them: access token, expiration time,
                // refresh token.
                String _arg0 = data.readString();
                String _arg1 = data.readString();
                String _arg2 = data.readString();
                saveTokens(_arg0,_arg1,_arg2);
                reply.writeNoException();
				return true;
                default:
                    // Unknown codes go to Binder's default handling, which answers only the
                    // built-in system codes.
                    return super.onTransact(code, data, reply, flags);
            }
        }
        @Override public final IBinder asBinder() {
			return this;
		}
	
        public Stub() {
			// Registering this descriptor lets a same-process lookup return the stub itself
			// instead of a proxy.
			this.attachInterface(this, "com.renletix.obnetec.IDatosRemoteService");
        }
        
        /**
         * Client wrapper around a remote binder; it has no methods for fetching the stored tokens.
         */
        public static final class Proxy implements IDatosRemoteService
        {
            public IBinder remote;
            public Proxy(IBinder remoteObj)
            {
                remote = remoteObj;
            }
            @Override
            public final IBinder asBinder() {
                return remote;
            }
            @Override
            public final void saveTokens(String a, String e, String r) throws RemoteException
            {

            	// Both parcels come from the pool and are always recycled in the finally block,
            	// even when the call throws.
            	Parcel _data = Parcel.obtain();

            	Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.renletix.obnetec.IDatosRemoteService");
                    _data.writeString(a);
                    _data.writeString(e);
                    _data.writeString(r);
                    // Flags 0 makes this a blocking two-way call that waits for the reply.
                    if(!remote.transact(4, _data, _reply, 0))
                    {
                        final int _result = IDatosRemoteService.Stub.DEFAULT_CODE;
                    }
                    // Rethrows any exception the remote side wrote into the reply, or consumes the
                    // no-exception marker on success.
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
