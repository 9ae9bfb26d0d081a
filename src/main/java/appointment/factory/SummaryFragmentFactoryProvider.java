/*
 * Creates a new SummaryFragmentFactory on every get call. Both holders are pulled from their
 * providers at that moment, not when this provider is built.
 */
package appointment.factory;

import app.appointment.FactoryHolder;

import app.appointments3.ViewModelFactoryHolder;

import javax.inject.Provider;

public final class SummaryFragmentFactoryProvider implements Provider {

    public final Provider<ViewModelFactoryHolder> viewModelFactory;
    public final Provider<FactoryHolder> factoryHolder;

    public SummaryFragmentFactoryProvider(Provider<ViewModelFactoryHolder> viewModelFactoryProvider, Provider<FactoryHolder> factoryHolderProvider) {
        this.viewModelFactory = viewModelFactoryProvider;
        this.factoryHolder = factoryHolderProvider;
    }

    @Override
    public final Object get() {
        // The type is a raw Provider, so callers receive Object and must cast it to
        // SummaryFragmentFactory.
        return new SummaryFragmentFactory(this.viewModelFactory.get(), this.factoryHolder.get());
    }
}
