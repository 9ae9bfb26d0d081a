package environment;

import io.reactivex.subjects.PublishSubject;

/**
 * Holds the environment the server last reported; null until the first answer arrives.
 */
public final class EnvironmentSource {

    private volatile AuthenticationEnvironment current;

    /**
     * Emits true each time a reported environment differs from the one held before it.
     */
    public final PublishSubject<Boolean> changes = PublishSubject.create();

    public AuthenticationEnvironment getEnvironment() {
        return current;
    }

    public synchronized void set(AuthenticationEnvironment environment) {
        AuthenticationEnvironment previous = current;
        current = environment;
        if (previous != null && previous != environment) {
            changes.onNext(Boolean.TRUE);
        }
    }
}
