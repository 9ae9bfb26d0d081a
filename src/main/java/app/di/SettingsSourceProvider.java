/*
 * Exposes the SettingsProvider from its provider as the provided settings value unchanged. A null
 * value fails with the @Provides message, and instance sharing follows the wrapped provider.
 */
package app.di;

import settings.SettingsProvider;

import java.util.Objects;

import javax.inject.Provider;

public final class SettingsSourceProvider implements Provider {
    public final Provider<SettingsProvider> provider;

    public SettingsSourceProvider(Provider<SettingsProvider> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        SettingsProvider settingsProvider = this.provider.get();
        Objects.requireNonNull(settingsProvider, "Cannot return null from a non-@Nullable @Provides method");
        return settingsProvider;
    }
}
