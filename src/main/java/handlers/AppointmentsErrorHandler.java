package handlers;

import android.util.Log;
import java.util.ArrayList;

import app.detail2.TimelineViewModel;
import io.reactivex.Observable;
import java.util.List;
import io.reactivex.functions.Function;
import timber.log.Timber;

/**
 * When the future appointments request fails, the timeline goes on with no appointments: the
 * failure is logged, the shared flag is raised (the result consumer publishes it as the error
 * state) and an empty list is emitted in place of the answer.
 */
public final class AppointmentsErrorHandler implements Function<Throwable, Observable<List>> {
    public final TimelineViewModel viewModel;
    public final boolean[] isError;
    public final int kind;

    public AppointmentsErrorHandler(TimelineViewModel viewModel, boolean[] isError, int kind) {
        this.viewModel = viewModel;
        this.isError = isError;
        this.kind = kind;
    }

    @Override
    public final Observable<List> apply(Throwable error) {
        Timber.tag("TimelineFragmentViewModel").log(Log.ERROR, error);
        isError[0] = true;
        return Observable.just(new ArrayList<>());
    }
}
