/*
 * Shows the camera preview on a SurfaceView child, using the same ratio and placement arithmetic
 * as the TextureView-based camera view. The camera image size from the video manager is reduced to
 * lowest terms. The preview is then either fitted and centred or pinned bottom-left, according to
 * the conference manager's preview state. The surface holder reaches the video manager through a
 * CameraPreviewHolder only in surfaceChanged, after the surface has dimensions; surfaceCreated and
 * surfaceDestroyed set the holder's texture to null. Orientation tracking runs from surface
 * creation to destruction, and each rotation acquires capture again with the current holder.
 */
package com.vc.gui.views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.vc.app.App;
import com.vc.data.enums.CameraPreviewState;
import com.vc.data.struct.Triple;
import com.vc.hwlib.sensors.ActivityOrientationListener;
import com.vc.hwlib.video.CameraPreviewHolder;
import com.vc.hwlib.video.VideoSize;
import com.vc.interfaces.IVideoManager;
import com.vc.utils.SimpleMath;
import com.vc.utils.log.TraceHelper;

import java.util.concurrent.atomic.AtomicReference;

public class CameraView9 extends ViewGroup implements SurfaceHolder.Callback, View.OnTouchListener, ActivityOrientationListener.OnScreenOrientationListener {
    private static final String TAG = CameraView9.class.getSimpleName();
    private static final boolean PRINT_LOG = false;
    private static final boolean PRINT_TOUCH_LOG = false;
    private static final int DEFAULT_WIDTH_PREVIEW_RATIO = 4;
    private static final int DEFAULT_HEIGHT_PREVIEW_RATIO = 3;

    private final CameraPreviewHolder<SurfaceHolder> previewHolder = new CameraPreviewHolder<SurfaceHolder>();
    /**
     * Shared by all CameraView9 instances and written only by getPreviewRatio during layout.
     * surfaceChanged reads it before the layout it requests has run, so before any layout it
     * carries VideoSize.INVALID_SIZE.
     */
    private static final AtomicReference<VideoSize> mPreviewSize = new AtomicReference<VideoSize>(VideoSize.INVALID_SIZE);
    private final SurfaceView mSurfaceView = new SurfaceView( getContext() );
    private final ActivityOrientationListener mOrientationEventListener;

    /**
     * Each constructor adds and configures the SurfaceView before creating the orientation
     * listener, which is enabled in surfaceCreated.
     */
    public CameraView9( Context context ) {
        super( context );
        this.setupSurfaceView();
        this.mOrientationEventListener = new ActivityOrientationListener( getContext() );
        this.mOrientationEventListener.setListener( this );
    }

    public CameraView9( Context context, AttributeSet attrs ) {
        super( context, attrs );
        this.setupSurfaceView();
        this.mOrientationEventListener = new ActivityOrientationListener( getContext() );
        this.mOrientationEventListener.setListener( this );
    }

    public CameraView9( Context context, AttributeSet attrs, int defStyle ) {
        super( context, attrs, defStyle );
        this.setupSurfaceView();
        this.mOrientationEventListener = new ActivityOrientationListener( getContext() );
        this.mOrientationEventListener.setListener( this );
    }

    @Override
    public void onScreenOrientationChanged( int rotation ) {
        this.getVideo().hardwareCameraCaptureAcquire( this.previewHolder );
    }

    @Override
    public void onUpheaval() {
        // Ignore this method
    }

    @Override
    protected void onMeasure( int widthSpec, int heightSpec ) {
        if ( App.getConfig().isPrintCameraViewStates ) Log.e( TAG, "onMeasure. widthMeasureSpec = " + widthSpec + " heightMeasureSpec = " + heightSpec );

        int width = resolveSize( this.getSuggestedMinimumWidth(), widthSpec );
        int height = resolveSize( this.getSuggestedMinimumHeight(), heightSpec );

        setMeasuredDimension( width, height );
    }

    /**
     * Returns the camera image size divided by its gcd, e.g. 1280x720 with gcd 80 gives 16x9. It
     * also records the raw size in mPreviewSize.
     */
    private VideoSize getPreviewRatio() {
        final VideoSize size = getVideo().getCameraPreviewParameters().cameraImageSize;
        mPreviewSize.set( size );

        final int gcd = SimpleMath.gcd( size.width, size.height );
        if ( App.getConfig().isPrintCameraViewStates ) Log.i( TAG, "getPreviewRatio. width = " + size.width + " height = " + size.height + " gcd = " + gcd );

        final VideoSize result = new VideoSize( size.width / gcd, size.height / gcd );
        return result;
    }

