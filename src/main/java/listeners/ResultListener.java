package listeners;

/**
 * A fragment that handles the back press itself: its host asks it first and finishes the default
 * way only when it returns false.
 */
public interface ResultListener {
    boolean onBackPressed();
}
