package analytics;

import android.os.Bundle;

import analyticsapi.AnalyticsApi;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import analyticsclient.AnalyticsHandler;
import analyticsclient.BlockingResult;
import analyticsclient.ConditionalPropertyTask;
import analyticsclient.HandlerTask;
import analyticsclient.LogEventTask;
import analyticsclient.SessionQueryTask;
import analyticsclient.StringQueryTask;
import analyticsclient.UserIdTask;

/**
 * Exposes AnalyticsHandler as AnalyticsApi. Queries post a task and block the calling thread until
 * an answer or a timeout. Setters post a task and return at once.
 */
public final class AnalyticsAdapter implements AnalyticsApi {
    public final AnalyticsHandler handler;

    public AnalyticsAdapter(AnalyticsHandler handler) {
        this.handler = handler;
    }

    @Override
    public final long generateId() {
        AnalyticsHandler handler = this.handler;
        BlockingResult result = new BlockingResult();
        handler.runTask(new HandlerTask(handler, result, 2));
        // Waits up to 500 ms for the handler's answer.
        Long id = (Long) BlockingResult.getValue(result.awaitResult(500L), Long.class);
        long generatedId;
        if (id == null) {
            // No answer in time: fall back to a locally generated id
            long nanoTime = System.nanoTime();
            Objects.requireNonNull(handler.clock);
            // Mixing nanoTime with wall-clock time gives a different seed on each call. Adding the
            // pre-incremented counter also makes two fallbacks with the same seed differ.
            long seed = nanoTime ^ System.currentTimeMillis();
            generatedId = new Random(seed).nextLong() + ++handler.idCounter;
        } else {
            generatedId = id;
        }
        return generatedId;
    }

    @Override
    public final List getConditionalUserProperties(String origin, String regex) {
        return this.handler.getConditionalUserProperties(origin, regex);
    }

    @Override
    public final String getAppInstanceId() {
        AnalyticsHandler handler = this.handler;
        BlockingResult result = new BlockingResult();
        handler.runTask(new SessionQueryTask(handler, result, 0));
        // This query allows only 50 ms, against 500 ms for the others, so a slow handler gives up
        // sooner here.
        return result.awaitString(50L);
    }

    @Override
    public final String getCurrentScreenName() {
        AnalyticsHandler handler = this.handler;
        BlockingResult result = new BlockingResult();
        handler.runTask(new SessionQueryTask(handler, result, 1));
        return result.awaitString(500L);
    }

    @Override
    public final Map getUserProperties(String origin, String regex, boolean includeInternal) {
        return this.handler.getUserProperties(origin, regex, includeInternal);
    }

    @Override
    public final String getSessionId() {
        AnalyticsHandler handler = this.handler;
        BlockingResult result = new BlockingResult();
        handler.runTask(new StringQueryTask(handler, result, 1));
        return result.awaitString(500L);
    }

    @Override
    public final String getCachedAppInstanceId() {
        AnalyticsHandler handler = this.handler;
        BlockingResult result = new BlockingResult();
        handler.runTask(new StringQueryTask(handler, result, 0));
        return result.awaitString(500L);
    }

    @Override
    public final void setDefaultEventParameters(Bundle parameters) {
        AnalyticsHandler handler = this.handler;
        // HandlerTask runs different work depending on its last argument. That number must stay
        // matched to the payload it is given.
        handler.runTask(new HandlerTask(handler, parameters, 0));
    }

    @Override
    public final void setConditionalUserProperty(String origin, String name, Bundle bundle) {
        AnalyticsHandler handler = this.handler;
        handler.runTask(new ConditionalPropertyTask(handler, origin, name, bundle));
    }

    @Override
    public final void setUserId(String userId) {
        AnalyticsHandler handler = this.handler;
        handler.runTask(new UserIdTask(handler, userId, 0));
    }

    @Override
    public final void logEvent(String eventName, String screenName, Bundle bundle) {
        AnalyticsHandler handler = this.handler;
        handler.runTask(new LogEventTask(handler, eventName, screenName, bundle, true));
    }

    @Override
    public final void setAnalyticsCollectionEnabled(String enabled) {
        AnalyticsHandler handler = this.handler;
        handler.runTask(new HandlerTask(handler, enabled, 1));
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        return this.handler.getMaxUserProperties(origin);
    }
}
