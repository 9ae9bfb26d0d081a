/*
 * Zero-argument function, shared through INSTANCE, that logs "empty mobility list" at priority 40
 * under the TimelineEntityMapper tag and returns an empty string.
 */
package timeline.mapper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public final class EmptyMobilityListLogger extends Lambda<String> implements Function0<String> {
    public static final EmptyMobilityListLogger INSTANCE = new EmptyMobilityListLogger();

    public EmptyMobilityListLogger() {
        super(0);
    }

    @Override
    public final String invoke() {
        Timber.tag("TimelineEntityMapper").log(40, "empty mobility list");
        return "";
    }
}
