/*
 * Injection provider that creates a new RefundRequestPresenterHolder on each get call, handing it
 * the presenter provider itself, so no presenter is built at that point.
 */
package app.di2;

import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestPresenter;

import javax.inject.Provider;

public final class RefundRequestPresenterHolderFactory implements Provider {
    public final Provider<CreateEditRefundRequestPresenter> presenterProvider;

    public RefundRequestPresenterHolderFactory(Provider<CreateEditRefundRequestPresenter> provider) {
        this.presenterProvider = provider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return new RefundRequestPresenterHolder(this.presenterProvider);
    }
}
