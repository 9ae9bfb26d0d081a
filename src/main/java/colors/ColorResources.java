/*
 * Turns an Android color resource into a Compose color, resolving it against the given context's
 * theme through one shared instance.
 */
package colors;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.ColorKt;

public final class ColorResources {
   public static final ColorResources INSTANCE = new ColorResources();

   public final long toColor(Context context, int colorRes) {
      Intrinsics.checkNotNullParameter(context, "context");
      return ColorKt.Color(context.getResources().getColor(colorRes, context.getTheme()));
   }
}
