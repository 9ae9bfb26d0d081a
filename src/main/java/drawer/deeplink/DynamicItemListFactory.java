/*
 * Provider that returns a fresh, empty DynamicItemList on each get call, reached through one
 * shared instance.
 */
package drawer.deeplink;

import javax.inject.Provider;

public final class DynamicItemListFactory implements Provider {
   public static final DynamicItemListFactory instance = new DynamicItemListFactory();

   @Override
   public Object get() {
      return new DynamicItemList();
   }
}
