/*
 * Ignores the breadcrumb's content and logs one fixed debug message through CrashLogger.DEFAULT
 * instead.
 */
package app.breadcrumbs;

import app.crashlytics.CrashLogger;

public final class LoggingBreadcrumbHandler implements BreadcrumbHandler {
    @Override
    public final void onBreadcrumb(Breadcrumb breadcrumb) {
        CrashLogger.DEFAULT.debug("Could not register handler for breadcrumbs events.");
    }
}
