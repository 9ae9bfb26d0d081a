/*
 * Maps a theme and resource id pair to an image vector and its config flags, holding each entry
 * through a weak reference so the entry can be reclaimed while its key stays in the map. The two
 * nested types give the structural equality and hash codes the map depends on: keys match only
 * when theme and id both match, and entries match only when vector and flags both match.
 */
package colors;

import android.content.res.Resources;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class ImageVectorCache {
   /**
    * A key whose reference has been cleared stays in the map, so a read must treat a null from
    * WeakReference.get as a miss.
    */
   public final HashMap<CacheKey, WeakReference<ImageVectorEntry>> cache = new HashMap<>();

   public static final class ImageVectorEntry {
      public final ImageVector imageVector;
      public final int configFlags;

      public ImageVectorEntry(ImageVector imageVector, int configFlags) {
         Intrinsics.checkNotNullParameter(imageVector, "imageVector");
         this.imageVector = imageVector;
         this.configFlags = configFlags;
      }

      @Override
      public final String toString() {
         return "ImageVectorEntry(imageVector=" + this.imageVector + ", configFlags=" + this.configFlags + ')';
      }

      @Override
      public final boolean equals(Object o) {
         if (this == o) {
            return true;
         } else if (!(o instanceof ImageVectorEntry)) {
            return false;
         } else {
            ImageVectorEntry other = (ImageVectorEntry)o;
            if (!Intrinsics.areEqual(this.imageVector, other.imageVector)) {
               return false;
            } else {
               return this.configFlags == other.configFlags;
            }
         }
      }

      @Override
      public final int hashCode() {
         return this.imageVector.hashCode() * 31 + this.configFlags;
      }
   }

   public static final class CacheKey {
      public final Resources.Theme theme;
      public final int id;

      public CacheKey(Resources.Theme theme, int id) {
         Intrinsics.checkNotNullParameter(theme, "theme");
         this.theme = theme;
         this.id = id;
      }

      @Override
      public final String toString() {
         return "Key(theme=" + this.theme + ", id=" + this.id + ')';
      }

      @Override
      public final boolean equals(Object o) {
         if (this == o) {
            return true;
         } else if (!(o instanceof CacheKey)) {
            return false;
         } else {
            CacheKey other = (CacheKey)o;
            if (!Intrinsics.areEqual(this.theme, other.theme)) {
               return false;
            } else {
               return this.id == other.id;
            }
         }
      }

      @Override
      public final int hashCode() {
         // The hash is the theme hash times 31 plus the id: a theme hashing to 10 with id 5 gives
         // 315, and overflow wraps silently.
         return this.theme.hashCode() * 31 + this.id;
      }
   }
}
