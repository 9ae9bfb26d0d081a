/*
 * Hands out a new MessageDialogFactory on every get call; the static instance is one shared
 * provider object.
 */
package app.dialog;

import javax.inject.Provider;

public final class MessageDialogFactoryProvider implements Provider {
    public static final MessageDialogFactoryProvider instance = new MessageDialogFactoryProvider();

    @Override
    public final Object get() {
        return new MessageDialogFactory();
    }
}
