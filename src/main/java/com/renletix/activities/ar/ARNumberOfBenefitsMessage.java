/*
 * Draws a banner image centred at the foot of the screen with a count written over it in white
 * bold text; the constructor fixes position and text size from display metrics, and draw shows the
 * current _numOfBenefits value.
 */
package com.renletix.activities.ar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;

import com.renletix.app.App;
import com.renletix.common.log.Logger;
import com.renletix.obnetec.R;

//-----------------------------------------------------------------------------
public class ARNumberOfBenefitsMessage extends View {

    //Members
    private Bitmap _bmp;
    private Paint _paint;
    public int _x = 0;
    public int _y = 460;
    int width, height;
    private DisplayMetrics _metrics;
    
    public int _numOfBenefits = 0;

    //Constructors
    //-------------------------------------------------------------------------
    public ARNumberOfBenefitsMessage(Context context, ARActivity activity) {
        super(context);
        _metrics = context.getResources().getDisplayMetrics();

        Drawable callIcon = getResources().getDrawable(android.R.drawable.stat_sys_phone_call);
        int overhead = callIcon.getIntrinsicHeight();
        // Takes the height of the system call icon off the screen height, so the banner ends that
        // far above the bottom.
        height = _metrics.heightPixels - overhead;
        width = _metrics.widthPixels;
        Logger.log("Kalen: Display Width: " + width + " Display Height: " + height + " Dansity: " + _metrics.density);

        //init bitmap
        _bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.num_of_benefits_found);
        // Bottom-aligns and centres the bitmap; a 480-pixel-wide screen with a 300-pixel bitmap
        // gives _x = 90.
        _y = height - _bmp.getScaledHeight(_metrics);
        _x = (width- _bmp.getScaledWidth(_metrics))/2;


        //init paint
        _paint = new Paint();
        _paint.setColor(Color.WHITE);
        _paint.setTypeface(App.fontBold);
        _paint.setTextSize((int)(_bmp.getScaledHeight(_metrics) * 0.5));
        _paint.setAntiAlias(true);
  
    }

    //UI Management
    //-------------------------------------------------------------------------
    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(_bmp, _x, _y, null);

        // Text starts at 67% of the bitmap width, and its baseline sits a quarter of the bitmap
        // height above the bitmap bottom; height 80 at _y 700 gives baseline 760.
        int x = (int)(0.67 *_bmp.getScaledWidth(_metrics)) + _x;
        int y = _y + _bmp.getScaledHeight(_metrics) - (int)(_bmp.getScaledHeight(_metrics) * 0.25); 
        
        canvas.drawText("" + _numOfBenefits, x, y, _paint);
    }

}
