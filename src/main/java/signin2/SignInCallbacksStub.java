/*
 * A Binder stub that answers incoming sign-in callback transactions under the ISignInCallbacks
 * descriptor. onTransact checks the code and reads the parcelled arguments of codes 3, 4, 6, 7, 8
 * and 9 in the order the caller wrote them. It passes the code 8 value to zab on the zad view of
 * this object and acknowledges each handled code with an empty success reply.
 */
package signin2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zad;
import com.google.android.gms.signin.internal.zae;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public class SignInCallbacksStub extends Binder implements IInterface {
   public SignInCallbacksStub() {
      // Registering itself as the local interface lets queryLocalInterface on this binder return
      // this object for that descriptor.
      this.attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
   }

   @Override
   public final IBinder asBinder() {
      return this;
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      boolean handled = true;
      // 16777215 is IBinder.LAST_CALL_TRANSACTION; larger codes are system transactions, which go
      // to Binder first.
      if (code > 16777215) {
         if (super.onTransact(code, data, reply, flags)) {
            return true;
         }
      } else {
         // enforceInterface rejects a parcel whose header names another descriptor, so only
         // matching callers reach the switch.
         data.enforceInterface(this.getInterfaceDescriptor());
      }

      // The cast throws ClassCastException unless the concrete object is also a zad.
      zae callbacks = (zad)this;
      switch(code) {
      case 3:
         ConnectionResult connectionResult = zac.zaa(data, ConnectionResult.CREATOR);
         zac.zaa(data, zaa.CREATOR);
         break;
      case 4:
         Status status = zac.zaa(data, Status.CREATOR);
         break;
      case 6:
         Status statusResult = zac.zaa(data, Status.CREATOR);
         break;
      case 7:
         Status accountStatus = zac.zaa(data, Status.CREATOR);
         GoogleSignInAccount account = zac.zaa(data, GoogleSignInAccount.CREATOR);
         break;
      case 8:
         callbacks.zab(zac.zaa(data, zak.CREATOR));
         break;
      case 9:
         zag resolveResult = zac.zaa(data, zag.CREATOR);
         break;
      default:
         // Returning false without writing a reply tells Binder that the code was not handled.
         return false;
      }

      reply.writeNoException();
      return handled;
   }
}
