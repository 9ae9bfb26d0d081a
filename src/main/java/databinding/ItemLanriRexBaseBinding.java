package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ItemLanriRexBaseBinding extends ViewDataBinding {

    public final LinearLayout content;

    public ItemLanriRexBaseBinding(Object _bindingComponent, View _root, LinearLayout content) {
        // Zero local fields, so nothing here is observed.
        super(_bindingComponent, _root, 0);

        this.content = content;
    }

    /**
     * Each subclass decides what a refresh does, and it may do nothing.
     */
    public abstract void update();
}
