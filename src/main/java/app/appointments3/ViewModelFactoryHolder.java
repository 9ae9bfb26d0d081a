/*
 * Wraps one ViewModelProvider.Factory; the constructor rejects a null factory with an exception.
 */
package app.appointments3;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryHolder {
    public final ViewModelProvider.Factory factory;

    public ViewModelFactoryHolder(ViewModelProvider.Factory factory) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        this.factory = factory;
    }
}
