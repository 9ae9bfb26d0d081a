package app.appointment;

import androidx.activity.p_2;

import dg0.Function0;

import eg0.Lambda;

import rf0.e_2;

public final class ViewModelStoreLambda extends Lambda implements Function0 {
    public final e_2 $owner$delegate;

    /**
     * Goes through the owner delegate on each call; this lambda caches nothing.
     */
    @Override
    public final Object invoke() {
        return p_2.j(this.$owner$delegate, "owner.viewModelStore");
    }

    public ViewModelStoreLambda(e_2 lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }
}
