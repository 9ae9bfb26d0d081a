/*
 * Captures a zabq and an int so that zabq.zak(client, statusCode) can run later as a Runnable.
 * Both values are fixed at construction.
 */
package app.gms.tasks;

import com.google.android.gms.common.api.internal.zabq;

public final class ClientCallRunnable implements Runnable {
    public final zabq client;
    public final int statusCode;

    public ClientCallRunnable(zabq cancelSuccessHandler, int i) {
        this.client = cancelSuccessHandler;
        this.statusCode = i;
    }

    @Override
    public final void run() {
        zabq.zak(this.client, this.statusCode);
    }
}
