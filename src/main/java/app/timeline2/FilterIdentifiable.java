package app.timeline2;

/**
 * Ids are plain ints, and nothing here enforces a range or uniqueness.
 */
public interface FilterIdentifiable {
    /**
     * Gets the identifier for this filter
     *
     * @return the identifier for this filter
     */
    int getFilterId();
}
