package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of an expandable text block (medications_drug_usage_guidelines): the text, and whether it is expanded.
 */
public abstract class ExpandableTextBinding extends ViewDataBinding {

    public boolean expanded;
    public String text;

    public ExpandableTextBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public ExpandableTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setExpanded(boolean expanded);

    public abstract void setText(String text);
}
