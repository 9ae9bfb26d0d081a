package presenters;

import presentermodels.PresenterItem;

/**
 * A list of items with one current position; choosing an item tells the listener which item and
 * the position current at that moment. Action is a choice deferred until it is performed.
 */
public final class ItemsPresenter {

    public interface Action {
        void perform();
    }

    public interface Listener {
        void onItemSelected(PresenterItem item, int position);
    }

    public Listener listener;
    public int currentPosition;
}
