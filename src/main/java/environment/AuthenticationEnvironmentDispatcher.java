package environment;

import io.reactivex.Observable;

/**
 * Shares the server environment between the network layer, which sets it from each response, and
 * the screens, which restart the sign-in when it switches.
 */
public final class AuthenticationEnvironmentDispatcher {

    public final EnvironmentSource environment = new EnvironmentSource();

    public Observable<Boolean> onEnvironmentChangeSubscription() {
        return environment.changes;
    }
}
