/*
 * Lets a view receive its presenter, typed to a Presenter subtype.
 */
package app.ui.base;

public interface PresenterView<T extends Presenter> {
    void setPresenter(T presenter);
}
