package app.consumers;

import app.subsidiary.SubsidiaryViewModel;

import io.reactivex.functions.Consumer;

/**
 * Error ends of view model requests, one kind each. Kind 4 fails the pending subsidiary conditions
 * confirmation with the registration's error.
 */
public final class ViewModelErrorConsumer implements Consumer<Throwable> {
    public final Object target;
    public final int kind;

    public ViewModelErrorConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable error) {
        switch (this.kind) {
            case 4:
            default:
                ((SubsidiaryViewModel) this.target).conditionsSubject.onError(error);
        }
    }
}
