package zenvevo;

import app.source.ResultSource;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gathers the activity-to-module mapper, the result source and the error handler.
 * ZenveVoLifecycleCallbacks hands it each resumed activity to check.
 */
public final class ZenveVoInspector {
    public final ActivityToModuleIdMapper activityToModuleIdMapper;
    public final ResultSource dataSource;
    public final ZenveVoErrorHandler resultsProcessor;

    public ZenveVoInspector(ActivityToModuleIdMapper activityToModuleIdMapper, ResultSource dataSource, ZenveVoErrorHandler resultsProcessor) {
        Intrinsics.checkNotNullParameter(activityToModuleIdMapper, "activityToModuleIdMapper");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        Intrinsics.checkNotNullParameter(resultsProcessor, "resultsProcessor");
        this.activityToModuleIdMapper = activityToModuleIdMapper;
        this.dataSource = dataSource;
        this.resultsProcessor = resultsProcessor;
    }
}
