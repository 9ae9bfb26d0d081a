/*
 * Draws one bitmap, decoded from the target drawable resource, centred on a point fixed at
 * construction. The one-argument constructor loads no bitmap, so a view built that way draws
 * nothing. Detaching recycles the bitmap, and reattaching decodes it again.
 */
package com.vc.gui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.vc.videochat.R;

public class AimView extends View {

    private Bitmap aimBmp;
    private int centerX;
    private int centerY;

    private final Paint paint = new Paint();

    public AimView(Context context){
        super(context);
    }

    public AimView(Context context, int x, int y){
        super(context);
        aimBmp = BitmapFactory.decodeResource(getResources(),R.drawable.target);
        paint.setAntiAlias(true);
        centerX = x;
        centerY = y;
    }

    @Override
    protected void onDraw(Canvas canvas){
        if (aimBmp == null) {
            return;
        }
        int bWidth = aimBmp.getWidth();
        int bHeight = aimBmp.getHeight();
        // The bitmap is offset by half its size so its middle lands on the point. For example,
        // centerX 100 with a 40-pixel-wide bitmap draws from x 80.
        int bCenterX = centerX - (bWidth / 2);
        int bCenterY = centerY - (bHeight / 2);
        canvas.drawBitmap(aimBmp, bCenterX, bCenterY, paint);
    }

    @Override
    protected void onAttachedToWindow(){
        super.onAttachedToWindow();
        // Only a recycled bitmap is replaced, so a bitmap freed on detach is decoded again before
        // it can be drawn.
        if (aimBmp != null && aimBmp.isRecycled()) {
            aimBmp = BitmapFactory.decodeResource(getResources(),R.drawable.target);
        }
    }

    @Override
    protected void onDetachedFromWindow(){
        super.onDetachedFromWindow();
        if (aimBmp != null) {
            aimBmp.recycle();
        }
    }

}
