/*
 * Immutable value for one dynamic drawer entry: its label, link, drawer navigation id, resolved
 * link type, an int stored as origin id and a sub-menu id. The constructor rejects a null text,
 * url or link type, so equals, hashCode and toString read them without null checks. Equality and
 * hashing cover all six fields, which keeps the two consistent.
 */
package drawer.deeplink;

import app.common.StringBuilders;

import app.deeplink.DeepLinkTarget;

import kotlin.jvm.internal.Intrinsics;

public final class DynamicItem {
   public final String text;
   public final String url;
   public final int drawerNavId;
   public final DeepLinkTarget deepLinkType;
   public final int originIdForPelriTix;
   public final int bubbleSubMenuId;

   public DynamicItem(String text, String url, int drawerNavId, DeepLinkTarget deepLinkType, int originIdForPelriTix, int bubbleSubMenuId) {
      Intrinsics.checkNotNullParameter(text, "text");
      Intrinsics.checkNotNullParameter(url, "url");
      Intrinsics.checkNotNullParameter(deepLinkType, "deepLinkType");
      this.text = text;
      this.url = url;
      this.drawerNavId = drawerNavId;
      this.deepLinkType = deepLinkType;
      this.originIdForPelriTix = originIdForPelriTix;
      this.bubbleSubMenuId = bubbleSubMenuId;
   }

   @Override
   public int hashCode() {
      // Folds the fields in declaration order with multiplier 31: text first, then url through
      // StringBuilders.addHash, then the ints and the link type. Two items that are equal under
      // equals therefore get the same value.
      return (((StringBuilders.addHash(this.url, this.text.hashCode() * 31, 31) + this.drawerNavId) * 31 + this.deepLinkType.hashCode()) * 31 + this.originIdForPelriTix) * 31 + this.bubbleSubMenuId;
   }

   @Override
   public String toString() {
      return StringBuilders.of("DynamicItem(text=").append(this.text).append(", url=").append(this.url)
              .append(", drawerNavId=").append(this.drawerNavId).append(", deepLinkType=").append(this.deepLinkType)
              .append(", originIdForPelriTix=").append(this.originIdForPelriTix).append(", bubbleSubMenuId=").append(this.bubbleSubMenuId).append(')').toString();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof DynamicItem) {
         if (Intrinsics.areEqual(this.text, ((DynamicItem)other).text) == false) {
            return false;
         } else if (Intrinsics.areEqual(this.url, ((DynamicItem)other).url) == false) {
            return false;
         } else if (this.drawerNavId != ((DynamicItem)other).drawerNavId) {
            return false;
         } else if (this.deepLinkType != ((DynamicItem)other).deepLinkType) {
            return false;
         } else if (this.originIdForPelriTix != ((DynamicItem)other).originIdForPelriTix) {
            return false;
         } else {
      return this.bubbleSubMenuId == ((DynamicItem)other).bubbleSubMenuId;
         }
      } else {
         return false;
      }
   }
}
