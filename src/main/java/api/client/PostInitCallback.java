/*
 * Receives the post-init reply for one getRemoteService call and passes it to the client's zzb
 * handler as message 1. The message carries clientId and a PostInitOperation built from the
 * status, binder and extras. The service reference is dropped after posting, so a second call
 * fails the null check.
 */
package api.client;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zzac;

public final class PostInitCallback extends zzac {

    public BaseGmsClient service;

    public final int clientId;

    public PostInitCallback(final BaseGmsClient service, final int clientId) {
        this.service = service;
        this.clientId = clientId;
    }

    public final void onPostInitComplete(final int statusCode, final IBinder replyBinder, final Bundle extras) {
        Preconditions.checkNotNull(service, "onPostInitComplete can be called only once per call to getRemoteService");

        final BaseGmsClient client = service;
        final int id = clientId;

        Handler handler = client.zzb;
        Message message = handler.obtainMessage(1, id, -1,
                new PostInitOperation(client, statusCode, replyBinder, extras));
        handler.sendMessage(message);

        // Clearing the field here is what makes the precondition reject a repeat call.
        service = null;
    }
}
