package app.timeline2;

/**
 * The kind of row an item is in the timeline list.
 */
public interface FilterIdentifiable {
    /**
     * Gets the identifier for this filter
     *
     * @return the identifier for this filter
     */
    FilterBase getFilterId();
}
