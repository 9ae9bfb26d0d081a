package errors;

/**
 * Payload of the appointment view model's error event.
 */
public final class ErrorInfo {
}
