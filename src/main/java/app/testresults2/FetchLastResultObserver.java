/*
 * Each Unit event starts loading the last result file through the fragment's DocumentViewModel. If
 * the view model has a date, it sets loading to true and runs repository.getResultFile on the IO
 * scheduler, delivering the result on the main thread. The subscription goes into the view model's
 * CompositeDisposable, so disposing that composite cancels the request. Without a date, no request
 * starts and a NullPointerException goes to handleError instead.
 */
package app.testresults2;

import androidx.lifecycle.Observer;

import java.util.Date;

import kotlin.Unit;

import app.errordialog.ErrorDialogAction;

import app.consumer.DispatchTask;

import app.callbacks2.CallbackDispatcher2;

import app.documents.DocumentRepository;

import profile.DocumentConsumer;

import profile.DocumentViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the view model to fetch the last test result file.
 */
public final class FetchLastResultObserver implements Observer<Unit> {

    /**
     * Nested test results screen
     */
    public final TestResultsFragment fragment;

    public FetchLastResultObserver(final TestResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Unit unit) {
        TestResultsFragment.Companion companion = TestResultsFragment.Companion;
        DocumentViewModel viewModel = fragment.getSearchViewModel();

        Date labDate = viewModel.dateValue;
        if (labDate != null) {
            // Loading is marked true before the request is built, so the flag is already set when
            // the subscription starts.
            viewModel.loadingState.setValue(Boolean.TRUE);
            CompositeDisposable disposable = viewModel.disposables;
            DocumentRepository repository = viewModel.repository;
            int pageIndex = viewModel.pageIndex;
            String id = viewModel.selectedId;
            // A null selectedId throws UninitializedPropertyAccessException, reported under the
            // name memberId.
            if (id == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("memberId");
                throw null;
            }
            // Because of subscribeOn(io), the file fetch runs off the main thread, and because of
            // observeOn(mainThread), the success and error consumers and doFinally run on the main
            // thread.
            disposable.add(repository.getResultFile(pageIndex, id, labDate)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(new DispatchTask(viewModel, 6))
                    .subscribe(new DocumentConsumer(viewModel, 0), new CallbackDispatcher2(viewModel, 27)));
        } else {
            // The DISMISS_ONLY action is passed with the error, and loadingState is left untouched
            // in this branch.
            viewModel.handleError(new NullPointerException("lastResultLabDate is null"), ErrorDialogAction.DISMISS_ONLY);
        }
    }
}
