package app.vector;

import android.graphics.Shader;

import app.graphics.Brush;
import app.graphics.Colors;
import app.graphics.ShaderBrush;
import app.graphics.SolidColor;
import app.resources.VectorChunkBrush;

/**
 * Null when the chunk will not draw. Otherwise a set shader wins, and the color is used only when
 * there is no shader.
 */
public final class VectorBrushKt {

    /** Returns a shader brush when a shader is set, a solid color otherwise, or null when nothing is drawn. */
    public static final Brush toBrush(VectorChunkBrush chunkBrush) {
        boolean willDraw = chunkBrush.willDraw();
        Brush brush = null;
        if (willDraw) {
            Shader shader = chunkBrush.shader;
            brush = shader != null ? new ShaderBrush(shader) : new SolidColor(Colors.fromArgb(chunkBrush.color), null);
        }
        return brush;
    }
}