    @Override
    protected void onLayout( boolean changed, int left, int top, int right, int bottom ) {
        if ( App.getConfig().isPrintCameraViewStates ) Log.e( TAG, "onLayout. changed = " + changed + " l = " + left + " t = " + top + " r = " + right + " b = " + bottom );

        int childCount = this.getChildCount();

        if ( childCount > 0 ) {
            final View child = this.getChildAt( 0 );
            final boolean portraitScreen = this.isPortraitScreen();
            final int widthUnsafe = right - left;
            final int heightUnsafe = bottom - top;
            // Zero sizes are raised to 1 so the ratio arithmetic never works on an empty box.
            final int width = widthUnsafe == 0 ? 1 : widthUnsafe;
            final int height = heightUnsafe == 0 ? 1 : heightUnsafe;
            final int minAspect = Math.min( width, height );

            final VideoSize previewRatio = this.getPreviewRatio();
            final int widthPreviewRatio;
            final int heightPreviewRatio;
            // Falls back to 4:3 when the camera size is invalid.
            if ( previewRatio.isValidSize() ) {
                widthPreviewRatio = previewRatio.width;
                heightPreviewRatio = previewRatio.height;
            } else {
                widthPreviewRatio = DEFAULT_WIDTH_PREVIEW_RATIO;
                heightPreviewRatio = DEFAULT_HEIGHT_PREVIEW_RATIO;
            }

            final CameraPreviewState cameraPreviewState = App.getManagers().getAppLogic().getConferenceManager().getCameraPreviewState();
            final int denominatorUnsafe;
            // Fitted states scale the ratio's width term to the view height in portrait or width
            // in landscape; other states scale it to the shorter side.
            switch ( cameraPreviewState ) {
                case TOP_FRONT:
                case TOP_BACK:
                case FULL_SCREEN:
                    if (portraitScreen) {
                        denominatorUnsafe = height / widthPreviewRatio;
                    } else {
                        denominatorUnsafe = width / widthPreviewRatio;
                    }
                    break;
                default:
                    denominatorUnsafe = minAspect / widthPreviewRatio;
                    break;
            }
            // A view smaller than the ratio would give 0 and a zero-size preview, so the scale is
            // at least 1.
            final int denominator = denominatorUnsafe == 0 ? 1 : denominatorUnsafe;

            final int previewWidth;
            final int previewHeight;
            // Portrait swaps the ratio terms so the box is taller than it is wide.
            if ( portraitScreen ) {
                previewWidth = heightPreviewRatio * denominator;
                previewHeight = widthPreviewRatio * denominator;
            } else {
                previewWidth = widthPreviewRatio * denominator;
                previewHeight = heightPreviewRatio * denominator;
            }

            if ( App.getConfig().isPrintCameraViewStates ) Log.e( TAG, "onLayout. width = " + width + " height = " + height + " previewWidth = " + previewWidth + " previewHeight = " + previewHeight );

            switch ( cameraPreviewState ) {
                case TOP_FRONT:
                case TOP_BACK:
                case FULL_SCREEN:
                    // Cross-multiplying compares aspect ratios in integers. A view wider than the
                    // preview gets a full-height child centred horizontally; otherwise a
                    // full-width child is centred vertically.
                    if ( width * previewHeight > height * previewWidth ) {
                        final int scaledChildWidth = previewWidth * height / previewHeight;
                        child.layout( ( width - scaledChildWidth ) / 2, 0, ( width + scaledChildWidth ) / 2, height );
                    } else {
                        final int scaledChildHeight = previewHeight * width / previewWidth;
                        child.layout( 0, ( height - scaledChildHeight ) / 2, width, ( height + scaledChildHeight ) / 2 );
                    }
                    break;
                default:
                    // Landscape 800x480 with 4:3 gives minAspect 480, denominator 120, a 480x360
                    // box, and bounds (0, 120, 480, 480).
                    child.layout( 0, height - previewHeight, previewWidth, height );
                    break;
            }
        }

        // Runs even without a child, comparing against whatever size was last stored.
        if ( this.previewHolder.updateSize( mPreviewSize.get() ) ) {
            this.getVideo().hardwareCameraCaptureAcquire( this.previewHolder );
        }

    }

