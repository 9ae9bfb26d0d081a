package app.ui.shadow;

import android.graphics.Paint;

import dg0.l_2;

import eg0.j_2;
import eg0.k_2;

import rf0.o_2;

import u0.h_2;

import v0.f_2;
import v0.q_2;
import v0.v_2;
import v0.x_2;

import x0.g_2;

/**
 * draw-behind lambda that paints a rounded rectangle whose shadow layer uses the given color,
 * alpha, blur and offsets
 */
public final class DrawBehindShadow extends k_2 implements l_2 {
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

    @Override
    public final Object invoke(Object receiver) {
        g_2 scope = (g_2) receiver;
        j_2.g(scope, "$this$drawBehind");
        int shadowColor = x_2.h(v_2.b(this.color, this.alpha));
        // fill color is built with 0.0f where the shadow color uses alpha; the shadow color goes
        // separately to setShadowLayer
        int fillColor = x_2.h(v_2.b(this.color, 0.0f));
        f_2 shadowPaint = new f_2();
        Paint paint = shadowPaint.a;
        paint.setColor(fillColor);
        paint.setShadowLayer(scope.a0(this.blurRadius), scope.a0(this.offsetX), scope.a0(this.offsetY), shadowColor);
        q_2 canvas = scope.c0().d();
        float origin = 0.0f;
        float radius = this.cornerRadius;
        // the rectangle starts at 0,0 and both corner radii use cornerRadius
        canvas.f(origin, origin, h_2.d(scope.c()), h_2.b(scope.c()), scope.a0(radius), scope.a0(radius), shadowPaint);
        return o_2.a;
    }
}
