/*
 * Abstract binding that keeps a TitledItem in drugInfo; DrugInfoBindingImpl implements setDrugInfo
 * by storing the item and scheduling a rebind that writes its name and subtitle.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.toolbar.TitledItem;

/**
 * Base of the video item: a titled item with an image.
 */
public abstract class DrugInfoBinding extends ViewDataBinding {

    public TitledItem drugInfo;

    public DrugInfoBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public DrugInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDrugInfo(TitledItem drugInfo);
}
