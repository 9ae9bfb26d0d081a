/*
 * Text span that paints text with a Compose shader brush at an optional alpha. It creates the
 * shader for the span's current size and reuses it as long as that size stays the same.
 */
package app.text;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.ShaderBrush;
import kotlin.math.MathKt;
import kotlin.Pair;
import kotlin.ranges.RangesKt;

public final class ShaderBrushSpan extends CharacterStyle implements UpdateAppearance {
    public final ShaderBrush shaderBrush;
    public final float alpha;
    public long size;

    /** Last shader together with the size it was created for. */
    public Pair<Size, ? extends Shader> cachedShader;

    public ShaderBrushSpan(ShaderBrush shaderBrush, float alpha) {
        super();
        this.shaderBrush = shaderBrush;
        this.alpha = alpha;
        this.size = Size.UNSPECIFIED;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        float alpha = this.alpha;
        if (!Float.isNaN(alpha)) {
            // A NaN alpha is skipped; otherwise alpha is clamped to 0..1 and scaled, so 0.5 gives
            // 128 and 1.7 gives 255.
            textPaint.setAlpha(MathKt.roundToInt(RangesKt.coerceIn(alpha, 0.0F, 1.0F) * 255));
        }

        long size = this.size;
        // Until size holds a real value, only the alpha is applied and no shader is made.
        if (size == Size.UNSPECIFIED) {
            return;
        }
        Pair<Size, ? extends Shader> cached = this.cachedShader;
        Shader shader;
        if (cached != null && Size.areEqual(cached.getFirst().getPackedValue(), this.size)) {
            shader = cached.getSecond();
        } else {
            shader = this.shaderBrush.createShader(this.size);
        }

        textPaint.setShader(shader);
        // The pair is rebuilt on every call, so the cache always records the size of the latest
        // shader.
        this.cachedShader = new Pair<>(new Size(this.size), shader);
    }
}
