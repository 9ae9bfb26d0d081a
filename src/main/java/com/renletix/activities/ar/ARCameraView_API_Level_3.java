/*
 * Shows the live camera preview on a SurfaceView. The surface callbacks open the camera once the
 * surface exists, attach it to the holder, then set portrait parameters through string keys and
 * start the preview once the size is known. The destroy callback does nothing, so the camera is
 * released only through closeCamera.
 */
package com.renletix.activities.ar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.renletix.common.log.Logger;

public class ARCameraView_API_Level_3 extends SurfaceView
{
    Camera camera;

    SurfaceHolder.Callback surfaceHolderListener = new SurfaceHolder.Callback()
    {

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
	    // Opens the default camera; surfaceChanged reads this field and relies on it being set
	    // here first.
	    camera = Camera.open();
	    try
	    {
		camera.setPreviewDisplay(previewHolder);
	    }
	    catch (Throwable t)
	    {
		t.printStackTrace ();
	    }
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int w, int h)
	{
	    // w and h are only logged; no preview size is set from them.
	    Camera.Parameters prms = camera.getParameters();
		prms.setPictureFormat(PixelFormat.JPEG);

		prms.set("orientation", "portrait");
		prms.set("rotation", 90);
		
		Logger.log("Lior: w: " + w + " h: " + h);

		camera.setParameters(prms);
		camera.startPreview();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{

	}
    };

    SurfaceHolder previewHolder;

    public ARCameraView_API_Level_3(Context ctx)
    {
	super(ctx);
	previewHolder = getHolder();
	// Push buffers let the camera write frames directly into the surface.
	previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	previewHolder.addCallback(surfaceHolderListener);
	setBackgroundColor(0);
    }

    /**
     * @stub
     */
    public ARCameraView_API_Level_3(Context context, AttributeSet attrs)
    {
	// Registers no surface callback, so a view built this way never opens the camera.
	super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
	super.onDraw(canvas);
    }

    public void closeCamera()
    {
	// The field keeps its reference after release.
	if (camera != null) camera.release();
    }

    @Override
    public void dispatchDraw(Canvas c)
    {
	super.dispatchDraw(c);
    }
}
