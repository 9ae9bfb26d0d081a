package provider;

import dg0.l_2;

import eg0.j_2;
import eg0.k_2;

import rf0.o_2;

/**
 * Forwards a selected int to the fragment's callback. It reads the callback at call time, so one
 * set after construction is still used.
 */
public final class ProviderItemSelectedListener extends k_2 implements l_2 {

    public final ProviderFragment fragment;

    public ProviderItemSelectedListener(ProviderFragment providerFragment) {
        super(1);
        this.fragment = providerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Number. Any other type throws ClassCastException, and a
        // fractional value is truncated by intValue.
        int intValue = ((Number) obj).intValue();
        ProviderFragment.ProviderFragmentCallback providerFragmentCallback = this.fragment.callback;
        // A null callback ends in j_2.o("callback") and throw null, and no selection is forwarded.
        if (providerFragmentCallback != null) {
            providerFragmentCallback.onItemSelected(intValue);
            return o_2.a;
        }
        j_2.o("callback");
        throw null;
    }
}
