/*
 * Single-method callback that asks the implementer to refresh.
 */
package callbacks;

public interface RefreshListener {
    void onRefresh();
}
