package di;

/**
 * Marks a fragment whose {@code @Inject} fields are filled from the app's injector when it attaches.
 */
public interface Injectable {
}
