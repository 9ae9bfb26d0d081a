/*
 * Resolves a color resource to a Compose color during composition, using the Context supplied by
 * the composition's local context.
 */
package colors;

import android.content.Context;
import android.os.Build;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.graphics.ColorKt;

public final class ComposeColorKt {
   public static final long colorResource(int id, Composer composer) {
      Object marker = ComposerKt.isTraceInProgress();
      Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
      // From Android M on, the color is resolved against the context's theme; earlier releases use
      // the theme-less getColor.
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? ColorResources.INSTANCE.toColor(context, id) : ColorKt.Color(context.getResources().getColor(id));
   }
}
