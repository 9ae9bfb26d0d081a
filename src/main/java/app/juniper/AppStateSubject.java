package app.juniper;

public final class AppStateSubject implements AppStateSource {
    /**
     * Each instance owns one subject, which setState feeds and stateStream returns.
     */
    public pf0.a_2<AppVisibility> stateSubject = new pf0.a_2<>();

    @Override
    public final ue0.k_2<AppVisibility> stateStream() {
        return this.stateSubject;
    }

    @Override
    public final void setState(AppVisibility visibility) {
        this.stateSubject.f(visibility);
    }
}
