package listeners;

/**
 * Told each time a log item has been stored, after the store.
 */
public interface LogListener {
    void notifyLogged();
}
