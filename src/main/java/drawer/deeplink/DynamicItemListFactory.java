package drawer.deeplink;

import qf0.a_2;

public final class DynamicItemListFactory implements a_2 {
   /**
    * One shared factory. Each get still gives a new holder, so no list is shared.
    */
   public static final DynamicItemListFactory instance = new DynamicItemListFactory();

   @Override
   public Object get() {
      return new DynamicItemList();
   }
}
