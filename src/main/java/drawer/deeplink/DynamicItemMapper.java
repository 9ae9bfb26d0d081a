/*
 * Turns configured buttons into drawer items by pairing each button, in order, with the next free
 * drawer navigation id. The router resolves each button's link to a DeepLinkTarget, and the icon
 * mapper picks a resource for that type. Buttons that lack text or a link, or that resolve to
 * GENERAL, are dropped. apply adapts buildItems to an RxJava BiFunction so that two streams can be
 * combined into the item list.
 */
package drawer.deeplink;

import android.net.Uri;

import com.renletix.obnetec.data.configuration.model.Configuration;

import app.deeplink.DeepLinkRouter;
import app.deeplink.DeepLinkTarget;
import app.deeplink.IconResourceMapper;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import io.reactivex.functions.BiFunction;

public final class DynamicItemMapper implements BiFunction {
   public final DeepLinkRouter deepLinkHandler;
   public final IconResourceMapper dynamicParamsHelper;

   public DynamicItemMapper(DeepLinkRouter deepLinkHandler, IconResourceMapper deepLinkDynamicParamsHelper) {
      Intrinsics.checkNotNullParameter(deepLinkHandler, "deepLinkHandler");
      Intrinsics.checkNotNullParameter(deepLinkDynamicParamsHelper, "deepLinkDynamicParamsHelper");
      this.deepLinkHandler = deepLinkHandler;
      this.dynamicParamsHelper = deepLinkDynamicParamsHelper;
   }

   /**
    * Takes ids from the front of drawerIdsList, so that list is changed and must support remove.
    * An id is used up even when its button is skipped, and the loop stops once the ids run out.
    * Example: ids [A, B, C] and buttons [no url, valid, GENERAL, valid] give one item with id B. A
    * and C are spent on skipped buttons, and the fourth button finds no id left.
    */
   public final List<DynamicItem> buildItems(List<Integer> drawerIdsList, List<Configuration.PelriTixButtons> buttonsList) {
      Intrinsics.checkNotNullParameter(drawerIdsList, "drawerIdsList");
      Intrinsics.checkNotNullParameter(buttonsList, "buttonsList");
      List items = new ArrayList();
      Iterator iterator1 = buttonsList.iterator();

      while(iterator1.hasNext()) {
         Configuration.PelriTixButtons btn = (Configuration.PelriTixButtons)iterator1.next();
         if (drawerIdsList.isEmpty()) {
            break;
         }

         int drawerNavId = ((Number)drawerIdsList.remove(0)).intValue();
         if (btn.getUrl() == null) {
            continue;
         }
         // The type and icon are resolved before filtering, so both calls also run for buttons
         // that are dropped afterwards.
         DeepLinkTarget deepLinkType = this.deepLinkHandler.resolveType(Uri.parse(btn.getUrl()));
         int drawableResId = this.dynamicParamsHelper.iconFor(deepLinkType);
         String dynamicText = btn.getDynamicText();
         boolean isValid;
         if (dynamicText != null && dynamicText.length() != 0) {
            isValid = false;
         } else {
            isValid = true;
         }

         // Despite its name, url ends up true when the button must be skipped: empty text, an
         // empty link or a GENERAL target.
         boolean url;
         if (isValid) {
            url = true;
         } else {
            String buttonUrl = btn.getUrl();
            if (buttonUrl != null && buttonUrl.length() != 0) {
               url = false;
            } else {
               url = true;
            }
         }

         if (!url && deepLinkType != DeepLinkTarget.GENERAL) {
            url = false;
         } else {
            url = true;
         }

         if (!url) {
            String itemText = btn.getDynamicText();
            Intrinsics.checkNotNull(itemText);
            String itemUrl = btn.getUrl();
            Intrinsics.checkNotNull(itemUrl);
            // The icon resource goes into originIdForPelriTix. The nav id is also the
            // bubbleSubMenuId that DynamicItemsStore searches by.
            items.add(new DynamicItem(itemText, itemUrl, drawerNavId, deepLinkType, drawableResId, drawerNavId));
         }
      }

      return items;
   }

   /**
    * first must be the id list and second the button list; both are cast without a check.
    */
   @Override
   public final Object apply(Object first, Object second) {
      return buildItems((List) first, (List) second);
   }
}
