/*
 * Wraps an ApiMethodImpl so it can be queued and run as a client API call, and routes every
 * outcome back into that pending result. Failures arrive as a ready Status (zad), as an exception
 * that zae turns into a status with code 10, or from running the call in zaf, and each path ends
 * in setFailedResult on the wrapped call. zag records the result in a completion registry and adds
 * a status listener built from both. The wrapped call is fixed at construction and must not be
 * null.
 */
package app.gms.tasks;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.zaab;
import com.google.android.gms.common.api.internal.zaad;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.api.internal.zai;

import java.util.Objects;
import com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl;
import com.google.android.gms.common.api.Api.Client;
import com.google.android.gms.common.api.Api.AnyClient;

public final class ApiCallRunner<A extends ApiMethodImpl<? extends Result, AnyClient>> extends zai {
    public final A client;

    @Override
    public final void zad(Status status) {
        // Any IllegalStateException from setFailedResult is logged rather than rethrown, so a
        // failure that cannot be delivered never escapes to the caller.
        try {
            this.client.setFailedResult(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override
    public final void zae(Exception exc) {
        String simpleName = exc.getClass().getSimpleName();
        String localizedMessage = exc.getLocalizedMessage();
        // The capacity is exact for "Name: message". For example, "IOException" (11 chars) + 2 +
        // "boom" (4) gives 17. A null message is counted and appended as "null" (4 chars).
        StringBuilder sb = new StringBuilder(simpleName.length() + 2 + String.valueOf(localizedMessage).length());
        sb.append(simpleName).append(": ").append(localizedMessage);
        // The text becomes the status message under code 10, so whoever reads the pending result
        // sees the exception type and its message.
        Status status = new Status(10, sb.toString());
        try {
            this.client.setFailedResult(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override
    public final void zaf(zabq cancelSuccessHandler) throws DeadObjectException {
        try {
            A call = this.client;
            Client apiClient = cancelSuccessHandler.zaf();
            Objects.requireNonNull(call);
            try {
                // DeadObjectException extends RemoteException, so it must be caught first. It
                // fails the call with code 8 and is rethrown so the caller learns the remote side
                // is gone. Any other RemoteException only fails the call with code 8.
                call.run(apiClient);
            } catch (DeadObjectException e) {
                call.setFailedResult(new Status(8, e.getLocalizedMessage(), null));
                throw e;
            } catch (RemoteException e2) {
                call.setFailedResult(new Status(8, e2.getLocalizedMessage(), null));
            }
        } catch (RuntimeException e3) {
            zae(e3);
        }
    }

    @Override
    public final void zag(zaad completionRegistry, boolean z) {
        // The result is first recorded in the registry with flag z. Only then is a zaab, built
        // from the registry and the same result, added to that result as a status listener.
        BasePendingResult basePendingResult = this.client;
        completionRegistry.zac(basePendingResult, z);
        basePendingResult.addStatusListener(new zaab(completionRegistry, basePendingResult));
    }

    /**
     * i goes to the base constructor unchanged. A null method fails Preconditions.checkNotNull
     * with "Null methods are not runnable."
     */
    public ApiCallRunner(int i, A a) {
        super(i);
        Preconditions.checkNotNull(a, "Null methods are not runnable.");
        this.client = a;
    }
}
