package colors;

import android.content.Context;

import androidx.compose.ui.graphics.ColorKt;

/**
 * The app's own colour lookup for Compose: a colour resource in the context's theme, as a packed Compose colour.
 */
public final class ColorResources {
    public static final ColorResources INSTANCE = new ColorResources();

    private ColorResources() {
    }

    public long toColor(Context context, int id) {
        return ColorKt.Color(context.getResources().getColor(id, context.getTheme()));
    }
}
