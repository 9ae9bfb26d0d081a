/*
 * Provider that returns a new ItemsHolder, starting with an empty list, on each get call.
 */
package drawer.deeplink;

import javax.inject.Provider;

public final class ItemsHolderFactory implements Provider {
   public static final ItemsHolderFactory instance = new ItemsHolderFactory();

   @Override
   public Object get() {
      return new ItemsHolder();
   }
}
