/*
 * No-argument callback whose every call launches a coroutine in the captured scope, running
 * EmitRefreshLambda on the captured PriteRixAction flow, so repeated calls start separate
 * coroutines.
 */
package app.priterix;

import app.priterix.model.PriteRixAction;

import kotlinx.coroutines.CoroutineScope;

public final class LaunchRefreshLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlinx.coroutines.flow.MutableSharedFlow<PriteRixAction> $state;
    public final CoroutineScope $this_launchRefresh;

    public LaunchRefreshLambda(CoroutineScope coroutineScope, kotlinx.coroutines.flow.MutableSharedFlow<PriteRixAction> state) {
        super(0);
        this.$this_launchRefresh = coroutineScope;
        this.$state = state;
    }

    /**
     * Same as LaunchLoadingLambda, except it hands kotlinx.coroutines.BuildersKt.d a fresh EmitRefreshLambda on each
     * call.
     */
    @Override
    public final Object invoke() {
        // If the captured scope is already cancelled, the new job is cancelled too and its body
        // does not run.
        kotlinx.coroutines.BuildersKt.launch(this.$this_launchRefresh, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EmitRefreshLambda(this.$state, null));
        return kotlin.Unit.INSTANCE;
    }
}
