/*
 * Each get() builds a new FactoryHolder around whatever factory the injected provider returns at
 * that call, so the holder never outlives or caches an earlier factory.
 */
package app.appointment;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

final public class FactoryHolderProvider implements Provider {
   public final Provider<ViewModelProvider.Factory> factoryProvider;
   
   @Override
   final public Object get() {
      return new FactoryHolder(factoryProvider.get());
   }
   
   public FactoryHolderProvider(Provider<ViewModelProvider.Factory> factoryProvider) {
      super();
      this.factoryProvider = factoryProvider;
   }
}
