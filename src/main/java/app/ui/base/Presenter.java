/*
 * Defines the lifecycle contract for presenters, with start and destroy hooks.
 */
package app.ui.base;

public interface Presenter {
    void destroy();

    void start();
}
