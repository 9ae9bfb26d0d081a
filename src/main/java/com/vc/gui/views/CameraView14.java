/*
 * Shows the camera preview in a TextureView child and sizes it to the camera image's aspect ratio.
 * The child is either fitted and centred in the view or pinned to its bottom-left corner,
 * depending on the conference manager's preview state. Layout reads the camera image size from the
 * video manager, stores it in the static mPreviewSize and places the child. The surface texture
 * callbacks then wrap the texture, that size and this view in the CameraPreviewHolder and hand it
 * to the video manager to acquire capture. Rotations and texture resizes refresh the camera
 * display orientation, and touches are only measured and logged.
 */
package com.vc.gui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.vc.app.App;
import com.vc.data.enums.CameraPreviewState;
import com.vc.data.struct.Triple;
import com.vc.hwlib.sensors.ActivityOrientationListener;
import com.vc.hwlib.video.CameraPreviewHolder;
import com.vc.hwlib.video.CustomCameraCommand;
import com.vc.hwlib.video.VideoSize;
import com.vc.interfaces.IVideoManager;
import com.vc.utils.SimpleMath;
import com.vc.utils.log.TraceHelper;

import java.util.concurrent.atomic.AtomicReference;

@TargetApi(14)
public class CameraView14 extends ViewGroup implements TextureView.SurfaceTextureListener, View.OnTouchListener, ActivityOrientationListener.OnScreenOrientationListener {
    private static final String TAG = CameraView14.class.getSimpleName();
    private static final boolean PRINT_LOG = false;
    private static final boolean PRINT_TOUCH_LOG = true;
    private static final int DEFAULT_WIDTH_PREVIEW_RATIO = 4;
    private static final int DEFAULT_HEIGHT_PREVIEW_RATIO = 3;
    /**
     * Static, so every CameraView14 instance shares one last-seen camera image size. It is written
     * only by getPreviewRatio during layout and read by the texture callbacks and updateSize. A
     * texture that arrives before the first layout therefore carries the last stored size, which
     * starts as VideoSize.INVALID_SIZE.
     */
    private static final AtomicReference<VideoSize> mPreviewSize = new AtomicReference<VideoSize>(VideoSize.INVALID_SIZE);
    private final ActivityOrientationListener mOrientationEventListener;
    /**
     * Carries the current texture and size to the video manager. Its texture is null from
     * onSurfaceTextureDestroyed until the next available or updated callback, and
     * acquireCameraIfNeed checks that before acquiring.
     */
    private final CameraPreviewHolder<SurfaceTexture> previewHolder = new CameraPreviewHolder<SurfaceTexture>();
    private final TextureView textureView = new TextureView(getContext());

    /**
     * Each constructor wires the same three listeners. The TextureView reports surface events
     * here, the orientation listener reports rotations (it is enabled only while a texture
     * exists), and touches on this group go to onTouch.
     */
    public CameraView14( Context context ) {
        super( context );
        addView( this.textureView );
        this.textureView.setSurfaceTextureListener( this );
        this.mOrientationEventListener = new ActivityOrientationListener( getContext() );
        this.mOrientationEventListener.setListener( this );
        this.setOnTouchListener( this );
    }

    public CameraView14( Context context, AttributeSet attrs ) {
        super( context, attrs );
        addView( this.textureView );
        this.textureView.setSurfaceTextureListener( this );
        this.mOrientationEventListener = new ActivityOrientationListener( getContext() );
        this.mOrientationEventListener.setListener( this );
        this.setOnTouchListener( this );
    }

    public CameraView14( Context context, AttributeSet attrs, int defStyle ) {
        super( context, attrs, defStyle );
        addView( this.textureView );
        this.textureView.setSurfaceTextureListener( this );
        this.mOrientationEventListener = new ActivityOrientationListener( getContext() );
        this.mOrientationEventListener.setListener( this );
        this.setOnTouchListener( this );
    }

    /**
     * A rotation does not re-acquire capture; it only queues a display orientation update through
     * the camera manager.
     */
    @Override
    public void onScreenOrientationChanged( int orientation ) {
        this.updateCameraDisplayOrientation();
    }

    @Override
    public void onUpheaval() {
        // Ignore this method
    }

    @Override
    protected void onMeasure( int widthSpec, int heightSpec ) {
        if ( App.getConfig().isPrintCameraViewStates ) Log.e( TAG, "onMeasure. widthMeasureSpec = " + widthSpec + " heightMeasureSpec = " + heightSpec );

        final int width = resolveSize( this.getSuggestedMinimumWidth(), widthSpec );
        final int height = resolveSize( this.getSuggestedMinimumHeight(), heightSpec );

        Log.d( TAG, "onMeasure: Width " + width + " Height " + height );

        setMeasuredDimension( width, height );
    }

