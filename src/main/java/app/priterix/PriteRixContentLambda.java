package app.priterix;

import app.priterix.model.DetailsViewModel;
import app.priterix.model.PriteRixAction;

/**
 * Re-invokes PriteRixFragment.showScreen with the captured arguments; the second invoke
 * argument is not read.
 */
public final class PriteRixContentLambda extends eg0.k_2 implements dg0.p_2 {
    public final int $$changed;
    public final DetailsViewModel $model;
    public final PriteRixFragment $viewModel;
    public final wi0.q_2<PriteRixAction> $state;

    public PriteRixContentLambda(PriteRixFragment priteRixFragment, DetailsViewModel detailsViewModel, wi0.q_2<PriteRixAction> state, int i) {
        super(2);
        this.$viewModel = priteRixFragment;
        this.$model = detailsViewModel;
        this.$state = state;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        f0.h_2 composer = (f0.h_2) obj;
        // The lowest bit of $$changed is forced on, e.g. 6 becomes 7.
        PriteRixFragment.showScreen(this.$viewModel, this.$model, this.$state, composer, this.$$changed | 1);
        return rf0.o_2.a;
    }
}
