package app.work.core;

public interface WorkTracker {

    /**
     * Accepts any number of requests in one call, including none.
     */
    void enqueue(f5.r_2... reqs);

    boolean hasPendingWork();

    void cancelTag(String tag);
}
