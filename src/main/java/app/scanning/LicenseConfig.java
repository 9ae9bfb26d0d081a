/*
 * Holds the image SDK's license key and a weak reference to the Application, and can read the key
 * from bundled assets. SingletonHolder.INSTANCE carries one shared config, which ScanningLibrary's
 * no-argument constructor reads while holding the holder's lock.
 */
package app.scanning;

import android.app.Application;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

/**
 * Configuration of Imagesdk framework
 */
public final class LicenseConfig {
	public enum SingletonHolder {
		INSTANCE;
		public LicenseConfig config;
	}

	/**
	 * Application WeakReference
	 */
	public final WeakReference<Application> applicationRef;

	/**
	 * License key
	 */
	public final String licenseKey;

	public LicenseConfig(final Application app, final String license) {
		// The weak reference does not keep the Application alive, so applicationRef.get() can
		// return null later.
		this.applicationRef = new WeakReference<>(app);
		this.licenseKey = license;
	}

	public static String readLicenseKey(final Application application) {
		final AssetManager assetManager = application.getAssets();
		final String[] possibleAssets = new String[]{
				application.getPackageName() + ".key",
				application.getPackageName(),
				"license.key",
				"license",
				"key"
		};
		// the first asset that can be read provides the key
		for (String filename : possibleAssets) {
			// Names are tried in order under "alvizo/scanning/". A missing asset throws
			// IOException and the loop moves to the next name. Only the first line is returned,
			// which is null for an empty file.
			try (final InputStream is = assetManager.open("alvizo/scanning/" + filename);
			     final BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.US_ASCII))) {
				return reader.readLine();
			} catch (IOException ignored) {
				/* no ops */
			}
		}
		Log.e("ImageSDK", "Cannot read license file from assets");
		// Null means no candidate asset could be read.
		return null;
	}
}
