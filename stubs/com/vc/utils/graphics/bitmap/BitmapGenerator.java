// Stand-in for the video-call engine SDK (com.vc, not served by any registry): draws resources and text into bitmaps for the native renderer.
package com.vc.utils.graphics.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.text.TextPaint;

public class BitmapGenerator {
    private final Resources mResources;

    public BitmapGenerator(Resources resources) {
        mResources = resources;
    }

    public Bitmap resToBitmap(int resId) {
        return BitmapFactory.decodeResource(mResources, resId);
    }

    public Bitmap textToBitmap(String text, float scaleSize, int color, int bgColor, int paddingLeft, int paddingTop,
                               int paddingRight, int paddingBottom, float shadowRadius, float shadowDx, float shadowDy,
                               int shadowColor, int maxWidth) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(scaleSize * mResources.getDisplayMetrics().scaledDensity);
        paint.setColor(color);
        if (shadowRadius > 0) {
            paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }
        float available = maxWidth > 0 ? maxWidth - paddingLeft - paddingRight : Float.MAX_VALUE;
        String shown = TextUtils.ellipsize(text, paint, available, TextUtils.TruncateAt.END).toString();
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        int width = Math.max(1, (int) Math.ceil(paint.measureText(shown)) + paddingLeft + paddingRight);
        int height = Math.max(1, metrics.bottom - metrics.top + paddingTop + paddingBottom);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(bgColor);
        canvas.drawText(shown, paddingLeft, paddingTop - metrics.top, paint);
        return bitmap;
    }
}
