/*
 * Binder stub through which the SMS Retriever service returns its result. Transaction code 1
 * carries an optional Status parcel, and the stub completes the Task held by the
 * SmsRetrieverTaskCallback that this object actually is. The constructor attaches the interface
 * descriptor, which enforceInterface checks against each incoming call.
 */
package app.sms;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public class SmsRetrieverCallbackStub extends Binder implements IInterface {
    public SmsRetrieverCallbackStub() {
        attachInterface(this, "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverResultCallback");
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 16777215 are Binder's reserved system transactions and go to the base class.
        // A system code the base does not handle falls through to the code check below and returns
        // false. Every other code must carry this interface's token.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        // The casts rely on this object being an SmsRetrieverTaskCallback, which holds the
        // completion source.
        SmsRetrieverResultCallbackBase smsRetrieverResultCallbackBase = (SmsRetrieverResultCallbackBase) this;
        if (code != 1) {
            return false;
        }
        int classInit = SmsRetrieverConstants.CLASS_INIT;
        // A leading int tells whether a Status parcel follows: 0 means no Status was written.
        Status status = data.readInt() == 0 ? null : Status.CREATOR.createFromParcel(data);
        TaskCompletionSource taskCompletionSource = ((SmsRetrieverTaskCallback) smsRetrieverResultCallbackBase).completer;
        // When status.isSuccess() is true, the task completes with null; otherwise it fails with an
        // ApiException wrapping the status.
        if (status.isSuccess()) {
            taskCompletionSource.setResult(null);
        } else {
            taskCompletionSource.setException(new ApiException(status));
        }
        return true;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }
}
