/*
 * Runs one queued callback chosen by an integer kind, so a single Action class can stand in for
 * many small completion handlers across the app. The constructor pairs a target object with a
 * kind, and run() casts the target to the type that kind expects before acting on it. Most kinds
 * clear or set a loading flag, hide progress, or forward completion to a callback. Kind 1 deletes
 * migrated preference files and reports each result through RxJava. The caller must pass a target
 * whose runtime type matches the kind, or run() fails with a ClassCastException.
 */
package app.consumer;

import android.util.Log;
import priterix.model.DetailsViewModel;

import okhttp3.internal.connection.RealCall;
import okhttp3.Call;

import app.calendar.callback.CalendarEventListener;
import app.calendar.callback.CalendarResult;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import com.renletix.obnetec.ObnetecApp;

import app.common2.PreferencesHelper;

import priterix.viewmodel.coroutines.MemberSelectionViewModel;

import disclaimer.LoaderController;

import kotlin.jvm.internal.Intrinsics;

import app.family3.TytoEmailConfirmationViewModel;

import app.callbacks2.CallbackDispatcher2;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import app.sharedpref.SharedPrefDataRepository;

import kotlin.reflect.KProperty;

import profile.DocumentViewModel;

import app.changedoctor.ChangeDoctorViewModel;

import app.melvirel.MelviRelModelImpl;
import app.melvirel.MelviRelPresenter;

import app.appointments3.AppointmentSetupViewModel;

import io.reactivex.Single;

import xf.ErrorMapper;
import xf.MigrationState;

import app.servicerequest.ServiceRequestApi;

import app.updatedetails.ErrorCallback;
import timber.log.Timber;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;

// Runs one of several deferred actions on its target, chosen by kind.
public final class DispatchTask implements Action {
    /**
     * Selects the branch in run(); values 0 to 13 each have their own case, and any other value
     * falls to the calendar branch.
     */
    public final int kind;
    /**
     * Untyped receiver of the action; its real type depends on kind, for example a RealCall for
     * kind 3 or a MigrationState for kind 1.
     */
    public final Object target;

