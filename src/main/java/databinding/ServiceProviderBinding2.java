package databinding;

import android.view.View;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the timeline screen: its list, the group of its content and the bottom separator.
 */
public abstract class ServiceProviderBinding2 extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final Group group;
    public final View separator;

    public ServiceProviderBinding2(Object _bindingComponent, View _root, RecyclerView recyclerView, Group group, View separator) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.group = group;
        this.separator = separator;
    }
}
