package app.callbacks2;

import com.renletix.obnetec.api.model.galsalin.GalsalinDialogStep;

import galrito.GalsalinDialogViewModel;

import io.reactivex.functions.Consumer;

/**
 * Hands each step of the server-driven dialog to the view model that asked for it.
 */
public final class ResponseCallback implements Consumer<GalsalinDialogStep> {
    public final int kind;
    public final Object target;

    public ResponseCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(GalsalinDialogStep step) {
        ((GalsalinDialogViewModel) this.target).handleStep(step);
    }
}
