package events;

/**
 * Helper the labs container fragment must hold before it dispatches an analytics event; the
 * events themselves go through the container view model, so it holds no state.
 */
public final class DispatchEventHelper {
}
