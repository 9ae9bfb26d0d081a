/*
 * Lets showScreen be run again later from nothing more than a Composer. Every other argument is
 * kept in fields set when the object is built: the fragment, the details model, the action flow
 * and the change flags.
 */
package app.priterix;

import app.priterix.model.DetailsViewModel;
import app.priterix.model.PriteRixAction;
import androidx.compose.runtime.Composer;

/**
 * Re-invokes PriteRixFragment.showScreen with the captured arguments; the second invoke
 * argument is not read.
 */
public final class PriteRixContentLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    public final DetailsViewModel $model;
    public final PriteRixFragment $viewModel;
    public final kotlinx.coroutines.flow.MutableSharedFlow<PriteRixAction> $state;

    public PriteRixContentLambda(PriteRixFragment priteRixFragment, DetailsViewModel detailsViewModel, kotlinx.coroutines.flow.MutableSharedFlow<PriteRixAction> state, int i) {
        super(2);
        this.$viewModel = priteRixFragment;
        this.$model = detailsViewModel;
        this.$state = state;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // ORs 1 into the stored flags, so an even value such as 6 is passed as 7 and an odd value
        // such as 7 stays 7.
        PriteRixFragment.showScreen(this.$viewModel, this.$model, this.$state, composer, this.$$changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
