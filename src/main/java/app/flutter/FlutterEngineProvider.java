/*
 * Creates Flutter engines from one engine group owned by this provider, so every engine it returns
 * is spawned from the same group. createEngine turns its optional entrypoint, initial route and
 * argument list into group options, logs the request, and returns an engine that is already
 * running. Any of the three may be null; the group's default for that setting is then kept.
 */
package app.flutter;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.FlutterInjector;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineGroup;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import java.util.List;

public final class FlutterEngineProvider implements EngineProvider {

    /**
     * Engines created from a single FlutterEngineGroup share resources, which makes each engine
     * after the first cheaper to start.
     */
    public final FlutterEngineGroup engineBuilder;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new Companion(null);
    }

    public FlutterEngineProvider(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.engineBuilder = new FlutterEngineGroup(application);
    }

    @Override // app.flutter.EngineProvider
    public final FlutterEngine createEngine(Context context, String entryPoint, String initialRoute, List<String> entryPointArgs) {
        Intrinsics.checkNotNullParameter(context, "context");
        FlutterEngineGroup.Options options = new FlutterEngineGroup.Options(context);
        if (entryPoint != null) {
            // The named entrypoint is looked up in the app's Dart bundle, whose path comes from
            // the shared Flutter loader.
            options.setDartEntrypoint(new DartExecutor.DartEntrypoint(FlutterInjector.instance().flutterLoader().findAppBundlePath(), entryPoint));
        }
        if (initialRoute != null) {
            options.setInitialRoute(initialRoute);
        }
        if (entryPointArgs != null) {
            options.setDartEntrypointArgs(entryPointArgs);
        }
        Timber.tag("FlutterEngineProvider").log(Log.INFO, "Creating Flutter engine from engine group. EntryPoint=" + entryPoint + ", InitialRoute=" + initialRoute + ", EntryPointArgs=" + entryPointArgs);
        Timber.tag("FlutterEngineProvider").log(20, "Creating Flutter engine from engine group. EntryPoint=" + entryPoint + ", InitialRoute=" + initialRoute + ", EntryPointArgs=" + entryPointArgs);
        // createAndRunEngine starts executing the Dart entrypoint before it returns.
        return this.engineBuilder.createAndRunEngine(options);
    }
}
