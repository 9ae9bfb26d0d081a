package holders;

/**
 * A row holder that expands: StickyHeaderAdapter calls onBound after binding the row's item.
 */
public interface Expandable {
    void onBound();
}
