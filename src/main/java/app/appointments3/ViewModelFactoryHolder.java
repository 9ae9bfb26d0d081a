package app.appointments3;

import androidx.lifecycle.h0_2;

/**
 * Holds one view model factory, and the factory must be non-null.
 */
public final class ViewModelFactoryHolder {
    public final h0_2.b_2 factory;

    public ViewModelFactoryHolder(h0_2.b_2 factory) {
        eg0.j_2.g(factory, "factory");
        this.factory = factory;
    }
}
