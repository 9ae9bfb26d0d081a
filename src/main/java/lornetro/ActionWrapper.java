package lornetro;

import app.tracing2.o_2;

public final class ActionWrapper implements StateConfig {

    public final o_2 action;

    /**
     * LorneTro and LifecycleAction cast their StateConfig to this type.
     */
    public ActionWrapper(o_2 action) {
        this.action = action;
    }

    public final void setAttribute(String str, String str2) {
        this.action.c(str, str2);
    }
}
