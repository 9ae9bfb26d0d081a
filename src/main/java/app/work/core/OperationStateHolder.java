/*
 * Operation implementation that reports progress two ways: a LiveData that receives every state
 * passed in, and a future settled by the first SUCCESS or FAILURE. Callers drive it only through
 * setState, starting from the IN_PROGRESS set at construction.
 */
package app.work.core;

import androidx.lifecycle.LiveData;
import androidx.work.Operation;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

public final class OperationStateHolder implements Operation {
    public final androidx.lifecycle.MutableLiveData<Operation.State> state = new androidx.lifecycle.MutableLiveData<>();
    public final SettableFuture<Operation.State.SUCCESS> results = SettableFuture.create();

    public OperationStateHolder() {
        setState(Operation.IN_PROGRESS);
    }

    /**
     * Every state is posted; SUCCESS also resolves results, and FAILURE fails them with its
     * throwable.
     */
    public final void setState(Operation.State newState) {
        // postValue hands the value to the main thread, so this may be called from any thread, and
        // states posted in quick succession can collapse into the latest one.
        this.state.postValue(newState);
        if (newState instanceof Operation.State.SUCCESS) {
            this.results.set((Operation.State.SUCCESS) newState);
        } else if (newState instanceof Operation.State.FAILURE) {
            Operation.State.FAILURE failure = (Operation.State.FAILURE) newState;
            this.results.setException(failure.getThrowable());
        }
    }

    @Override
    public LiveData<Operation.State> getState() {
        return this.state;
    }

    @Override
    public ListenableFuture<Operation.State.SUCCESS> getResult() {
        return this.results;
    }
}
