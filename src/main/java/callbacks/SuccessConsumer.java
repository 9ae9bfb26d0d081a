package callbacks;

import io.reactivex.functions.Consumer;

import redviewmodels.ZaldaRoViewModel;

/**
 * Hands a successful result to its view model; kind picks the receiver.
 * Kind 13: the red service's partner token, to ZaldaRoViewModel.
 */
public final class SuccessConsumer implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public SuccessConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        ((ZaldaRoViewModel) target).onTokenReceived((String) result);
    }
}
