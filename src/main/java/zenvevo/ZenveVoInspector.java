package zenvevo;

import app.source.ResultSource;

import eg0.j_2;

/**
 * Gathers the activity-to-module mapper, the result source and the error handler.
 * ZenveVoLifecycleCallbacks hands it each resumed activity to check.
 */
public final class ZenveVoInspector {
    public final ActivityToModuleIdMapper activityToModuleIdMapper;
    public final ResultSource dataSource;
    public final ZenveVoErrorHandler resultsProcessor;

    public ZenveVoInspector(ActivityToModuleIdMapper activityToModuleIdMapper, ResultSource dataSource, ZenveVoErrorHandler resultsProcessor) {
        j_2.g(activityToModuleIdMapper, "activityToModuleIdMapper");
        j_2.g(dataSource, "dataSource");
        j_2.g(resultsProcessor, "resultsProcessor");
        this.activityToModuleIdMapper = activityToModuleIdMapper;
        this.dataSource = dataSource;
        this.resultsProcessor = resultsProcessor;
    }
}
