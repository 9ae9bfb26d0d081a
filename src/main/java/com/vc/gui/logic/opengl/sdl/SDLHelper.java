/*
 * Routes integer SDL commands to a Handler that runs each one on a single Looper thread. Commands
 * can be sent as enum values or raw ints, with a payload placed in the message object. The handler
 * turns the int back into an SDLCommand and runs it. That means loading text and image resources
 * into native code, hanging up, or driving the camera and audio managers. Ints it doesn't
 * recognise fall to a hook that does nothing. Lifecycle and surface calls are passed straight to
 * SDLJniHelper. Its first use runs SDLJniHelper's native init, and setSurfaceParams also keeps the
 * latest params in an atomic holder.
 */
package com.vc.gui.logic.opengl.sdl;

import android.hardware.Camera.Parameters;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceView;

import com.vc.app.App;
import com.vc.data.enums.ImageResource;
import com.vc.data.enums.TextResource;
import com.vc.data.struct.SurfaceParams;
import com.vc.gui.logic.ImageLoadHelper;
import com.vc.gui.logic.TextLoadHelper;
import com.vc.hwlib.video.CustomCameraCommand;
import com.vc.interfaces.IAudioManager;
import com.vc.interfaces.ICameraManager;
import com.vc.interfaces.IVideoManager;
import com.vc.jnilib.convention.JniMethodConvention;

import java.util.concurrent.atomic.AtomicReference;

public class SDLHelper {

    private final static String TAG = SDLHelper.class.getSimpleName();

    private final static boolean PRINT_LOG = false;

    /**
     * App-specific commands start at this offset, which keeps them apart from the low values 1 to
     * 3.
     */
    private final static int COMMAND_USER = 0x8000;

    /**
     * The int value of each constant is what travels in Message.arg1, so values must stay unique
     * for getType to map them back.
     */
    public enum SDLCommand {

        // SDL commands, dispatched by SDLCommandHandler
         COMMAND_CHANGE_TITLE (1),
         COMMAND_UNUSED(2),
         COMMAND_TEXTEDIT_HIDE(3),
         SDL_UPDATE(COMMAND_USER + 3),
         SDL_LOAD_RESOURCES(COMMAND_USER + 5),

        CMD_CAMERA_SWITCH(COMMAND_USER + 7),
        CMD_CAMERA_FLASH_ON(COMMAND_USER + 8),
        CMD_CONFERENCE_HANGUP(COMMAND_USER + 9),
        CMD_CAMERA_FLASH_OFF(COMMAND_USER + 10),
        CMD_OPEN_CHAT(COMMAND_USER + 11),
        CMD_CAMERA_SWITCH_PAUSE(COMMAND_USER + 12),
        SWITCH_TO_NEXT_AUDIO(COMMAND_USER + 13);

        private int value;

        private SDLCommand(int value) {
            this.value = value;
        }

        public int toInt() {
            return value;
        }

        /**
         * Linear scan over all constants. Any unknown int returns COMMAND_UNUSED, which has no
         * case in handleMessage and so lands in default.
         */
        public static SDLCommand getType(int val) {
            for (SDLCommand type : SDLCommand.values()) {
                if (type.toInt() == val) {
                    return type;
                }
            }
            return COMMAND_UNUSED;

        }

    }

    private static final boolean RUN_SDL_COMMANDS_IN_UI_THREAD = true;

    /**
     * Keeps the last params set, including null, even though SDLJniHelper ignores a null value.
     */
    private static final AtomicReference<SurfaceParams> mSurfaceParamsHolder = new AtomicReference<SurfaceParams>(null);

    private static final AtomicReference<Thread> mSDLThread = new AtomicReference<Thread>(null);

    /**
     * Built with the no-arg Handler constructor during class initialization, so it binds to the
     * Looper of whichever thread first touches SDLHelper. That thread must have a Looper, or
     * construction throws, and every command later runs on it.
     */
    private final static SDLCommandHandler sCommandHandler = new SDLCommandHandler();

