package provider;

import javax.inject.Provider;

/**
 * Provider that creates a new {@link PharmPresenter} on every request.
 */
public final class SingletonProvider implements Provider {
    /**
     * Shared stateless instance; each get() call still returns a fresh presenter.
     */
    public static final SingletonProvider INSTANCE = new SingletonProvider();

    @Override
    public final Object get() {
        return new PharmPresenter();
    }
}
