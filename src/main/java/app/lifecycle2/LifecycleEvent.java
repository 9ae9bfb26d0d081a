/*
 * Enum of three lifecycle stages: creation, start and resume, in that order.
 */
package app.lifecycle2;

public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME
}
