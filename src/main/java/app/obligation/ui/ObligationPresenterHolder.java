package app.obligation.ui;

import com.renletix.obnetec.ui.userrequests.obligation.ObligationRequestView;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a holder that holds the relevant view in the representation of a Presenter.
 */
public final class ObligationPresenterHolder {
    /**
     * Left unset by the constructor, so it must be assigned before getPresenter is called.
     */
    public ObligationRequestView presenter;
    public final Provider<ObligationRequestView> presenterProvider;

    public ObligationPresenterHolder(Provider<ObligationRequestView> provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        this.presenterProvider = provider;
    }

    /**
     * Takes a new presenter from the provider; the screen calls this once before getPresenter.
     */
    public final void setPresenter() {
        this.presenter = this.presenterProvider.get();
    }

    /**
     * Until presenter is set, this calls Intrinsics.throwUninitializedPropertyAccessException and then throws a NullPointerException
     * rather than returning null.
     */
    public final ObligationRequestView getPresenter() {
        ObligationRequestView obligationRequestView = this.presenter;
        if (obligationRequestView != null) {
            return obligationRequestView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }
}
