package deferred;

import java.util.concurrent.Callable;

import app.push.PushSettingsPresenter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Deferred steps run when their Completable is subscribed. Kind 9 (PushSettingsPresenter's
 * buildUpdateCompletable) reads the signed-in user through the presenter's getAuthenticatedUser,
 * before fetchCustomerInfo hands that user on.
 */
public final class DeferredSource implements Callable<Object> {
    // Selects which step this instance runs.
    public final int kind;
    public final Object target;

    public DeferredSource(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 9:
                PushSettingsPresenter this$0 = (PushSettingsPresenter) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                return this$0.getAuthenticatedUser.getAuthenticatedUserInfo();
            default:
                throw new IllegalStateException("Unknown deferred step " + kind);
        }
    }
}
