/*
 * Holds a CreateEditRefundRequestPresenter that callers assign to the public presenter field.
 * getPresenter returns that field and throws Kotlin's UninitializedPropertyAccessException while
 * it is still null. The provider passed in is stored in presenterProvider.
 */
package app.di2;

import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestPresenter;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class RefundRequestPresenterHolder {
    public final Provider<CreateEditRefundRequestPresenter> presenterProvider;
    /**
     * Starts null and is written only from outside this class.
     */
    public CreateEditRefundRequestPresenter presenter;

    public RefundRequestPresenterHolder(Provider<CreateEditRefundRequestPresenter> provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        this.presenterProvider = provider;
    }

    public final CreateEditRefundRequestPresenter getPresenter() {
        CreateEditRefundRequestPresenter createEditRefundRequestPresenter = this.presenter;
        if (createEditRefundRequestPresenter != null) {
            return createEditRefundRequestPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }
}
