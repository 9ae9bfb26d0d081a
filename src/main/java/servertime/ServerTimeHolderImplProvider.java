package servertime;

import javax.inject.Provider;

/**
 * Provider for the server time holder's
 */
public final class ServerTimeHolderImplProvider implements Provider<ServerTimeHolderImpl> {

    /**
     * Instance of this provider singleton
     */
    public static final ServerTimeHolderImplProvider INSTANCE =
            new ServerTimeHolderImplProvider();

    @Override
    public final ServerTimeHolderImpl get() {
        // Each call returns a new holder with no time set. Only INSTANCE itself is shared.
        return new ServerTimeHolderImpl();
    }
}
