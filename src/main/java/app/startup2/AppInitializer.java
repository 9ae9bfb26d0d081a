/*
 * Runs app startup components once each. A single shared instance reads metadata entries whose
 * value equals the androidx_startup string and treats their keys as class names. It creates each
 * Initializer found, depth first, after its dependencies. Results are cached by class in
 * mInitialized, so a shared dependency is created once, and an in-progress set detects cycles.
 * Failures during lookup or creation surface as StartupException.
 */
package app.startup2;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.startup.Initializer;
import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Internal implementation of a class used to discover and initialize different components in an
 * Application.
 */
@SuppressWarnings({"rawtypes", "RedundantSuppression"})
public final class AppInitializer {

    // Volatile so that the unlocked first check in getInstance sees a fully built instance.
    @GuardedBy("sLock")
    public static volatile AppInitializer sInstance;

    public static final Object sLock = new Object();

    public final Context mContext;
    public final HashSet<Class<? extends Initializer<?>>> mDiscovered;
    public final HashMap<Class<?>, Object> mInitialized;

    public AppInitializer(@NonNull Context context) {
        // Holds the application context, which is what every Initializer.create receives.
        mContext = context.getApplicationContext();
        mDiscovered = new HashSet<>();
        mInitialized = new HashMap<>();
    }

    /**
     * Get an instance of an AppInitializer.
     *
     * @param context The context.
     * @return An instance of AppInitializer.
     */
    @NonNull
    public static AppInitializer getInstance(@NonNull Context context) {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two racing threads from both constructing it. A context passed after
        // creation is ignored.
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Discovers all {@link Initializer}s and eagerly creates them.
     */
    public final void discoverAndInitialize(Bundle metadata) {
        String startup = mContext.getString(androidx.startup.R.string.androidx_startup);
        if (metadata != null) {
            try {
                Set<Class<?>> initializing = new HashSet<>();
                for (String key : metadata.keySet()) {
                    String value = metadata.getString(key, null);
                    // Only entries whose value exactly matches the startup string count; other
                    // metadata is skipped, as are matching classes that are not Initializers.
                    if (startup.equals(value)) {
                        // A key that names no loadable class throws ClassNotFoundException, which
                        // is rethrown below as StartupException.
                        Class<?> clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            @SuppressWarnings("unchecked")
                            Class<? extends Initializer<?>> component =
                                    (Class<? extends Initializer<?>>) clazz;
                            mDiscovered.add(component);
                        }
                    }
                }
                // One initializing set is shared across all roots; it is empty again after each
                // root succeeds, because every created component removes itself.
                for (Class<? extends Initializer<?>> initializer : mDiscovered) {
                    doInitialize(initializer, initializing);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }

    /**
     * Initialize a single {@link Initializer}
     *
     * @param component
     *         The {@link Initializer} to initialize.
     * @param initializing
     *         A set of components that are currently being initialized.
     *         This is used to check if there are cycles.
     */
    public final <T> T doInitialize(
            @NonNull Class<? extends Initializer<?>> component,
            @NonNull Set<Class<?>> initializing) {
        boolean traceEnabled = androidx.tracing.Trace.isEnabled();
        try {
            if (traceEnabled) {
                Trace.beginSection(component.getSimpleName());
            }
            // Worked cycle: A depends on B, and B depends on A. doInitialize(A) marks A and
            // recurses into B, which recurses into A, finds A marked and throws. Each enclosing
            // catch wraps the error, so the caller sees nested StartupExceptions.
            if (initializing.contains(component)) {
                String message = String.format(
                        "Cannot initialize %s. Cycle detected.", component.getName()
                );
                throw new IllegalStateException(message);
            }
            Object result;
            if (!mInitialized.containsKey(component)) {
                initializing.add(component);
                try {
                    // Requires a no-argument constructor; reflection failures are caught below and
                    // wrapped.
                    Object instance = component.getDeclaredConstructor().newInstance();
                    Initializer<?> initializer = (Initializer<?>) instance;
                    List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();

                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> clazz : dependencies) {
                            // Dependencies already created are skipped; any others are created
                            // first, so create below can rely on them.
                            if (!mInitialized.containsKey(clazz)) {
                                doInitialize(clazz, initializing);
                            }
                        }
                    }

                    result = initializer.create(mContext);
                    // Removed only after create succeeds; on failure the class stays marked and
                    // the exception propagates.
                    initializing.remove(component);
                    mInitialized.put(component, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                // The cached instance is returned without creating it or its dependencies again.
                result = mInitialized.get(component);
            }
            @SuppressWarnings("unchecked")
            T typedResult = (T) result;
            return typedResult;
        } finally {
            Trace.endSection();
        }
    }
}
