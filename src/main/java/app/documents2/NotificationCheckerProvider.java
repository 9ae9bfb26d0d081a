/*
 * Provider that builds a new NotificationPermissionChecker on every get(), fetching the
 * Application from the injected provider at that moment.
 */
package app.documents2;

import android.app.Application;

import javax.inject.Provider;

public final class NotificationCheckerProvider implements Provider {
	public final Provider<Application> applicationProvider;

	public NotificationCheckerProvider(final Provider<Application> applicationProvider) {
		this.applicationProvider = applicationProvider;
	}

	@Override
	public final Object get() {
		return new NotificationPermissionChecker(applicationProvider.get());
	}
}
