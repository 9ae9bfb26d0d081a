package cardorder;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import viewmodel3.ViewModelFactory;

/** Hands the app's view model factory to the lazy view model lookup. */
public final class ViewModelFactoryAdapter implements Function0<ViewModelProvider.Factory> {
    public final ViewModelFactory factory;

    public ViewModelFactoryAdapter(ViewModelFactory factory) {
        this.factory = factory;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return factory;
    }
}
