package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LanriRexContainerBaseBinding extends ViewDataBinding {

    public final ItemLanriRexBaseBinding loaderBinding;

    public LanriRexContainerBaseBinding(Object _bindingComponent, View _root, ItemLanriRexBaseBinding loaderBinding) {
        // One local field, matching the included loader binding.
        super(_bindingComponent, _root, 1);

        this.loaderBinding = loaderBinding;
    }

    public abstract void update();
}
