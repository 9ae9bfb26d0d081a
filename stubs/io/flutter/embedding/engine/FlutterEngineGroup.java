// Stand-in for the Flutter embedding's FlutterEngineGroup: makes the engines (see FlutterEngine; no Dart runs, so the
// entrypoint, route and arguments are only kept).
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.List;

/**
 * Makes engines for the app. In this stub createAndRunEngine ignores its options, whereas the real
 * group runs their entrypoint and route.
 */
public class FlutterEngineGroup {
    private final Context context;

    public FlutterEngineGroup(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public FlutterEngine createAndRunEngine(Options options) {
        return new FlutterEngine(context);
    }

    public static class Options {
        private DartExecutor.DartEntrypoint dartEntrypoint;
        private String initialRoute;
        private List<String> dartEntrypointArgs;

        public Options(Context context) {
        }

        public Options setDartEntrypoint(DartExecutor.DartEntrypoint dartEntrypoint) {
            this.dartEntrypoint = dartEntrypoint;
            return this;
        }

        public Options setInitialRoute(String initialRoute) {
            this.initialRoute = initialRoute;
            return this;
        }

        public Options setDartEntrypointArgs(List<String> dartEntrypointArgs) {
            this.dartEntrypointArgs = dartEntrypointArgs;
            return this;
        }
    }
}
