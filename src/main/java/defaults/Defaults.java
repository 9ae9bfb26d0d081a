package defaults;

import io.reactivex.functions.Action;

/**
 * The dispose hook given to the referral flow's event subscription: disposing it has nothing
 * more to release.
 */
public final class Defaults implements Action {
    public static final Defaults INSTANCE = new Defaults();

    @Override
    public final void run() {
    }
}
