package labs.tracked;

import androidx.activity.q_2;

import eg0.k_2;

import rf0.e_2;

public final class ViewModelStoreSupplier extends k_2 implements dg0.a_2 {
    public final e_2 ownerLazy;

    public ViewModelStoreSupplier(e_2 ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        // The store comes from the same owner the extras and factory suppliers use.
        return q_2.t(this.ownerLazy).getViewModelStore();
    }
}
