/*
 * One-argument callback that turns off the bridge view model's loading state. It does so in the
 * same way whatever Throwable, or null, it is given.
 */
package app.tyto.dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class TytoDismissHandler extends Lambda implements Function1 {
    public final TytoBridgeActivityViewModel this$0;

    public TytoDismissHandler(TytoBridgeActivityViewModel tytoBridgeActivityViewModel) {
        super(1);
        this.this$0 = tytoBridgeActivityViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        TytoBridgeActivityViewModel tytoBridgeActivityViewModel = this.this$0;
        int i = TytoBridgeActivityViewModel.DEFAULT_INDEX;
        tytoBridgeActivityViewModel.setLoading(false);
        return Unit.INSTANCE;
    }
}
