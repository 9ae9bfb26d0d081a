/*
 * Loads the native "scanning" library once, when the class is first initialized. A failure sets
 * loaded to false instead of throwing. Each constructor builds or fetches one LicenseConfig,
 * taking the key from a string resource, the asset key file, a given string, or the shared
 * SingletonHolder config.
 */
package app.scanning;

import android.app.Application;
import android.util.Log;

public final class ScanningLibrary {

	public static boolean loaded = false;

	static {
		try {
			System.loadLibrary("scanning");
			loaded = true;
		} catch (UnsatisfiedLinkError ex) {
			// A missing library is only logged, so callers must check loaded before using native
			// code.
			Log.d("ImageSDK", "Cannot load native library", ex);
		}
	}

	public final LicenseConfig config;

	public ScanningLibrary(final Application application, final int license) {
		this.config = new LicenseConfig(application, application.getString(license));
	}

	public ScanningLibrary(final Application application) {
		this.config = new LicenseConfig(application, LicenseConfig.readLicenseKey(application));
	}

	public ScanningLibrary(final Application application, final String license) {
		this.config = new LicenseConfig(application, license);
	}

	public ScanningLibrary() {
		final LicenseConfig.SingletonHolder holder = LicenseConfig.SingletonHolder.INSTANCE;
		LicenseConfig current;
		synchronized (holder) {
			current = holder.config;
		}
		this.config = current;
		// The no-argument constructor throws IllegalStateException when no config has been stored
		// in SingletonHolder.
		if (null == this.config) {
			throw new IllegalStateException("Method ImageSdkLibrary.load() must be called before");
		}
	}
}
