package app.paging;

/**
 * Holder of the paging views' callback type. The callers only implement Callback as a marker; no
 * member of it is called.
 */
public final class ViewGroupBase {
    private ViewGroupBase() {
    }

    /** Told of a paging view's events; the app's actions implement it. */
    public interface Callback {
    }
}
