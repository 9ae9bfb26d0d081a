package app.documents2;

import android.app.Application;

import di.ValueProvider;

/**
 * Builds a new checker on each get(), taking the application from the wrapped provider each time.
 */
public final class NotificationCheckerProvider implements ValueProvider {
	public final ValueProvider<Application> applicationProvider;

	public NotificationCheckerProvider(final ValueProvider<Application> applicationProvider) {
		this.applicationProvider = applicationProvider;
	}

	@Override
	public final Object get() {
		return new NotificationPermissionChecker(applicationProvider.get());
	}
}
