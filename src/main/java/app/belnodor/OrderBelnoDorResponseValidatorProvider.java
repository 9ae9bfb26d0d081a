/*
 * Dependency-injection provider that hands out a new OrderBelnoDorResponseValidator on each get();
 * the shared INSTANCE holds no state.
 */
package app.belnodor;

import javax.inject.Provider;

/**
 * OrderBelnoDorResponseValidatorProvider
 * <p>
 */

public final class OrderBelnoDorResponseValidatorProvider implements Provider {

    public static final OrderBelnoDorResponseValidatorProvider INSTANCE = new OrderBelnoDorResponseValidatorProvider();

    @Override
    public final Object get() {
        return new OrderBelnoDorResponseValidator();
    }

}
