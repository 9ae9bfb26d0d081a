package api.client;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

public final class PostInitCallback extends BaseCallback {

    public ApiClient service;

    public final int clientId;

    public PostInitCallback(final ApiClient service, final int clientId) {
        this.service = service;
        this.clientId = clientId;
    }

    /**
     * Single use: service is nulled after posting, so a second call fails the precondition. The
     * result goes to the client's handler as message 1 tagged with clientId.
     */
    public final void onPostInitComplete(final int statusCode, final IBinder replyBinder, final Bundle extras) {
        Preconditions.checkNotNull(service, "onPostInitComplete can be called only once per call to getRemoteService");

        final ApiClient client = service;
        final int id = clientId;

        Handler handler = client.handler;
        Message message = handler.obtainMessage(1, id, -1,
                new PostInitOperation(client, statusCode, replyBinder, extras));
        handler.sendMessage(message);

        service = null;
    }
}
