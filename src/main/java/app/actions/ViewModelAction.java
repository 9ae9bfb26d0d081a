package app.actions;

import app.subsidiary.SubsidiaryViewModel;

import io.reactivex.functions.Action;

/**
 * Completion actions of view model requests, one kind each. Kind 10 answers the subsidiary
 * conditions confirmation with TRUE once the registration went through.
 */
public final class ViewModelAction implements Action {
    public final Object target;
    public final int kind;

    public ViewModelAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 10:
            default:
                ((SubsidiaryViewModel) this.target).conditionsSubject.onSuccess(Boolean.TRUE);
        }
    }
}
