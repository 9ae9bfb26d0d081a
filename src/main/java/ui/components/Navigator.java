package ui.components;

/**
 * The screen navigator handed to a preview view model by its screen. The preview flow keeps it
 * but calls nothing on it.
 */
public final class Navigator {

    /** Ids of the entities (test results) shown and marked as read. */
    public final java.util.Set<String> readIds = new java.util.HashSet<>();

    public void markAsRead(String entityId) {
        readIds.add(entityId);
    }
}
