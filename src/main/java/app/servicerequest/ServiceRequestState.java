package app.servicerequest;

/**
 * Where a service request call stands. Loading lasts until done() is called, whether the call
 * succeeded or failed.
 */
public abstract class ServiceRequestState {

    public static final class Loading extends ServiceRequestState {
        public boolean finished;

        public final void done() {
            this.finished = true;
        }
    }
}
