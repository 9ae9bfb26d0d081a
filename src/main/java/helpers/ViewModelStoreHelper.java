package helpers;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

/**
 * The store of the activity that hosts a fragment, for view models shared by its fragments.
 */
public final class ViewModelStoreHelper {
    private ViewModelStoreHelper() {
    }

    public static ViewModelStore requireViewModelStore(Fragment fragment, String expression) {
        ViewModelStore store = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, expression);
        return store;
    }
}
