/*
 * Holds fixed loader settings. A null library name, assets folder or entry point is replaced by a
 * default, while the bundle folder and the refresh-rate flag are kept exactly as passed.
 */
package flutter.loader;

public final class FlutterLoaderSettings {
    public final String appLibraryName;
    public final String flutterAssetsDir;
    public final String entryPoint;
    public final String bundleDir;
    public final boolean refreshRateEnabled;

    // The second and third values are accepted but not stored.
    public FlutterLoaderSettings(String appLibraryName, String ignoredName, String ignoredPath, String flutterAssetsDir, String entryPoint, String bundleDir, boolean refreshRateEnabled) {
        this.appLibraryName = appLibraryName != null ? appLibraryName : "libapp.so";
        this.flutterAssetsDir = flutterAssetsDir != null ? flutterAssetsDir : "flutter_assets";
        // No default is applied here, so bundleDir may be null.
        this.bundleDir = bundleDir;
        this.entryPoint = entryPoint != null ? entryPoint : "";
        this.refreshRateEnabled = refreshRateEnabled;
    }
}
