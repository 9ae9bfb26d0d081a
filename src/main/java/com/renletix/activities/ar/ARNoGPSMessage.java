/*
 * Shows a single image as a custom view; the constructor decodes the bitmap once, and every draw
 * paints it unscaled at whatever pixel position _x and _y hold.
 */
package com.renletix.activities.ar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.renletix.obnetec.R;

//-----------------------------------------------------------------------------
public class ARNoGPSMessage extends View {

    //Members
    private Bitmap _bmp;
    public int _x = 0;
    /**
     * Default position is the left edge, 400 pixels down the canvas.
     */
    public int _y = 400;

    //Constructors
    //-------------------------------------------------------------------------
    public ARNoGPSMessage(Context context) {
        super(context);
        _bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.no_gps_available);
    }

    //UI Management
    //-------------------------------------------------------------------------
    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(_bmp, _x, _y, null);
    }

}
