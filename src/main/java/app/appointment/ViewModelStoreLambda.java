/*
 * Returns the ViewModelStore of the owner held by the Lazy, resolving the owner on the first
 * invoke. A non-owner value fails the cast.
 */
package app.appointment;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelStoreLambda extends Lambda implements Function0 {
    public final Lazy $owner$delegate;

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
    }

    public ViewModelStoreLambda(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }
}
