package app.gms.tasks;

/**
 * Runs the handler's cancelWithStatus with the given code on whichever thread runs this.
 */
public final class ClientCallRunnable implements Runnable {
    public final CancelSuccessHandler client;
    public final int statusCode;

    public ClientCallRunnable(CancelSuccessHandler cancelSuccessHandler, int i) {
        this.client = cancelSuccessHandler;
        this.statusCode = i;
    }

    @Override
    public final void run() {
        this.client.cancelWithStatus(this.statusCode);
    }
}
