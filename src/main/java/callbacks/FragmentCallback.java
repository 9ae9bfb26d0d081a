package callbacks;

/**
 * Marks the screen that a date-range picker reports its selection to.
 */
public interface FragmentCallback {
}
