/*
 * Shows the live camera preview on a SurfaceView whose buffer is fixed at 480 by 800. The
 * callbacks open the camera when the surface is created and rotate the display by 90 degrees on
 * each size change before restarting the preview. They also stop and release the camera when the
 * surface goes away. Both the destroy callback and closeCamera clear the field, so whichever runs
 * second finds null and releases nothing.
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

public class ARCameraView_API_Level_8 extends SurfaceView
   {
   Camera camera;

   SurfaceHolder.Callback surfaceHolderListener = new SurfaceHolder.Callback()
                                                   {

         @Override
         public void surfaceCreated(SurfaceHolder holder)
            {
            camera = Camera.open();
            try
               {
               // A failure here is only printed; the camera stays open and surfaceChanged still
               // runs.
               camera.setPreviewDisplay(previewHolder);
               }
            catch (Throwable t)
               {
               t.printStackTrace(); 

               }
            }

         @Override
         public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int w, int h)
            {
            Camera.Parameters prms = camera.getParameters();
            prms.setPictureFormat(PixelFormat.JPEG);
            
            // The preview is stopped before setDisplayOrientation, because platform levels below
            // 14 do not allow that call while a preview runs.
            camera.stopPreview();
            camera.setDisplayOrientation ( 90 );
            
            // w and h are only logged; no preview size is set from them.
            Logger.log("Lior: w: " + w + " h: " + h);
            
            camera.setParameters(prms);
            camera.startPreview();
            }

         @Override
         public void surfaceDestroyed(SurfaceHolder holder)
            {
            // Returns early when closeCamera already released and cleared the camera.
            if (camera == null) return;
            camera.stopPreview();
            camera.release();
            camera = null;
            }
         };

   SurfaceHolder previewHolder;

   public ARCameraView_API_Level_8(Context ctx)
      {
      super(ctx);
      previewHolder = getHolder();

      previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
      previewHolder.addCallback(surfaceHolderListener);

      // The surface buffer stays at 480 by 800 whatever the view's size, and the system scales it
      // to the view.
      previewHolder.setFixedSize(480, 800);
      setBackgroundColor(0);
      }

   /**
    * @stub
    */
   public ARCameraView_API_Level_8(Context context, AttributeSet attrs)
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
      if (camera != null) camera.release();
      // Clearing the field makes a later surfaceDestroyed return early instead of releasing twice.
      camera = null;
      }

   @Override
   public void dispatchDraw(Canvas c)
      {
      super.dispatchDraw(c);
      }
   }
