/*
 * Provider that creates a new DynamicItemsStore on each get call. Each store has its own empty
 * items list and a mapper taken from mapperProvider.
 */
package drawer.deeplink;

import javax.inject.Provider;

public final class DynamicItemsStoreFactory implements Provider {
   public final Provider<DynamicItemMapper> mapperProvider;

   public DynamicItemsStoreFactory(Provider<DynamicItemMapper> mapperProvider) {
      this.mapperProvider = mapperProvider;
   }

   @Override
   public Object get() {
      return new DynamicItemsStore(this.mapperProvider.get());
   }
}
