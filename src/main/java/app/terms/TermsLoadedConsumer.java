/*
 * Success callback for the terms request: it turns the returned status into the accepted flag,
 * then sets loading to true.
 */
package app.terms;

import com.renletix.obnetec.api.model.termsofuse.TermsOfUse;

import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class TermsLoadedConsumer implements Consumer {

    public final TermsOfUseViewModel viewModel;

    public TermsLoadedConsumer(TermsOfUseViewModel termsOfUseViewModel) {
        this.viewModel = termsOfUseViewModel;
    }

    @Override
    public final void accept(Object termsOfUse) throws Exception {
        TermsOfUseViewModel termsOfUseViewModel = this.viewModel;
        Objects.requireNonNull(termsOfUseViewModel);
        // Only status 2 counts as accepted; any other status, such as 1, posts false.
        if (((TermsOfUse) termsOfUse).getStatus() == 2) {
            termsOfUseViewModel.postTermsAccepted(true);
        } else {
            termsOfUseViewModel.postTermsAccepted(false);
        }
        TermsOfUseViewModel.setLoading(this.viewModel, true);
    }
}
