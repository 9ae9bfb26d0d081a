/*
 * ViewModel that fetches configuration off the main thread and delivers it on the main thread to a
 * ResultHandler of kind 22. Failures go to BaseViewModel's handleError with a dismiss-only action.
 * Every fetch subscription is collected in one CompositeDisposable, which onCleared disposes. The
 * constructor passes errorManager and errorMapper to BaseViewModel first, then rejects any null
 * argument, and creates the SingleLiveEvent fields empty.
 */
package app.assign;

import app.ui.base.BaseViewModel;

import config.ConfigRepository;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import kotlin.Pair;

import tips.TipItem;

import com.obnetec.labssdk.sdk.livedata.SingleLiveEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DoctorAssignViewModel extends BaseViewModel {
    public static final int DEFAULT_INT = 0;
  public static final int DEFAULT_ID;
  public final ConfigRepository repository;
  /**
   * Owns every subscription made by getWellnessTips; once it is disposed in onCleared, anything
   * added later is disposed at once.
   */
  public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
  public final SingleLiveEvent<Pair<String, String>> validationErrors;
  public final SingleLiveEvent<List<TipItem>> doctorList;
  public final SingleLiveEvent<String> statusMessage;
  public final SingleLiveEvent<Boolean> loading;

    public DoctorAssignViewModel(ErrorManager errorManager, ErrorMapper errorMapper, ConfigRepository repository) {
        super(errorManager, errorMapper);
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.validationErrors = new SingleLiveEvent<>();
        this.doctorList = new SingleLiveEvent<>();
        this.statusMessage = new SingleLiveEvent<>();
        this.loading = new SingleLiveEvent<>();
    }

    /**
     * Reads the wellness block of the configuration: ResultHandler kind 22 posts its text and
     * link and its tips; a failure goes to the error handler.
     */
    public final void getWellnessTips() {
        // subscribeOn moves fetchConfig's work to the io scheduler, and observeOn brings both the
        // result and the error back so that both handlers run on the main thread.
        this.disposables.add(this.repository.fetchConfig()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new app.screens.ResultHandler(this, 22),
                        th -> handleError(th, app.errordialog.ErrorDialogAction.DISMISS_ONLY)));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing cancels fetches still in flight; without it, a late result would still be
        // handed to ResultHandler for this cleared ViewModel.
        this.disposables.dispose();
    }

  public static final class ConstructorMarker {
    public ConstructorMarker(DefaultConstructorMarker defaultConstructorMarker) {
    }
  }

  static {
    new ConstructorMarker(null);
    DEFAULT_ID = 0;
  }
}
