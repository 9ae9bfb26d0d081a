package helpers;

import javax.inject.Inject;

/**
 * App-wide helper injected into the add-files and favourites screens; they call none of its
 * members, so it holds none.
 */
public final class AppHelper {
    @Inject
    public AppHelper() {
    }
}
