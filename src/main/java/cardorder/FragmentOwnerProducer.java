package cardorder;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;

/** The owner a fragment's view model is scoped to: the fragment itself. */
public final class FragmentOwnerProducer implements Function0<ViewModelStoreOwner> {
    public final Fragment fragment;

    public FragmentOwnerProducer(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ViewModelStoreOwner invoke() {
        return fragment;
    }
}
