/*
 * Shows one fixed image as a custom view; the bitmap is decoded once when the view is built, and
 * each draw paints it at the pixel offset held in _x and _y, which callers can change.
 */
package com.renletix.activities.ar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.renletix.obnetec.R;

//-----------------------------------------------------------------------------
public class ARNoDataMessage extends View {

    //Members
    private Bitmap _bmp;
    public int _x = 0;
    /**
     * Starts the image at the left edge, 400 pixels below the top of the canvas.
     */
    public int _y = 400;

    //Constructors
    //-------------------------------------------------------------------------
    public ARNoDataMessage(Context context) {
        super(context);
        _bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.nothing_to_choose);
    }

    //UI Management
    //-------------------------------------------------------------------------
    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(_bmp, _x, _y, null);
    }

}
