package cancel;

/**
 * A handler that ReaderTask keeps in its shared list.
 */
public interface CancelSuccessHandler {
}
