package app.dialog;

import qf0.a_2;

/**
 * Shared provider; each get() returns a new, stateless MessageDialogFactory.
 */
public final class MessageDialogFactoryProvider implements a_2 {
    public static final MessageDialogFactoryProvider instance = new MessageDialogFactoryProvider();

    @Override
    public final Object get() {
        return new MessageDialogFactory();
    }
}
