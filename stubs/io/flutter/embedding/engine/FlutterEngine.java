// Stand-in for the Flutter embedding's FlutterEngine: a host with no Dart VM or renderer; it holds the messenger that
// the app's channels use.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    /**
     * Drops every channel handler.
     */
    public void destroy() {
        dartExecutor.onDetachedFromJNI();
    }
}
