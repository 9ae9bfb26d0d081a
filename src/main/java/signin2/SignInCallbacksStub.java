package signin2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.ConnectionResult;
import signin.ResolveResult;
import signin.SignInCallbacks;
import signin.SignInCallbacksBinder;
import com.google.android.gms.signin.SignInOptions;
import signin.SignInResponse;

/**
 * Binder-side receiver for sign-in callbacks. onTransact picks the handling for each incoming
 * transaction by its code.
 */
public class SignInCallbacksStub extends Binder implements IInterface {
   public SignInCallbacksStub() {
      // Registers this object under the descriptor, so in-process queryLocalInterface can return
      // it and enforceInterface checks match.
      this.attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
   }

   @Override
   public final IBinder asBinder() {
      return this;
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      boolean handled = true;
      // 16777215 is IBinder.LAST_CALL_TRANSACTION. Codes above it are system transactions such as
      // ping or dump, and they go to Binder's default handling first.
      if (code > 16777215) {
         if (super.onTransact(code, data, reply, flags)) {
            return true;
         }
      } else {
         // Interface codes must carry the matching interface token, or enforceInterface throws
         // SecurityException.
         data.enforceInterface(this.getInterfaceDescriptor());
      }

      SignInCallbacks callbacks = (SignInCallbacksBinder)this;
      switch(code) {
      case 3:
         // Parcelables must be read in the same order the caller wrote them.
         ConnectionResult connectionResult = SignInParcelUtils.readParcelable(data, ConnectionResult.CREATOR);
         SignInParcelUtils.readParcelable(data, SignInOptions.CREATOR);
         break;
      case 4:
         Status status = SignInParcelUtils.readParcelable(data, Status.CREATOR);
         break;
      case 6:
         Status statusResult = SignInParcelUtils.readParcelable(data, Status.CREATOR);
         break;
      case 7:
         Status accountStatus = SignInParcelUtils.readParcelable(data, Status.CREATOR);
         GoogleSignInAccount account = SignInParcelUtils.readParcelable(data, GoogleSignInAccount.CREATOR);
         break;
      case 8:
         // Only code 8 is passed on to the callbacks. The other known codes read their arguments
         // and are acknowledged.
         callbacks.onSignInResult(SignInParcelUtils.readParcelable(data, SignInResponse.CREATOR));
         break;
      case 9:
         ResolveResult resolveResult = SignInParcelUtils.readParcelable(data, ResolveResult.CREATOR);
         break;
      default:
         // Unknown codes return false, so the transaction counts as not handled.
         return false;
      }

      // The remote caller's readException expects this header before any result.
      reply.writeNoException();
      return handled;
   }
}
