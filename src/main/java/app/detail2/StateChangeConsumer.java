/*
 * RxJava consumer that, for kind 0, reports a failure and hides the DetailViewModel's warning, and
 * for any other kind turns a CouchbaseManager connection state into the view model's hasLoaded
 * flag and, once resultsReady is set, into an updateConfirmed call.
 */
package app.detail2;

import io.reactivex.functions.Consumer;

import app.couchbase.CouchbaseManager;
import app.errordialog.ErrorDialogAction;

import java.util.Objects;

public final class StateChangeConsumer implements Consumer {

    public final DetailViewModel viewModel;
    public final int kind;

    public StateChangeConsumer(DetailViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object value) {
        DetailViewModel ref;
        switch (this.kind) {
            case 0:
                ref = this.viewModel;
                ref.handleError((Throwable) value, ErrorDialogAction.DISMISS_ONLY);
                ref.isWarningVisible.setValue(Boolean.FALSE);
                break;
            default:
                ref = this.viewModel;
                CouchbaseManager.ConnectionState state = (CouchbaseManager.ConnectionState) value;
                Objects.requireNonNull(ref);
                // Branches on the enum's declaration position, so reordering the ConnectionState
                // constants changes which branch runs; ordinals other than 1, 2 and 3 change
                // nothing.
                switch (state.ordinal()) {
                    case 1: {
                        ref.hasLoaded = true;
                        // updateConfirmed is skipped until resultsReady is set, but hasLoaded is
                        // updated either way.
                        if (ref.resultsReady) {
                            ref.updateConfirmed(Boolean.FALSE);
                        }
                        break;
                    }
                    case 2:
                    case 3: {
                        ref.hasLoaded = false;
                        if (ref.resultsReady) {
                            ref.updateConfirmed(Boolean.TRUE);
                        }
                        break;
                    }
                }
                break;
        }
    }
}