    /**
     * Reduces the camera image size to lowest terms, e.g. 640x480 with gcd 160 gives 4x3. As a
     * side effect it stores the unreduced size in mPreviewSize for the surface callbacks and
     * updateSize.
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
            // Zero sizes are raised to 1 so the ratio arithmetic below never works on an empty
            // box.
            final int width = widthUnsafe == 0 ? 1 : widthUnsafe;
            final int height = heightUnsafe == 0 ? 1 : heightUnsafe;
            final int minAspect = Math.min( width, height );

            final VideoSize previewRatio = this.getPreviewRatio();
            final int widthPreviewRatio;
            final int heightPreviewRatio;
            // An invalid camera size falls back to a 4:3 ratio.
            if ( previewRatio.isValidSize() ) {
                widthPreviewRatio = previewRatio.width;
                heightPreviewRatio = previewRatio.height;
            } else {
                widthPreviewRatio = DEFAULT_WIDTH_PREVIEW_RATIO;
                heightPreviewRatio = DEFAULT_HEIGHT_PREVIEW_RATIO;
            }
            Log.d( TAG, "PreviewWidth : " + widthPreviewRatio + " PreviewHight: " + heightPreviewRatio );
            final CameraPreviewState cameraPreviewState = App.getManagers().getAppLogic().getConferenceManager().getCameraPreviewState();
            final int denominatorUnsafe;
            // denominator is the scale applied to the reduced ratio. The fitted states scale the
            // ratio's width term to the view height in portrait or the view width in landscape.
            // Other states scale it to the shorter side, which gives a smaller box.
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
            Log.d( TAG, "DenominatorUnsafe : " + denominatorUnsafe );
            // Guards views smaller than the ratio. For example, a side of 2 with ratio width 4
            // gives 0, which would collapse the preview to nothing.
            final int denominator = denominatorUnsafe == 0 ? 1 : denominatorUnsafe;
            Log.d( TAG, "DenominatorSafe : " + denominator );

            final int previewWidth;
            final int previewHeight;
            // In portrait the ratio is turned on its side, so a 4:3 image is laid out 3 wide by 4
            // tall. Example: a 1080x1920 portrait view in FULL_SCREEN with 4:3 gives denominator
            // 1920/4 = 480 and a 1440x1920 preview.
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
                    // Compares aspect ratios by cross-multiplying so the arithmetic stays in
                    // integers. If the view is wider than the preview, the child fills the height
                    // and is centred horizontally; otherwise it fills the width and is centred
                    // vertically. In the example, 1080*1920 is less than 1920*1440, so the child
                    // height is 1920*1080/1440 = 1440 and it spans y 240 to 1680.
                    if ( width * previewHeight > height * previewWidth ) {
                        final int scaledChildWidth = previewWidth * height / previewHeight;
                        child.layout( ( width - scaledChildWidth ) / 2, 0, ( width + scaledChildWidth ) / 2, height );
                    } else {
                        final int scaledChildHeight = previewHeight * width / previewWidth;
                        child.layout( 0, ( height - scaledChildHeight ) / 2, width, ( height + scaledChildHeight ) / 2 );
                    }
                    break;
                default:
                    // Other states pin the preview box to the bottom-left corner. Landscape
                    // 1920x1080 with 4:3 gives denominator 1080/4 = 270, a 1080x810 box, and
                    // bounds (0, 270, 1080, 1080).
                    child.layout( 0, height - previewHeight, previewWidth, height );
                    break;
            }
        }

        // Runs even when there is no child, using whatever size was last stored.
        if ( this.previewHolder.updateSize( mPreviewSize.get() ) ) {
            this.getVideo().hardwareCameraCaptureAcquire( this.previewHolder );
        }

        invalidate();
    }

    private boolean isPortraitScreen() {
        final int orientation = App.getAppContext().getResources().getConfiguration().orientation;
        final boolean result = orientation == Configuration.ORIENTATION_PORTRAIT;
        return result;
    }

    @Override
    public void onSurfaceTextureAvailable( SurfaceTexture surfaceTexture, int width, int height ) {
        if ( App.getConfig().isPrintCameraViewStates ) Log.e( TAG, "onSurfaceTextureAvailable. Allow start camera preview. view = " + this + " surface texture = " + surfaceTexture + getVideo().isWaitForCameraStart() + " " + getVideo() );

        this.previewHolder.setTexture( Triple.create( surfaceTexture, mPreviewSize.get(), this ) );
        this.acquireCameraIfNeed( this.previewHolder );
        this.mOrientationEventListener.enable();
    }

    @Override
    public void onSurfaceTextureSizeChanged( SurfaceTexture surfaceTexture, int w, int h ) {
        if ( App.getConfig().isPrintCameraViewStates ) Log.e( TAG, "onSurfaceTextureSizeChanged. view = " + this + " surface texture = " + surfaceTexture );
        this.requestLayout();

        updateCameraDisplayOrientation();
    }

    /**
     * Shared by rotation and texture resize; the camera command goes through the camera manager
     * rather than being applied here.
     */
    private void updateCameraDisplayOrientation(){
        this.getVideo().getCameraManager().clearTasksAndRunCommand( CustomCameraCommand.updateDisplayOrientation() );
    }

    @Override
    public boolean onSurfaceTextureDestroyed( SurfaceTexture surfaceTexture ) {
        if ( App.getConfig().isPrintCameraViewStates ) Log.e( TAG, "onSurfaceTextureDestroyed. Forbid start camera preview. view = " + this + " surface texture = " + surfaceTexture );

        this.mOrientationEventListener.disable();
        this.previewHolder.setTexture( null );
        surfaceTexture.release();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated( SurfaceTexture surfaceTexture ) {
        this.previewHolder.setTexture( Triple.create( surfaceTexture, mPreviewSize.get(), this ) );
        this.acquireCameraIfNeed( this.previewHolder );
    }

    /**
     * Acquires capture only when the holder exists, holds a texture, and the video manager is
     * waiting for camera start; otherwise it does nothing.
     */
    private void acquireCameraIfNeed( CameraPreviewHolder<SurfaceTexture> surfaceWrapper ) {
        if ( surfaceWrapper != null ) {
            if ( surfaceWrapper.getPreviewTexture() != null ) {
                if ( getVideo().isWaitForCameraStart() ) {
                    this.getVideo().hardwareCameraCaptureAcquire( surfaceWrapper );
                }
            }
        }
    }

    /**
     * Looked up from App on each call, so it uses whichever video manager App returns at that
     * moment.
     */
    private IVideoManager getVideo() {
        final IVideoManager result = App.getManagers().getHardware().getVideo();
        return result;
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
        // Zero sizes become 1 so the float divisions below give no infinite or NaN coordinates
        // before the first layout.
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
