package app.work.core;

public final class OperationStateHolder implements w4.n_2 {
    public final androidx.lifecycle.MutableLiveData<w4.n_2.b_2> state = new androidx.lifecycle.MutableLiveData<>();
    public final h5.c_2<w4.n_2.b_2.c_2> results = new h5.c_2<>();

    public OperationStateHolder() {
        setState(w4.n_2.b);
    }

    /**
     * Every state is posted; c_2 states also resolve results, and a_2 states pass their a field to
     * k.
     */
    public final void setState(w4.n_2.b_2 newState) {
        this.state.postValue(newState);
        if (newState instanceof w4.n_2.b_2.c_2) {
            this.results.j((w4.n_2.b_2.c_2) newState);
        } else if (newState instanceof w4.n_2.b_2.a_2) {
            w4.n_2.b_2.a_2 failure = (w4.n_2.b_2.a_2) newState;
            this.results.k(failure.a);
        }
    }
}
