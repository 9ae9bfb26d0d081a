/*
 * Maps Android PixelFormat codes to the SDL pixel-format ints sent to native code. Seven formats
 * have a direct match, and any other code falls back to RGB565.
 */
package com.vc.gui.logic.opengl.sdl;

import android.graphics.PixelFormat;

public class SdlPixelFormat {

    public static final String TAG = SdlPixelFormat.class.getSimpleName();

    public static final boolean PRINT_LOG = false;

    /**
     * These values are passed to native code as they are and must match SDL's own constants.
     */
    public final static int SDL_PIXELFORMAT_RGB332 = 336660481;
    public final static int SDL_PIXELFORMAT_RGB565 = 353701890;
    public final static int SDL_PIXELFORMAT_RGB888 = 370546692;
    public final static int SDL_PIXELFORMAT_RGBX8888 = 371595268;
    public final static int SDL_PIXELFORMAT_RGBA4444 = 356651010;
    public final static int SDL_PIXELFORMAT_RGBA5551 = 356782082;
    public final static int SDL_PIXELFORMAT_RGBA8888 = 373694468;

    /**
     * For example, PixelFormat.RGBA_8888 returns SDL_PIXELFORMAT_RGBA8888. A code with no case,
     * such as PixelFormat.TRANSLUCENT, breaks out of the switch and returns
     * SDL_PIXELFORMAT_RGB565.
     */
    public static int getSdlPixelFormat(int androidPixelFormat) {

        switch (androidPixelFormat) {
            case PixelFormat.RGBA_8888:
                return SDL_PIXELFORMAT_RGBA8888;
            case PixelFormat.RGBX_8888:
                return SDL_PIXELFORMAT_RGBX8888;
            case PixelFormat.RGB_888:
                return SDL_PIXELFORMAT_RGB888;
            case PixelFormat.RGB_565:
                return SDL_PIXELFORMAT_RGB565;
            case PixelFormat.RGBA_5551:
                return SDL_PIXELFORMAT_RGBA5551;
            case PixelFormat.RGBA_4444:
                return SDL_PIXELFORMAT_RGBA4444;
            case PixelFormat.RGB_332:
                return SDL_PIXELFORMAT_RGB332;
            default:
                break;
        }
        return SDL_PIXELFORMAT_RGB565;
    }


}
