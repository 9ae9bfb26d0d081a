package app.common2;

import app.startup.CallbackDispatcher;

import java.util.concurrent.TimeUnit;

public final class DelayedRunner {

    public static final xe0.a_2 disposables = new xe0.a_2();
    public static final DelayedRunner instance = null;

    /**
     * millis is read as milliseconds. Each scheduled call's result is added to the shared static
     * disposables.
     */
    public static final void postDelayed(dg0.a_2 callback, long millis) {

        disposables.b(ue0.k_2.x(millis, TimeUnit.MILLISECONDS)
                .v(of0.a_2.b)
                .q(we0.a_2.a())
                .t(new CallbackDispatcher(callback, 19), af0.a_2.e));

    }
}
