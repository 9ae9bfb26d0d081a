package drawer.deeplink;

import qf0.a_2;

public final class ItemsHolderFactory implements a_2 {
   /**
    * One shared factory. Each get returns a new holder with its own items field.
    */
   public static final ItemsHolderFactory instance = new ItemsHolderFactory();

   @Override
   public Object get() {
      return new ItemsHolder();
   }
}
