package app.appointments3;

import androidx.lifecycle.h0_2;

/**
 * Each get asks the provider for a factory and wraps it in a new holder.
 */
public final class ViewModelFactoryHolderProvider implements qf0.a_2 {
    public final qf0.a_2<h0_2.b_2> factoryProvider;

    public ViewModelFactoryHolderProvider(qf0.a_2<h0_2.b_2> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override
    public final Object get() {
        return new ViewModelFactoryHolder(this.factoryProvider.get());
    }
}
