/*
 * A stateless Provider whose shared INSTANCE returns a new, uninitialized TopDisclaimerState on
 * each get call.
 */
package ui.appbar.disclaimer;

import javax.inject.Provider;

public final class TopDisclaimerStateFactory implements Provider {
    public static final TopDisclaimerStateFactory INSTANCE = new TopDisclaimerStateFactory();
    @Override
    public final Object get() {
        return new TopDisclaimerState();
    }
}
