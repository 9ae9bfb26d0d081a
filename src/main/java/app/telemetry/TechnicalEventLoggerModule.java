/*
 * Builds technical-event log entries and writes their JSON through Timber on a background
 * scheduler. The module's constructor stores the event factory and the level source in static
 * fields of TechnicalEventLogger, so it must run before any call to logTechnicalEvent;
 * ErrorCodeReporter is one such caller. Each call creates an entry and fills its type, description
 * and one error-code field. The entry is then wrapped and serialized with Gson, and ActionRunnable
 * kind 0 is scheduled to log the string.
 */
package app.telemetry;

import app.auth.AuthLevel;
import app.auth.EventFactory;

import app.landevex.LogBackend;

import com.google.gson.Gson;

import app.log.LogEntry;
import app.log.LogItem;
import app.log.SharedMobileErrorType;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.schedulers.Schedulers;

public final class TechnicalEventLoggerModule {

    public static final class TechnicalEventLogger {
        public static EventFactory logBuilderFactory;
        public static AuthLevel eventTrackerManager;

        public static void logTechnicalEvent(SharedMobileErrorType element,
                                             String value,
                                             String detail) {
            Intrinsics.checkNotNullParameter(value, "value");
            // The map holds a single entry, so the loop below runs exactly once. element must be
            // non-null, because ordinal() is called on it.
            Map<SharedMobileErrorType, String> valueMap = new LinkedHashMap();
            valueMap.put(element, value);

            EventFactory localEventFactory = logBuilderFactory;
            if (localEventFactory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("logBuilderFactory");
                throw null;
            }

            AuthLevel localEventTrackerManager = eventTrackerManager;
            if (localEventTrackerManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("eventTrackerManager");
                throw null;
            }

            // The entry's base comes from the factory, using the level resolved at call time
            // rather than at construction.
            LogEntry logEntry = localEventFactory.buildEvent(localEventTrackerManager.resolveLevel());

            logEntry.logType = "TechnicalEvent";
            // A null detail leaves whatever description buildEvent put in place.
            if (detail != null) {
                logEntry.description = detail;
            }

            for (Map.Entry<SharedMobileErrorType, String> entry : valueMap.entrySet()) {

                // The target field is chosen by the key's declaration order.
                switch (entry.getKey().ordinal()) {
                    // Ordinal 0 fills macSharedMobileErrorCode and 1 fills macAndroidErrorCode. Other
                    // ordinals set nothing, and reordering the enum constants swaps the fields.
                    case 0:
                        logEntry.macSharedMobileErrorCode = entry.getValue();
                        break;
                    case 1:
                        logEntry.macAndroidErrorCode = entry.getValue();
                        break;
                }
            }
            Gson gson = new Gson();
            LogItem logItem = new LogItem(logEntry);
            String postBody = gson.toJson(logItem);
            Action action = new ActionRunnable(postBody, 0);

            // Calling subscribe() with no callbacks makes this fire-and-forget. The caller returns
            // before the log line is written, and any error goes to RxJava's global error handler.
            Completable event = new CompletableFromAction(action)
                    .subscribeOn(Schedulers.computation());
            event.subscribe();
        }
    }

    /**
     * landeVexBackend is null-checked but not kept. The other two arguments overwrite the static
     * fields for all callers.
     */
    public TechnicalEventLoggerModule(
            AuthLevel eventTrackerManager,
            EventFactory logBuilderFactory,
            LogBackend landeVexBackend) {
        // All three arguments must be non-null. The third one is reported under the name
        // landeVexCreator.
        Intrinsics.checkNotNullParameter(eventTrackerManager, "eventTrackerManager");
        Intrinsics.checkNotNullParameter(logBuilderFactory, "logBuilderFactory");
        Intrinsics.checkNotNullParameter(landeVexBackend, "landeVexCreator");

        TechnicalEventLogger.eventTrackerManager = eventTrackerManager;
        TechnicalEventLogger.logBuilderFactory = logBuilderFactory;
    }
}
