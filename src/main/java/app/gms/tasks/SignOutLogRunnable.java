/*
 * When run, gets the Client from zabq.zae applied to the stored request's zaa field and
 * disconnects it, giving a reason built from the client's class name.
 */
package app.gms.tasks;

import com.google.android.gms.common.api.Api.Client;
import com.google.android.gms.common.api.internal.zabp;
import com.google.android.gms.common.api.internal.zabq;

public final class SignOutLogRunnable implements Runnable {
    public final zabp client;

    public SignOutLogRunnable(zabp signOutRequest) {
        this.client = signOutRequest;
    }

    @Override
    public final void run() {
        Client apiClient = zabq.zae(this.client.zaa);
        // getName gives the fully qualified name. For example, a client of class a.b.C gets the
        // reason "a.b.C disconnecting because it was signed out."
        apiClient.disconnect(apiClient.getClass().getName().concat(" disconnecting because it was signed out."));
    }
}
