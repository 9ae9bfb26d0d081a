/*
 * Provider that creates a new, empty ImportantMessagesHelper on every get call, reached through
 * the shared INSTANCE.
 */
package app.messages;

import javax.inject.Provider;

public final class ImportantMessagesHelperFactory implements Provider {
    public static final ImportantMessagesHelperFactory INSTANCE;

    static {
        INSTANCE = new ImportantMessagesHelperFactory();
    }

    @Override 
    public final Object get() {
        return new ImportantMessagesHelper();
    }
}
