/*
 * Subscribe-time callback that sets the terms view model's loading flag to false, whatever object
 * it receives.
 */
package app.terms;

import io.reactivex.functions.Consumer;

public final class LoadingResetConsumer implements Consumer {
    public final TermsOfUseViewModel viewModel;

    public LoadingResetConsumer(TermsOfUseViewModel termsOfUseViewModel) {
        this.viewModel = termsOfUseViewModel;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        TermsOfUseViewModel.setLoading(this.viewModel, false);
    }
}
