package app.dispatch;

import com.renletix.obnetec.ui.pelritix.views.PelriTixFragment;

import io.flutter.plugin.common.MethodChannel;

/**
 * Runs one of several small tasks chosen by kind. target and argument are cast to the types that
 * kind expects, so a mismatched pair throws ClassCastException only when run() executes.
 */
public final class DispatchRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public final Object argument;

    public DispatchRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // Each kind runs a different small task on target, using argument.
    @Override
    public final void run() {
        // Kinds 0 to 11 belonged to library lambdas (constraint layout, core, profile installer,
        // Room, window layout, Couchbase Lite, datatransport, Firebase messaging) that only those
        // libraries create.
        switch (this.kind) {
            case 12: {
                MethodChannel channel = (MethodChannel) this.target;
                channel.invokeMethod("e_system_error", (String) this.argument, null);
                return;
            }
            // Every kind not listed above, including negatives, lands here.
            default:
                ((PelriTixFragment.PelriTixJavaScriptInterface) this.target).JunError((String) this.argument);
                return;
        }
    }
}
