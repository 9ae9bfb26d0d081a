// Stand-in for the Flutter embedding's FlutterLoader: no Dart bundle is loaded; it names the app's bundle folder,
// which is the embedding's default when the manifest sets none.
package io.flutter.embedding.engine.loader;

public final class FlutterLoader {
    private final String flutterAssetsDir = "flutter_assets";

    public String findAppBundlePath() {
        return flutterAssetsDir;
    }
}
