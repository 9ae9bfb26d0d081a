/*
 * A source that accepts a completion-or-error observer.
 */
package app.rx2;

public interface ObservableSource {
    void subscribe(ErrorObserverLite errorObserverLite);
}
