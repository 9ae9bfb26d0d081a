/*
 * Error callback for the terms request. It sets loading to true, marks the terms as not accepted,
 * then shows the failure in a dismiss-only dialog; the object it receives must be a Throwable.
 */
package app.terms;

import app.errordialog.ErrorDialogAction;

import io.reactivex.functions.Consumer;

public final class TermsErrorConsumer implements Consumer {
    public final TermsOfUseViewModel viewModel;

    public TermsErrorConsumer(TermsOfUseViewModel termsOfUseViewModel) {
        this.viewModel = termsOfUseViewModel;
    }

    @Override
    public final void accept(Object error) throws Exception {
        TermsOfUseViewModel.setLoading(this.viewModel, true);
        this.viewModel.postTermsAccepted(false);
        this.viewModel.handleError((Throwable) error, ErrorDialogAction.DISMISS_ONLY);
    }
}
