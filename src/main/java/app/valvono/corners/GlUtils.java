/*
 * Static helpers. One asks EGL for the largest pbuffer width across all configs of the default
 * display. The other closes a Closeable and returns any IOException instead of throwing it.
 */
package app.valvono.corners;

import android.util.Log;
import java.io.Closeable;
import java.io.IOException;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

import timber.log.Timber;

public final class GlUtils {

	public static int maxTextureSize() {
		final EGL10 egl = (EGL10) EGLContext.getEGL();

		// get display:
		final EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
		egl.eglInitialize(display, new int[2]);

		// Query total number of configurations
		final int[] totalConfigs = new int[1];
		// With a null array this call only reports the config count, which sizes the array for the
		// second call.
		egl.eglGetConfigs(display, null, 0, totalConfigs);

		// Query actual list configurations
		final EGLConfig[] configs = new EGLConfig[totalConfigs[0]];
		egl.eglGetConfigs(display, configs, totalConfigs[0], totalConfigs);

		int maxSize = 0;
		final int[] value = new int[1];
		// The result is 0 when the display has no configs.
		for (int i = 0; i < totalConfigs[0]; i++) {
			egl.eglGetConfigAttrib(display, configs[i], EGL10.EGL_MAX_PBUFFER_WIDTH, value);
			if (maxSize < value[0])
				maxSize = value[0];
		}
		// Terminates the display initialized above before returning.
		egl.eglTerminate(display);

		Timber.tag("Utils").log(Log.INFO, "Maximum GL texture size: " + maxSize);
		return maxSize;
	}

	/**
	 * Returns null when closeable is null or closes without error.
	 */
	public static IOException closeQuietly(final Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (final IOException e) {
				return e;
			}
		}
		return null;
	}

}