    public DispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The kind and target are fixed at construction, so running the same instance twice
        // repeats the same effect.
        switch (this.kind) {
            case 0:
                ((ObnetecApp) this.target).appUpdateManager.checkForUpdate();
                return;
            case 1:
                MigrationState migrationState = (MigrationState) this.target;
                // Each preference name is handled on its own, so one missing file does not stop
                // the rest.
                for (String str : migrationState.prefsToDelete) {
                    Timber.tag("MigrationToVersion3Manager").log(Log.DEBUG, "Proceeding to delete prefs: " + str);
                    CompositeDisposable disposables = migrationState.disposables;
                    PreferencesHelper preferencesHelper = migrationState.preferencesHelper;
                    Objects.requireNonNull(preferencesHelper);
                    boolean deleted;
                    // A missing file is not an error: deleted stays false and the name is still
                    // reported below, e.g. an absent "x" logs and emits false.
                    if (new File(preferencesHelper.getPrefsFilePath(str)).exists()) {
                        deleted = new File(preferencesHelper.getPrefsFilePath(str)).delete();
                    } else {
                        Timber.tag("SharedPrefsHelper").log(Log.DEBUG, "Pref file: " + str + " does not exists at all, no deletion needed");
                        deleted = false;
                    }
                    // Single.just emits synchronously when subscribed, so the first consumer gets
                    // the boolean result and the second receives any error thrown while handling
                    // it.
                    Single just = Single.just(deleted);
                    ConsumerSingleObserver actionObserver = new ConsumerSingleObserver<>(ErrorMapper.INSTANCE, new CallbackDispatcher2(str, 1));
                    just.subscribe(actionObserver);
                    // Adding the observer to the shared composite lets clearing that composite
                    // dispose every pending deletion subscription.
                    disposables.add(actionObserver);
                }
                return;
            case 2:
                SharedPrefDataRepository sharedPrefDataRepository = (SharedPrefDataRepository) this.target;
                int i = SharedPrefDataRepository.DEFAULT_FLAGS;
                // Fails fast on a null target before the log line reads dataType.
                Intrinsics.checkNotNullParameter(sharedPrefDataRepository, "this$0");
                Timber.tag("SharedPrefWritableDataSource").log(Log.VERBOSE, "Successfully saved '" + sharedPrefDataRepository.dataType + "' to shared pref");
                return;
            case 3:
                ((RealCall) (Call) this.target).cancel();
                return;
            case 4:
                AppointmentSetupViewModel appointmentSetupViewModel = (AppointmentSetupViewModel) this.target;
                int i2 = AppointmentSetupViewModel.DEFAULT_INDEX;
                appointmentSetupViewModel.setLoading(false);
                return;
            case 5:
                ChangeDoctorViewModel changeDoctorViewModel = (ChangeDoctorViewModel) this.target;
                KProperty<Object>[] delegatedProperties = ChangeDoctorViewModel.delegatedProperties;
                Intrinsics.checkNotNullParameter(changeDoctorViewModel, "this$0");
                changeDoctorViewModel.setLoading(false);
                return;
            case 6:
                DocumentViewModel documentViewModel = (DocumentViewModel) this.target;
                int i3 = DocumentViewModel.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(documentViewModel, "this$0");
                documentViewModel.loadingState.setValue(Boolean.FALSE);
                return;
            case 7:
                ((ErrorCallback) this.target).onComplete();
                return;
            case 8:
                DetailsViewModel state = (DetailsViewModel) this.target;
                KProperty<Object>[] delegatedProperties2 = MemberSelectionViewModel.properties;
                Intrinsics.checkNotNullParameter(state, "$state");
                ((DetailsViewModel.State) state).loading.setValue(Boolean.TRUE);
                return;
            case 9:
                MemberSelectionViewModel memberSelectionViewModel = (MemberSelectionViewModel) this.target;
                KProperty<Object>[] delegatedProperties3 = MemberSelectionViewModel.properties;
                Intrinsics.checkNotNullParameter(memberSelectionViewModel, "this$0");
                memberSelectionViewModel.setLoading(false);
                return;
            case 10:
                // Works through the model's listener, which must be a MelviRelPresenter, and hides
                // both the progress and empty views.
                MelviRelPresenter melviRelPresenter = (MelviRelPresenter) ((MelviRelModelImpl) this.target).listener2;
                melviRelPresenter.view.hideProgress();
                melviRelPresenter.view.hideEmpty();
                return;
            case 11:
                TytoEmailConfirmationViewModel tytoEmailConfirmationViewModel = (TytoEmailConfirmationViewModel) this.target;
                KProperty<Object>[] delegatedProperties4 = TytoEmailConfirmationViewModel.properties;
                Intrinsics.checkNotNullParameter(tytoEmailConfirmationViewModel, "this$0");
                LoaderController loaderController = tytoEmailConfirmationViewModel.loaderController;
                // A null controller means the late-initialised property was never set; the throw
                // below it is never reached because the call before it always throws.
                if (loaderController != null) {
                    loaderController.hide();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("loaderController");
                    throw null;
                }
            case 12:
                ((ServiceRequestApi.ActionCallback) this.target).onSuccess();
                return;
            case 13:
                ((ServiceRequestApi.CompletionCallback) this.target).onComplete();
                return;
            default:
                // Any kind outside 0 to 13, such as 14 or -1, lands here and reports SUCCESS to a
                // calendar listener.
                CalendarEventListener calendarEventListener = (CalendarEventListener) this.target;
                Intrinsics.checkNotNullParameter(calendarEventListener, "$result");
                calendarEventListener.onResult(CalendarResult.SUCCESS);
                return;
        }
    }
}
