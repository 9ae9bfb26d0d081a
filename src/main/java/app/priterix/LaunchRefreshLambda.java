package app.priterix;

import app.priterix.model.PriteRixAction;

import app.coroutines.f0_2;

public final class LaunchRefreshLambda extends eg0.k_2 implements dg0.a_2 {
    public final wi0.q_2<PriteRixAction> $state;
    public final f0_2 $this_launchRefresh;

    public LaunchRefreshLambda(f0_2 coroutineScope, wi0.q_2<PriteRixAction> state) {
        super(0);
        this.$this_launchRefresh = coroutineScope;
        this.$state = state;
    }

    /**
     * Same as LaunchLoadingLambda, except it hands ti0.f_2.d a fresh EmitRefreshLambda on each
     * call.
     */
    @Override
    public final Object invoke() {
        ti0.f_2.d(this.$this_launchRefresh, null, 0, new EmitRefreshLambda(this.$state, null), 3);
        return rf0.o_2.a;
    }
}
