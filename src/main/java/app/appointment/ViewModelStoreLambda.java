package app.appointment;

import androidx.activity.p_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelStoreLambda extends Lambda implements Function0 {
    public final Lazy $owner$delegate;

    /**
     * Goes through the owner delegate on each call; this lambda caches nothing.
     */
    @Override
    public final Object invoke() {
        return p_2.j(this.$owner$delegate, "owner.viewModelStore");
    }

    public ViewModelStoreLambda(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }
}
