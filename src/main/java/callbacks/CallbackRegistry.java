package callbacks;

import javax.inject.Inject;

/**
 * The callback registry the baby registration factory is handed. Its callers only resolve it; no
 * member of it is called.
 */
public final class CallbackRegistry {
    @Inject
    public CallbackRegistry() {
    }
}
