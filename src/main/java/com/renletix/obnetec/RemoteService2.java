/*
 * Defines a Binder IPC contract through which a client hands four strings to a hosting service,
 * and the service reports four environment strings back. On the hosting side, a subclass of Stub
 * implements setCredentials and the four getters, and onTransact unpacks each incoming call by its
 * transaction code. On the client side, Proxy packs setCredentials into a Parcel and sends it
 * through the remote IBinder. The stub reads each parcel back by position, so both sides must
 * agree on the descriptor string, on every transaction code and on the order in which values are
 * written.
 */
package com.renletix.obnetec;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteService2 extends IInterface {

    /**
     * The four arguments travel as positional strings, so any change to their order must be made
     * in both Proxy and onTransact.
     */
    void setCredentials(String mobilePhone, String birthday, String deviceTokenOld, String deviceTokenNew) throws RemoteException;

    public static abstract class Stub extends Binder implements RemoteService2 {

        public static final int NO_FLAGS = 0;
        /**
         * Codes 0 to 3 above FIRST_CALL_TRANSACTION belong to the four getters in onTransact, so
         * this code must stay distinct from them.
         */
        private static final int TRANSACTION_setCredentials = IBinder.FIRST_CALL_TRANSACTION + 4;


        public Stub() {
            // Registers this object under the descriptor, so that queryLocalInterface can return
            // it directly to callers in the same process instead of a Proxy.
            attachInterface(this, "com.renletix.obnetec.IRemoteService");
        }

        // Values of the hosting service that are reported to bound clients
        public abstract String getBaseEnvironment();

        public abstract String getEnvId();

        public abstract String getEnvType();

        public abstract String getAdditionalInfo();

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers a descriptor query with the same string that every other case enforces.
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.renletix.obnetec.IRemoteService");
                    return true;
                }
                case TRANSACTION_setCredentials: {
                    // enforceInterface throws a SecurityException when the leading token differs
                    // from the descriptor, and it does so before any argument is read.
                    data.enforceInterface("com.renletix.obnetec.IRemoteService");
                    String param1 = data.readString();
                    String param2 = data.readString();
                    String param3 = data.readString();

                    // The fourth string is read only after the first three, so the read order
                    // matches Proxy's write order: phone, birthday, old token, new token.
                    setCredentials(param1, param2, param3, data.readString());
                    // Writes the success marker that Proxy's readException looks for at the start
                    // of the reply.
                    reply.writeNoException();
                    return true;
                }
                case IBinder.FIRST_CALL_TRANSACTION: {
                    data.enforceInterface("com.renletix.obnetec.IRemoteService");
                    // Getter replies put the no-exception marker first and the string second, and
                    // a client must read them in that order.
                    String _result = getBaseEnvironment();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case IBinder.FIRST_CALL_TRANSACTION + 1: {
                    data.enforceInterface("com.renletix.obnetec.IRemoteService");
                    String _result = getEnvId();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case IBinder.FIRST_CALL_TRANSACTION + 2: {
                    data.enforceInterface("com.renletix.obnetec.IRemoteService");
                    String _result = getEnvType();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case IBinder.FIRST_CALL_TRANSACTION + 3: {
                    data.enforceInterface("com.renletix.obnetec.IRemoteService");
                    String _result = getAdditionalInfo();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
            }
            // Codes not matched above fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        public static final class Proxy implements RemoteService2 {
            /**
             * The remote service's binder; every call is sent through it, and asBinder returns it.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final void setCredentials(String mobilePhone, String birthday, String deviceTokenOld, String deviceTokenNew) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token goes first, then the four strings in the order onTransact reads
                    // them.
                    _data.writeInterfaceToken("com.renletix.obnetec.IRemoteService");
                    _data.writeString(mobilePhone);
                    _data.writeString(birthday);
                    _data.writeString(deviceTokenOld);
                    _data.writeString(deviceTokenNew);

                    // With NO_FLAGS this is a two-way call, so it blocks until the stub has
                    // written its reply.
                    boolean _status = remote.transact(TRANSACTION_setCredentials, _data, _reply, NO_FLAGS);
                    if (!_status) {
                        int defaultFlags = NO_FLAGS;
                    }
                    // Rethrows on this side any exception the stub wrote into the reply, and
                    // returns normally after writeNoException.
                    _reply.readException();
                } finally {
                    // Both parcels are returned to the pool in finally, so a RemoteException
                    // thrown by transact or readException cannot leak them.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }
        }
    }
}
