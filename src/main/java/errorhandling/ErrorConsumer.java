package errorhandling;

import io.reactivex.functions.Consumer;

import redviewmodels.ZaldaRoViewModel;

/**
 * Hands a failed request's error to its view model; kind picks the receiver.
 * Kind 9: the red service's token request, to ZaldaRoViewModel.
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final Object target;
    public final int kind;

    public ErrorConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable throwable) {
        ((ZaldaRoViewModel) target).onTokenError(throwable);
    }
}
