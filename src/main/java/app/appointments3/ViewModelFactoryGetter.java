/*
 * Returns the ViewModelProvider.Factory kept in the given holder when invoked. The holder's field
 * is read on each call, and invoke takes no arguments.
 */
package app.appointments3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryGetter extends Lambda implements Function0 {
    public final ViewModelFactoryHolder holder;

    public ViewModelFactoryGetter(ViewModelFactoryHolder viewModelFactoryHolder) {
        super(0);
        this.holder = viewModelFactoryHolder;
    }

    @Override
    public final Object invoke() {
        return this.holder.factory;
    }
}
