/*
 * Draws a shadow behind a Compose element. shadow(...) wraps the modifier with drawBehind and this
 * lambda. On each draw, invoke paints a rounded rectangle the size of the element with a
 * transparent fill and an Android shadow layer in the given color at the given alpha. Dimensions
 * go through toPx with the current draw scope at draw time, and the fields are fixed once the
 * lambda is created.
 */
package app.ui.shadow;

import android.graphics.Paint;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.geometry.Size;

import androidx.compose.ui.graphics.AndroidPaint;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class DrawBehindShadow extends Lambda implements Function1 {
    public final float alpha;
    public final float blurRadius;
    public final float offsetX;
    public final float offsetY;
    public final long color;
    public final float cornerRadius;

    public DrawBehindShadow(long color, float alpha, float blurRadius, float offsetX, float offsetY, float cornerRadius) {
        super(1);
        this.color = color;
        this.alpha = alpha;
        this.blurRadius = blurRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.cornerRadius = cornerRadius;
    }

    // A soft black shadow drawn behind the content's rounded rectangle (this lambda), sizes in dp. The mask marks the
    // values left at their defaults: 2 alpha (0.2), 4 corner radius, 8 blur radius, 16 y offset (0); the x offset is 0.
    public static Modifier shadow(Modifier modifier, float alpha, float cornerRadius, float blurRadius, float offsetY, int mask) {
        // Mask example: 2 | 16 = 18 gives alpha 0.2 and y offset 0, while blur and corner radius
        // keep the passed values. Bits 4 and 8 set those two values to 0, not to a positive
        // default. Bit 1 is not read.
        return DrawModifierKt.drawBehind(modifier, new DrawBehindShadow(compose.ValueClassCalls.BLACK,
                (mask & 2) != 0 ? 0.2f : alpha, (mask & 8) != 0 ? 0.0f : blurRadius, 0.0f, (mask & 16) != 0 ? 0.0f : offsetY,
                (mask & 4) != 0 ? 0.0f : cornerRadius));
    }

    // The same shadow with a whole-dp y offset, as the Tyto screens pass it.
    public static Modifier shadow(Modifier modifier, float alpha, float cornerRadius, float blurRadius, int offsetY, int mask) {
        // Widens the int offset to float and forwards, so 4 becomes 4.0f with the same mask
        // handling.
        return shadow(modifier, alpha, cornerRadius, blurRadius, (float) offsetY, mask);
    }

    @Override
    public final Object invoke(Object receiver) {
        DrawScope scope = (DrawScope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$drawBehind");
        // The shadow color carries the alpha, while the fill uses the same color at alpha 0, so
        // the rectangle body is invisible and only its shadow shows.
        int shadowColor = compose.ValueClassCalls.argb(this.color, this.alpha);
        int fillColor = compose.ValueClassCalls.argb(this.color, 0.0f);
        AndroidPaint shadowPaint = new AndroidPaint();
        Paint paint = shadowPaint.asFrameworkPaint();
        paint.setColor(fillColor);
        // Per Paint.setShadowLayer, a blur radius of 0 removes the shadow layer, so mask bit 8 or
        // a zero blur draws nothing visible.
        paint.setShadowLayer(compose.ValueClassCalls.toPx(scope, this.blurRadius), compose.ValueClassCalls.toPx(scope, this.offsetX), compose.ValueClassCalls.toPx(scope, this.offsetY), shadowColor);
        Canvas canvas = scope.getDrawContext().getCanvas();
        float origin = 0.0f;
        float radius = this.cornerRadius;
        // The rectangle spans from (0, 0) to the scope's width and height, so the shadow follows
        // the element's bounds shifted by the offsets.
        canvas.drawRoundRect(origin, origin, compose.ValueClassCalls.width(scope), compose.ValueClassCalls.height(scope), compose.ValueClassCalls.toPx(scope, radius), compose.ValueClassCalls.toPx(scope, radius), shadowPaint);
        return Unit.INSTANCE;
    }
}
