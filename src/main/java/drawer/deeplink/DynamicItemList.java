/*
 * Holds one mutable, untyped ArrayList, created empty with each instance.
 */
package drawer.deeplink;

import java.util.ArrayList;

public final class DynamicItemList {
   public final ArrayList items = new ArrayList();
}
