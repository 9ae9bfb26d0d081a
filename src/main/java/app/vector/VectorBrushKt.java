package app.vector;

import android.graphics.Shader;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.BrushKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.core.content.res.ComplexColorCompat;

import compose.ValueClassCalls;

/**
 * Null when the chunk will not draw. Otherwise a set shader wins, and the color is used only when
 * there is no shader.
 */
public final class VectorBrushKt {

    /** Returns a shader brush when a shader is set, a solid color otherwise, or null when nothing is drawn. */
    public static final Brush toBrush(ComplexColorCompat chunkBrush) {
        boolean willDraw = chunkBrush.willDraw();
        Brush brush = null;
        if (willDraw) {
            Shader shader = chunkBrush.getShader();
            brush = shader != null ? BrushKt.ShaderBrush(shader) : ValueClassCalls.solidColor(ColorKt.Color(chunkBrush.getColor()));
        }
        return brush;
    }
}
