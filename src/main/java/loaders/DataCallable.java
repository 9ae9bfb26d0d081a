package loaders;

import app.family3.MemberColorViewModel;

import java.util.concurrent.Callable;

/**
 * Reads a view model's data for a background load. The kind names the call site; the Tyto
 * registration header (kind 11) reads the signed-in member's customer info.
 */
public final class DataCallable implements Callable<Object> {
    public final Object target;
    public final int kind;

    public DataCallable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        // A null member (not signed in) makes Single.fromCallable fail, so the load reports it.
        return ((MemberColorViewModel) this.target).getAuthenticatedUser.getAuthenticatedUserInfo();
    }
}