    /**
     * The holder class delays creating the instance until the first call, and the JVM's class-init
     * lock makes that creation happen once.
     */
    public static SDLHelper getInstance()
    {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    private SDLHelper(){}

    /**
     * The first call to SDLJniHelper.getInstance here, or in any delegate below, runs the native
     * init.
     */
    public static void SDLResume() {
        SDLJniHelper.getInstance().SDLResume();
    }

    public static void SDLPause()
    {
        SDLJniHelper.getInstance().SDLPause();
    }

    /**
     * Stores the params locally before forwarding them, so the holder is updated even when the
     * native update is skipped for null.
     */
    public static void setSurfaceParams(SurfaceParams surfaceParams)
    {
        mSurfaceParamsHolder.set(surfaceParams);
        SDLJniHelper.getInstance().setSurfaceParams(surfaceParams);
    }

    public static void setGlSurface(SurfaceView glSurface) {
        SDLJniHelper.getInstance().setGlSurface(glSurface);
    }

    /**
     * Only queues the command. The result is Handler.sendMessage's, which is false if the Looper
     * is exiting. The int param is autoboxed into Message.obj, not arg2.
     */
    public static boolean sendMessage(SDLCommand command, int param)
    {
        return sCommandHandler.sendCommand(command.toInt(), param);
    }

    public static boolean sendMessage(SDLCommand command, Object param)
    {
        return sCommandHandler.sendCommand(command.toInt(), param);
    }

    public static boolean sendMessage(int command, int param)
    {
        return sCommandHandler.sendCommand(command, param);
    }

    public static boolean sendMessage(int command, Object param)
    {
        return sCommandHandler.sendCommand(command, param);
    }

    /**
     * Runs every SDL command on its Looper thread. Both helpers are created once per handler and
     * reused for each resource load.
     */
    private static class SDLCommandHandler extends Handler {

        private final static String TAG = SDLCommandHandler.class.getSimpleName();

        private final ImageLoadHelper mImageLoadHelper = new ImageLoadHelper();

        private final TextLoadHelper mTextLoadHelper = new TextLoadHelper();

        public SDLCommandHandler() {
        }

        public SDLCommandHandler(Looper looper) {
            super(looper);
        }

        /**
         * The command goes in arg1 and the payload in obj, and handleMessage reads them back from
         * the same fields. obtainMessage reuses pooled Message objects.
         */
        protected boolean sendCommand(int command, Object data) {
            final Message msg = obtainMessage();
            msg.arg1 = command;
            msg.obj = data;
            return sendMessage(msg);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (SDLCommand.getType(msg.arg1)) {

                // Text resources are registered before images, and both go through in full on
                // every SDL_LOAD_RESOURCES.
                case SDL_LOAD_RESOURCES: {
                    mTextLoadHelper.loadResToJni(TextResource.values());
                    mImageLoadHelper.loadResToJni(ImageResource.values());
                }
                break;


                case CMD_CONFERENCE_HANGUP: {
                    getJniManager().Hangup(true);
                }
                break;

                case CMD_CAMERA_SWITCH: {

                    switchCamera();
                }
                break;

                case CMD_CAMERA_FLASH_ON: {

                    switchCameraFlash(true);

                }
                break;

                case CMD_CAMERA_FLASH_OFF: {

                    switchCameraFlash(false);

                }
                break;

                // CMD_OPEN_CHAT is accepted and ignored, so it does not reach onUnhandledMessage.
                case CMD_OPEN_CHAT:
                    break;

                case CMD_CAMERA_SWITCH_PAUSE:
                    switchCameraEnable();
                    break;
                case SWITCH_TO_NEXT_AUDIO:
                    switchAudio();
                    break;

                // COMMAND_CHANGE_TITLE, COMMAND_TEXTEDIT_HIDE, SDL_UPDATE, COMMAND_UNUSED and
                // unknown ints all end up here. The hook's return value changes nothing.
                default: {
                    if (onUnhandledMessage(msg.arg1, msg.obj)) {
                    }
                }
                break;
            }
        }

        /**
         * Returns false, so unhandled commands have no effect.
         */
        protected boolean onUnhandledMessage(int command, Object param) {
            return false;
        }

        private JniMethodConvention getJniManager() {
            return App.getManagers().getAppLogic().getJniManager();
        }

        private ICameraManager getCameraManager() {
            return getVideo().getCameraManager();
        }

        private IVideoManager getVideo() {
            return App.getManagers().getHardware().getVideo();
        }

        private IAudioManager getAudio() {
            return App.getManagers().getHardware().getAudio();
        }


        private void switchCameraEnable() {
            // Toggles by reading the current enabled state and passing its negation.
            getVideo().setCameraState(!getVideo().isCameraEnabled(), true);
        }


        private void switchAudio() {
            getAudio().switchAudio();
        }

        /**
         * Stores the wanted flash mode (torch or off) on the camera manager first, then runs the
         * flashlight command.
         */
        private void switchCameraFlash(boolean lightMode) {
            getCameraManager().setFlashlightMode(lightMode ? Parameters.FLASH_MODE_TORCH : Parameters.FLASH_MODE_OFF);
            getCameraManager().runCommand(CustomCameraCommand.setCameraFlashlightMode());
        }

        private void switchCamera() {
            getCameraManager().runCommand(CustomCameraCommand.switchCamera());
        }

    }

    private static class SingletonHolder
    {
        public final static SDLHelper HOLDER_INSTANCE = new SDLHelper();
    }

}
