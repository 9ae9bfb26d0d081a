package callbacks;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * On-subscribe step of SessionManager's user-interaction stream. Subscribing needs no extra work,
 * so it does nothing with the disposable.
 */
public final class CallbackFilter implements Consumer<Disposable> {
    public static final CallbackFilter INTERACTION_ON_SUBSCRIBE = new CallbackFilter();

    @Override
    public final void accept(Disposable disposable) {
    }
}
