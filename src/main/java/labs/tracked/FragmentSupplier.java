/*
 * Function that returns the fragment it was built with. The tracked tests fragment passes itself,
 * so the owner lazy resolves to it.
 */
package labs.tracked;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda implements kotlin.jvm.functions.Function0 {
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