    private boolean isPortraitScreen() {
        final int orientation = App.getAppContext().getResources().getConfiguration().orientation;
        final boolean result = orientation == Configuration.ORIENTATION_PORTRAIT;
        return result;
    }

    /**
     * Adds the SurfaceView as the child that onLayout positions, and registers this view for its
     * surface callbacks.
     */
    private void setupSurfaceView() {
        this.addView( this.mSurfaceView );
        final SurfaceHolder holder = this.mSurfaceView.getHolder();
        // Up to API level 10 (GINGERBREAD_MR1), a surface used for camera preview must be declared
        // push-buffer; later releases set this automatically.
        if ( Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1 ) {
            holder.setType( SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS );
        }
        // Requests a pixel format with per-pixel alpha for the surface.
        holder.setFormat( PixelFormat.TRANSLUCENT );
        holder.addCallback( this );
    }

    @Override
    public void surfaceCreated( SurfaceHolder holder ) {
        this.previewHolder.setTexture( null );
        if ( App.getConfig().isPrintCameraViewStates ) Log.e( TAG, "surfaceCreated. Forbid start camera preview(wait for surfaceChanged). view = " + this + " surface holder = " + holder );
        this.mOrientationEventListener.enable();
    }

    @Override
    public void surfaceChanged( SurfaceHolder holder, int format, int width, int height ) {
        this.requestLayout();

        if ( holder != null ) {
            this.previewHolder.setTexture( Triple.create( holder, mPreviewSize.get(), this ) );
            if ( App.getConfig().isPrintCameraViewStates ) Log.e( TAG, "surfaceChanged. Allow start camera preview. view = " + this + " surface holder = " + holder );
            this.getVideo().hardwareCameraCaptureAcquire( this.previewHolder );
        } else {
            if ( App.getConfig().isPrintCameraViewStates ) Log.e( TAG, "surfaceChanged. Forbid start camera preview. view = " + this + " surface holder = " + holder );
        }
    }

    private IVideoManager getVideo() {
        final IVideoManager result = App.getManagers().getHardware().getVideo();
        return result;
    }

    @Override
    public void surfaceDestroyed( SurfaceHolder holder ) {
        if ( App.getConfig().isPrintCameraViewStates ) Log.e( TAG, "surfaceDestroyed. Forbid start camera preview. view = " + this + " surface holder = " + holder );
        this.mOrientationEventListener.disable();
        this.previewHolder.setTexture( null );
    }

    @Override
    public boolean onTouchEvent( MotionEvent event ) {
        return false;
    }

    @Override
    public boolean onTouch( View view, MotionEvent event ) {
        final int touchDevId = event.getDeviceId();
        final int pointerCount = event.getPointerCount();
        final int actionPointerIndex = event.getActionIndex();
        final int action = event.getActionMasked();
        final int widthUnsafe = this.getWidth();
        final int heightUnsafe = this.getHeight();
        // Zero sizes become 1 so the float divisions give no infinite or NaN values before layout.
        final int width = widthUnsafe == 0 ? 1 : widthUnsafe;
        final int height = heightUnsafe == 0 ? 1 : heightUnsafe;

        if ( action == MotionEvent.ACTION_MOVE && pointerCount > 1 ) {
            for ( int i = 0; i < pointerCount; ++i ) {
                final int pointerFingerId = event.getPointerId( i );
                final float x = event.getX( i ) / width;
                final float y = event.getY( i ) / height;
                final float p = event.getPressure( i );
                if ( PRINT_TOUCH_LOG ) TraceHelper.printTraceMethodName( "touchDevId = " + touchDevId + " pointerCount = " + pointerCount + " actionPointerIndex = " + actionPointerIndex + " action = " + action + " width = " + width + " height = " + height + " pointerFingerId = " + pointerFingerId + " x " + x + " y " + y + " p " + p );
            }
        } else {
            final int pointerFingerId = event.getPointerId( actionPointerIndex );
            final float x = event.getX( actionPointerIndex ) / width;
            final float y = event.getY( actionPointerIndex ) / height;
            final float p = event.getPressure( actionPointerIndex );
            if ( PRINT_TOUCH_LOG ) TraceHelper.printTraceMethodName( "touchDevId = " + touchDevId + " pointerCount = " + pointerCount + " actionPointerIndex = " + actionPointerIndex + " action = " + action + " width = " + width + " height = " + height + " pointerFingerId = " + pointerFingerId + " x " + x + " y " + y + " p " + p );
        }

        return false;
    }
}
