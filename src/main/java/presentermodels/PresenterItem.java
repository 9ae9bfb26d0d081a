package presentermodels;

/**
 * One entry an ItemsPresenter offers to its listener.
 */
public class PresenterItem {
}
