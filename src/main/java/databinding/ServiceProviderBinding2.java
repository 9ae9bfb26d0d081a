package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the timeline screen: its list, the group of its content, the bottom separator, the
 * empty/error results image and the greeting line bound to the greeting variable.
 */
public abstract class ServiceProviderBinding2 extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final Group group;
    public final View separator;
    public final ImageView resultsImage;
    public final TextView greetingText;
    protected String mGreeting;

    public ServiceProviderBinding2(Object _bindingComponent, View _root, RecyclerView recyclerView, Group group, View separator, ImageView resultsImage, TextView greetingText) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.group = group;
        this.separator = separator;
        this.resultsImage = resultsImage;
        this.greetingText = greetingText;
    }

    public abstract void setGreeting(String greeting);
}
