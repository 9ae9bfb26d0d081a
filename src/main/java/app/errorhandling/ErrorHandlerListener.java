package app.errorhandling;

/**
 * Marks a screen that takes part in the shared error handling. The screens that implement it call
 * no members through it.
 */
public interface ErrorHandlerListener {
}
