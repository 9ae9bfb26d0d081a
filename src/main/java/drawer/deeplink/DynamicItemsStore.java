/*
 * Keeps the current list of dynamic drawer items together with six drawer resource ids in a fixed
 * order. It signals observers through a single-live event when the list is emptied. Lookup walks
 * the list for a matching sub-menu id, which the mapper sets equal to each item's drawer nav id.
 */
package drawer.deeplink;

import com.renletix.obnetec.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import livedata.SingleLiveEvent2;

import kotlin.collections.CollectionsKt;

public final class DynamicItemsStore {

   public final DynamicItemMapper dynamicDataMapper;
   public final SingleLiveEvent2<Unit> liveData;
   public final ArrayList<DynamicItem> items;
   public final List<Integer> drawerIds;

   public DynamicItemsStore(DynamicItemMapper dynamicDataMapper) {
      Intrinsics.checkNotNullParameter(dynamicDataMapper, "dynamicDataMapper");
      this.dynamicDataMapper = dynamicDataMapper;
      this.liveData = new SingleLiveEvent2<>();
      this.items = new ArrayList();
      this.drawerIds = CollectionsKt.listOf(new Integer[]{R.id.drawer_ids, R.id.drawer_ids_2, R.id.drawer_ids_3, R.id.drawer_ids_4, R.id.drawer_ids_5, R.id.drawer_ids_6});
   }

   /**
    * Returns the first item whose bubbleSubMenuId matches, or null if none does.
    */
   public final DynamicItem findItemByBubbleSubMenuId(int bubbleSubMenuId) {
      Iterator iterator1 = this.items.iterator();

      while(iterator1.hasNext()) {
         Object element = iterator1.next();
         if (((DynamicItem)element).bubbleSubMenuId == bubbleSubMenuId) {
      return (DynamicItem)element;
         }
      }

      return null;
   }

   public final void clearItems() {
      // Emits only when something was removed, so clearing an already empty store notifies no one.
      if (this.items.isEmpty() == false) {
         this.items.clear();
         liveData.setValue(null);
      }
   }
}
