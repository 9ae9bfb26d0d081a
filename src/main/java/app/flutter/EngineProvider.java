/*
 * Contract for creating a Flutter engine from a context, entrypoint, initial route and arguments.
 */
package app.flutter;

import android.content.Context;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.List;

public interface EngineProvider {
    FlutterEngine createEngine(Context context, String str, String str2, List<String> list);
}
