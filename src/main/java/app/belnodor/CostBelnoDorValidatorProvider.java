/*
 * Dependency-injection provider that returns a fresh CostBelnoDorValidator on each get(), reached
 * through the stateless INSTANCE.
 */
package app.belnodor;

import javax.inject.Provider;

/**
 * CostBelnoDorValidatorProvider
 * <p>
 */

public final class CostBelnoDorValidatorProvider implements Provider {

    public static final CostBelnoDorValidatorProvider INSTANCE = new CostBelnoDorValidatorProvider();

    @Override
    public final Object get() {
        return new CostBelnoDorValidator();
    }

}
