/*
 * Bridges SDL's native code and Android views. Creating the singleton runs the native SDL init.
 * Pause, resume and surface-size updates are forwarded to the native layer, and the current
 * SurfaceView is kept in an atomic holder so getNativeSurface can hand out its Surface, or null
 * while none is usable. It also filters input device ids by source mask and passes int commands on
 * to SDLHelper's handler.
 */
package com.vc.gui.logic.opengl.sdl;

import android.view.InputDevice;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.vc.app.App;
import com.vc.data.struct.SurfaceParams;
import com.vc.utils.log.TraceHelper;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public class SDLJniHelper {

    private final static String TAG = SDLJniHelper.class.getSimpleName();

    private final static boolean PRINT_LOG = false;

    /**
     * Static and atomic, so any thread can set or read the current view without extra locking.
     */
    private static final AtomicReference<SurfaceView> mNativeWindowHolder = new AtomicReference<SurfaceView>(null);

    /**
     * Passes this class to native init. Through the singleton holder, this happens once, on the
     * first getInstance call.
     */
    private SDLJniHelper()
    {
        App.getManagers().getAppLogic().getJniManager().SDL_Native_Init(SDLJniHelper.class);
    }

    public static SDLJniHelper getInstance()
    {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    public void SDLResume() {
        App.getManagers().getAppLogic().getJniManager().SDL_View_Resume();
    }

    public void SDLPause()
    {
        App.getManagers().getAppLogic().getJniManager().SDL_View_Pause();
    }

    /**
     * A null value is ignored, which leaves the native view size unchanged.
     */
    public void setSurfaceParams(SurfaceParams surfaceParams)
    {
        if (surfaceParams != null)
        App.getManagers().getAppLogic().getJniManager().SDL_View_Update(surfaceParams.width, surfaceParams.height, surfaceParams.format, surfaceParams.dpi);

    }

    public void setGlSurface(SurfaceView glSurface)
    {
        mNativeWindowHolder.set(glSurface);
    }

    /* Get native Surface object for OpenGL context */
    public static Surface getNativeSurface() {
        // Returns null unless there is a view with a holder and a valid Surface. Each step is
        // checked because the surface can be torn down while the view still exists.
        SurfaceView nativeWindow = mNativeWindowHolder.get();
        if (nativeWindow == null) {
            return null;
        } else {


            SurfaceHolder mediaWindow = nativeWindow.getHolder();
            if (mediaWindow == null)
                return null;

            Surface mediaSurface = mediaWindow.getSurface();

            if (mediaSurface == null || !mediaSurface.isValid())
                return null;

            // The holder is read again because setGlSurface can clear it from another thread after
            // the first read. In that case the Surface found is not returned.
            if (mNativeWindowHolder.get() == null)
                return null;


            return mediaSurface;
        }
    }


    /**
     * Keeps the devices whose source bits overlap the given mask. For example, if ids {3, 7, 9}
     * exist and only device 7 matches, the array is filled as {7, 0, 0} and copyOf trims it to
     * {7}. Ids that return no device are dropped.
     */
    public static int[] inputGetInputDeviceIds(int sources) {
        int[] ids = InputDevice.getDeviceIds();
        int[] filtered = new int[ids.length];
        int used = 0;
        for (int i = 0; i < ids.length; ++i) {
            InputDevice device = InputDevice.getDevice(ids[i]);
            if (device != null && (device.getSources() & sources) != 0) {
                filtered[used++] = device.getId();
            }
        }
        return Arrays.copyOf(filtered, used);
    }

    /**
     * Adds a trace, gated by PRINT_LOG, and then queues through SDLHelper. The int param ends up
     * boxed in Message.obj.
     */
    public static boolean sendMessage(int command, int param)
    {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        return SDLHelper.sendMessage(command, param);
    }

    private static class SingletonHolder
    {
        public final static SDLJniHelper HOLDER_INSTANCE = new SDLJniHelper();
    }


}
