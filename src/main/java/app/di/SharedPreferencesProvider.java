/*
 * Opens the private "obnetec_online" SharedPreferences file through the injected Application. The
 * ContextHost module is only null-checked.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

import javax.inject.Provider;

public final class SharedPreferencesProvider implements Provider {
    public final Provider<Application> applicationProvider;
    public final ContextHost module;

    public SharedPreferencesProvider(ContextHost module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        ContextHost module = this.module;
        // The Application is used as the Context, so the preferences are not tied to any
        // shorter-lived context. The module check comes after this provider call.
        Context context = this.applicationProvider.get();
        module.getClass();
        // Android keeps one instance per file name, so all callers share the same store.
        SharedPreferences sharedPreferences = context.getSharedPreferences("obnetec_online", Context.MODE_PRIVATE);
        // A null result throws NullPointerException with the @Provides message.
        Objects.requireNonNull(sharedPreferences, "Cannot return null from a non-@Nullable @Provides method");
        return sharedPreferences;
    }
}
