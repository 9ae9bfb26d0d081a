package fab;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Shrinks the extended floating button to its icon while the list scrolls down, and extends it
 * again when the list is back at its first row.
 */
public class FabScrollListener extends RecyclerView.OnScrollListener {
    public final ExtendedFloatingActionButton fab;
    public final LinearLayoutManager layoutManager;

    public FabScrollListener(ExtendedFloatingActionButton fab, LinearLayoutManager layoutManager) {
        this.fab = fab;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && fab.isExtended()) {
            fab.shrink();
        } else if (!fab.isExtended() && layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            fab.extend();
        }
    }
}
