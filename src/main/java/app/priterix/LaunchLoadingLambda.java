/*
 * No-argument callback that, on each call, launches a coroutine in the captured scope to run
 * EmitLoadingLambda against the captured flow of PriteRixAction values. PriteRixScaffoldLambda
 * uses it as the back image's click handler.
 */
package app.priterix;

import app.priterix.model.PriteRixAction;

import kotlinx.coroutines.CoroutineScope;

public final class LaunchLoadingLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlinx.coroutines.flow.MutableSharedFlow<PriteRixAction> $state;
    public final CoroutineScope $this_launchRefresh;

    public LaunchLoadingLambda(CoroutineScope coroutineScope, kotlinx.coroutines.flow.MutableSharedFlow<PriteRixAction> state) {
        super(0);
        this.$this_launchRefresh = coroutineScope;
        this.$state = state;
    }

    /**
     * Hands a fresh EmitLoadingLambda to kotlinx.coroutines.BuildersKt.d on each call and returns without waiting on it.
     */
    @Override
    public final Object invoke() {
        // EmptyCoroutineContext adds nothing to the scope's own context, and
        // CoroutineStart.DEFAULT schedules the body to run immediately.
        kotlinx.coroutines.BuildersKt.launch(this.$this_launchRefresh, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EmitLoadingLambda(this.$state, null));
        return kotlin.Unit.INSTANCE;
    }
}
