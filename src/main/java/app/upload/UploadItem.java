package app.upload;

import app.adapter.ItemBinder;

/**
 * A row of a data-binding list: it names its layout (the adapter's view type) through the binder,
 * and says whether it can be selected.
 */
public interface UploadItem {

    int getLayoutId(ItemBinder binder);

    boolean isSelectable();

    /** Whether the row stays pinned at the top of the list while its section scrolls. */
    default boolean isStickyHeader() {
        return false;
    }
}
