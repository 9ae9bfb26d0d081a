/*
 * Produces the CreationExtras used when a view model is created for a lazily resolved
 * ViewModelStoreOwner, as a zero-argument Kotlin function.
 */
package app.appointment;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Function0 $extrasProducer;
    public final Lazy $owner$delegate;

    /**
     * An explicit extras producer wins if it returns non-null. Next come the owner's default
     * extras, if the owner supplies them. Last is CreationExtras.Empty, so this never returns
     * null.
     */
    @Override
    public final Object invoke() {
        Function0 function0 = this.$extrasProducer;
        CreationExtras creationExtras;
        if (function0 != null) {
            creationExtras = (CreationExtras) function0.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        // The owner Lazy is resolved only when there is no producer or the producer returned null,
        // so an explicit producer avoids resolving the owner at all.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.$owner$delegate.getValue();
        HasDefaultViewModelProviderFactory factoryOwner;
        // Owners without a default factory contribute no extras and fall through to the empty
        // instance.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            creationExtras = factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            creationExtras = null;
        }
        if (creationExtras == null) {
            creationExtras = CreationExtras.Empty.INSTANCE;
        }
        return creationExtras;
    }

    public CreationExtrasProvider(Function0 function0, Lazy lazy) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.$extrasProducer = function0;
        this.$owner$delegate = lazy;
    }
}
