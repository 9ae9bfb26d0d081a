/*
 * Mutable image compression settings for one source Uri, defaulting to PNG at quality 90 with -1
 * for both size limits.
 */
package app.image;

import android.graphics.Bitmap;
import android.net.Uri;

public final class CompressOptions {
   public Bitmap.CompressFormat format;
   public int maxHeight;
   public int maxWidth;
   public int quality;
   public Uri sourceUri;

   public CompressOptions(Uri uri) {
      this.sourceUri = uri;
      this.format = Bitmap.CompressFormat.PNG;
      this.maxWidth = -1;
      this.maxHeight = -1;
      this.quality = 90;
   }

   public static final class Builder {
      /**
       * Public so callers set fields on it directly after the builder creates it.
       */
      public CompressOptions options;

      public Builder(Uri uri) {
         this.options = new CompressOptions(uri);
      }
   }
}
