/*
 * Answers EGL10 calls for one shared display and one shared config, with no driver behind them.
 * eglGetDisplay always returns DISPLAY, eglGetConfigs and eglChooseConfig report that single
 * CONFIG, and eglGetConfigAttrib describes it. The boolean results rest on identity with those two
 * objects, so callers must pass back what these methods handed out. Context and surface creation
 * return the EGL10 "no" constants, and the calls that would use them return false, so a caller can
 * query limits but gets no context or surface to draw with.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Stand-in for the device's graphics driver, for the start tool and the tests. The platform's EGLImpl is native, which
 * Robolectric lacks, and Robolectric loads javax.microedition.khronos.egl.EGLContext, which creates it, outside its
 * sandbox, so no shadow reaches it; this class comes first on the test class path instead. It has one display with
 * one configuration, whose largest surface is 4096 pixels wide, as a phone's GPU gives; it makes no surfaces or
 * contexts.
 */
public class EGLImpl implements EGL10 {
    /**
     * Static, so every EGLImpl instance hands out and accepts the same objects; a display or
     * config from elsewhere fails the == checks.
     */
    private static final EGLDisplay DISPLAY = new EGLDisplay() { };
    private static final EGLConfig CONFIG = new EGLConfig() { };

    @Override
    public EGLDisplay eglGetDisplay(Object nativeDisplay) {
        return DISPLAY;
    }

    @Override
    public boolean eglInitialize(EGLDisplay display, int[] version) {
        // The version array is optional; when given it needs at least two slots, which get 1 and
        // 4, matching the "1.4" that eglQueryString reports.
        if (version != null) {
            version[0] = 1;
            version[1] = 4;
        }
        return display == DISPLAY;
    }

    @Override
    public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int size, int[] count) {
        // A null or empty configs array asks only for the count, and count[0] becomes 1 whatever
        // size is.
        if (configs != null && size > 0) {
            configs[0] = CONFIG;
        }
        count[0] = 1;
        return display == DISPLAY;
    }

    @Override
    public boolean eglChooseConfig(EGLDisplay display, int[] attributes, EGLConfig[] configs, int size, int[] count) {
        // The attribute list is not read, so any request matches the one config.
        return eglGetConfigs(display, configs, size, count);
    }

    @Override
    public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
        // For example EGL_MAX_PBUFFER_WIDTH gives 4096, while any other attribute gives 0;
        // value[0] is written even for a foreign config, for which the method then returns false.
        value[0] = attribute == EGL_MAX_PBUFFER_WIDTH || attribute == EGL_MAX_PBUFFER_HEIGHT ? 4096 : 0;
        return config == CONFIG;
    }

    @Override
    public boolean eglTerminate(EGLDisplay display) {
        return display == DISPLAY;
    }

    @Override
    public int eglGetError() {
        // Reports success even after a call above returned false, so callers cannot learn why one
        // failed.
        return EGL_SUCCESS;
    }

    @Override
    public String eglQueryString(EGLDisplay display, int name) {
        return name == EGL_VERSION ? "1.4" : "";
    }

    @Override
    public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext share, int[] attributes) {
        return EGL_NO_CONTEXT;
    }

    @Override
    public EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attributes) {
        return EGL_NO_SURFACE;
    }

    @Override
    public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config, Object pixmap, int[] attributes) {
        return EGL_NO_SURFACE;
    }

    @Override
    public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object window, int[] attributes) {
        return EGL_NO_SURFACE;
    }

    @Override
    public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object pixmap) {
        return false;
    }

    @Override
    public boolean eglDestroyContext(EGLDisplay display, EGLContext context) {
        return false;
    }

    @Override
    public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
        return false;
    }

    @Override
    public EGLContext eglGetCurrentContext() {
        return EGL_NO_CONTEXT;
    }

    @Override
    public EGLDisplay eglGetCurrentDisplay() {
        return EGL_NO_DISPLAY;
    }

    @Override
    public EGLSurface eglGetCurrentSurface(int which) {
        return EGL_NO_SURFACE;
    }

    @Override
    public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
        return false;
    }

    @Override
    public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value) {
        return false;
    }

    @Override
    public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value) {
        return false;
    }

    @Override
    public boolean eglReleaseThread() {
        return true;
    }

    @Override
    public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
        return false;
    }

    @Override
    public boolean eglWaitGL() {
        return true;
    }

    @Override
    public boolean eglWaitNative(int engine, Object target) {
        return true;
    }
}
