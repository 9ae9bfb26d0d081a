/*
 * A one-argument Kotlin function that forwards a selected index to the ProviderFragment callback's
 * onItemSelected and returns Unit.
 */
package provider;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ProviderItemSelectedListener extends Lambda implements Function1 {

    public final ProviderFragment fragment;

    public ProviderItemSelectedListener(ProviderFragment providerFragment) {
        // super(1) gives the Lambda base an arity of one, matching Function1.
        super(1);
        this.fragment = providerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument arrives as a boxed Number and is unboxed with intValue(). A null or
        // non-Number argument fails before the callback is read.
        int intValue = ((Number) obj).intValue();
        ProviderFragment.ProviderFragmentCallback providerFragmentCallback = this.fragment.callback;
        // A null callback ends in Intrinsics.throwUninitializedPropertyAccessException("callback") and throw null, and no selection is forwarded.
        if (providerFragmentCallback != null) {
            providerFragmentCallback.onItemSelected(intValue);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("callback");
        throw null;
    }
}
