package labs.tracked;

import androidx.fragment.app.Fragment;

import eg0.k_2;

/**
 * Hands back the fragment itself, which acts as the view-model store owner.
 */
public final class FragmentSupplier extends k_2 implements dg0.a_2 {
    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
