package app.work.core;

public interface WorkTracker {

    /**
     * Accepts any number of work specs in one call, including none.
     */
    void enqueue(androidx.work.impl.model.WorkSpec... reqs);

    boolean hasPendingWork();

    void cancelTag(String tag);
}
