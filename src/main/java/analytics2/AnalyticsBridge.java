/*
 * Holds the breadcrumb and event handlers that analytics callbacks use, plus a raw listener list,
 * and hands itself to a CallbackRouter registered on the deferred analytics connector. The
 * one-argument constructor supplies a LoggingBreadcrumbHandler and a DefaultEventHandler. The
 * handler fields are volatile, so a reassignment is visible across threads.
 */
package analytics2;

import app.breadcrumbs.BreadcrumbHandler;
import app.breadcrumbs.LoggingBreadcrumbHandler;
import app.callback2.CallbackRouter;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Deferred;
import com.google.firebase.components.OptionalProvider;
import events.DefaultEventHandler;
import events.EventHandler;

import java.util.ArrayList;

public final class AnalyticsBridge {
    public final ArrayList listeners;
    public volatile BreadcrumbHandler store;
    public volatile EventHandler handler;

    public AnalyticsBridge(Deferred<AnalyticsConnector> analyticsConnector) {
        this(analyticsConnector, (BreadcrumbHandler)(new LoggingBreadcrumbHandler()), (EventHandler)(new DefaultEventHandler()));
    }

    public AnalyticsBridge(Deferred<AnalyticsConnector> analyticsConnector, BreadcrumbHandler store, EventHandler handler) {
        this.store = store;
        this.listeners = new ArrayList();
        this.handler = handler;
        // The router is built only after every field is assigned, so a callback fired during
        // whenAvailable finds them set. The cast requires the Deferred to be an OptionalProvider;
        // any other implementation throws ClassCastException here.
        CallbackRouter callbackRouter = new CallbackRouter(this, 10);
        ((OptionalProvider)analyticsConnector).whenAvailable(callbackRouter);

    }
}
