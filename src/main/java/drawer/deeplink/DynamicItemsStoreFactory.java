package drawer.deeplink;

import qf0.a_2;

public final class DynamicItemsStoreFactory implements a_2 {
   public final a_2<DynamicItemMapper> mapperProvider;

   public DynamicItemsStoreFactory(a_2<DynamicItemMapper> mapperProvider) {
      this.mapperProvider = mapperProvider;
   }

   /**
    * Each call gives a new store with its own empty item list.
    */
   @Override
   public Object get() {
      return new DynamicItemsStore((DynamicItemMapper)this.mapperProvider.get());
   }
}
