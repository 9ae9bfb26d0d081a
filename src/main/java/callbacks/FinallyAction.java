package callbacks;

import app.alsaza.viewmodel.AlsaZaViewModel;

import io.reactivex.functions.Action;

/**
 * Runs one of the "finally" steps of a view model's load, chosen by kind. Kind 7 ends the
 * personal-details load: it clears the loading flag whether the load completed, failed or was
 * disposed.
 */
public final class FinallyAction implements Action {
    public final Object target;
    public final int kind;

    public FinallyAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 7:
                ((AlsaZaViewModel) this.target).setLoading(false);
                return;
            default:
                return;
        }
    }
}
