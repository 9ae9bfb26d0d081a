/*
 * Provider that builds a new FilePreviewHelper, with the default authority, on every get() call.
 */
package app.documents2;

import javax.inject.Provider;

public final class FilePreviewHelperProvider implements Provider {
	public static final FilePreviewHelperProvider INSTANCE = new FilePreviewHelperProvider();

	@Override
	public final Object get() {
		return new FilePreviewHelper();
	}
}
