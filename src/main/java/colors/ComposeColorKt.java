package colors;

import android.content.Context;
import android.os.Build;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.runtime.Composer;
import runtime.RippleNode;

import graphics.Colors;

public final class ComposeColorKt {
   public static final long colorResource(int id, Composer composer) {
      RippleNode.b marker = RippleNode.a_5;
      Context context = (Context)composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
      // Below API 23 the color falls back to the themeless getColor, so the theme is not applied
      // to it.
      return Build.VERSION.SDK_INT >= 23 ? ColorResources.INSTANCE.toColor(context, id) : Colors.fromArgb(context.getResources().getColor(id));
   }
}
