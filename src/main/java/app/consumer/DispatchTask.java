package app.consumer;

import az.DetailsViewModel;

import bj0.c0_2;
import bj0.f_2;

import calendar.CalendarEventListener;
import calendar.CalendarResult;

import cf0.i_2;

import com.renletix.obnetec.ObnetecApp;

import app.common2.PreferencesHelper;

import priterix.viewmodel.coroutines.MemberSelectionViewModel;

import disclaimer.LoaderController;

import eg0.j_2;

import app.family3.TytoEmailConfirmationViewModel;

import app.callbacks2.CallbackDispatcher2;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import app.sharedpref.SharedPrefDataRepository;

import app.reflect.k_2;

import profile.DocumentViewModel;

import app.changedoctor.ChangeDoctorViewModel;

import app.melvirel.MelviRelModelImpl;
import app.melvirel.MelviRelPresenter;

import app.appointments3.AppointmentSetupViewModel;

import app.rx2.q_2;

import xf.ErrorMapper;
import xf.MigrationState;

import app.servicerequest2.ServiceRequestApi;

import app.updatedetails.ErrorCallback;

// Runs one of several deferred actions on its target, chosen by kind.
public final class DispatchTask implements ye0.a_2 {
    public final int kind;
    public final Object target;

    public DispatchTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ObnetecApp) this.target).appUpdateManager.checkForUpdate();
                return;
            case 1:
                MigrationState migrationState = (MigrationState) this.target;
                for (String str : (ArrayList<String>) migrationState.prefsToDelete) {
                    uj0.a_2.b("MigrationToVersion3Manager").d(3, "Proceeding to delete prefs: " + str);
                    xe0.a_2 disposables = migrationState.disposables;
                    PreferencesHelper preferencesHelper = migrationState.preferencesHelper;
                    Objects.requireNonNull(preferencesHelper);
                    boolean deleted;
                    if (new File(preferencesHelper.getPrefsFilePath(str)).exists()) {
                        deleted = new File(preferencesHelper.getPrefsFilePath(str)).delete();
                    } else {
                        uj0.a_2.b("SharedPrefsHelper").d(3, "Pref file: " + str + " does not exists at all, no deletion needed");
                        deleted = false;
                    }
                    q_2 just = q_2.o(deleted);
                    ErrorMapper errorMapper = ErrorMapper.INSTANCE;
                    CallbackDispatcher2 callbackDispatcher2 = new CallbackDispatcher2(str, 1);
                    i_2 actionObserver = new i_2<>(errorMapper, callbackDispatcher2);
                    just.e(actionObserver);
                    disposables.b(actionObserver);
                }
                return;
            case 2:
                SharedPrefDataRepository sharedPrefDataRepository = (SharedPrefDataRepository) this.target;
                int i = SharedPrefDataRepository.DEFAULT_FLAGS;
                j_2.g(sharedPrefDataRepository, "this$0");
                uj0.a_2.b("SharedPrefWritableDataSource").d(2, "Successfully saved '" + sharedPrefDataRepository.dataType + "' to shared pref");
                return;
            case 3:
                ((c0_2) (f_2) this.target).cancel();
                return;
            case 4:
                AppointmentSetupViewModel appointmentSetupViewModel = (AppointmentSetupViewModel) this.target;
                int i2 = AppointmentSetupViewModel.DEFAULT_INDEX;
                appointmentSetupViewModel.setLoading(false);
                return;
            case 5:
                ChangeDoctorViewModel changeDoctorViewModel = (ChangeDoctorViewModel) this.target;
                k_2<Object>[] delegatedProperties = ChangeDoctorViewModel.properties;
                j_2.g(changeDoctorViewModel, "this$0");
                changeDoctorViewModel.setLoading(false);
                return;
            case 6:
                DocumentViewModel documentViewModel = (DocumentViewModel) this.target;
                int i3 = DocumentViewModel.DEFAULT_VALUE;
                j_2.g(documentViewModel, "this$0");
                documentViewModel.loadingState.setValue(Boolean.FALSE);
                return;
            case 7:
                ((ErrorCallback) this.target).onComplete();
                return;
            case 8:
                DetailsViewModel state = (DetailsViewModel) this.target;
                k_2<Object>[] delegatedProperties2 = MemberSelectionViewModel.properties;
                j_2.g(state, "$state");
                ((DetailsViewModel.State) state).loading.setValue(Boolean.TRUE);
                return;
            case 9:
                MemberSelectionViewModel memberSelectionViewModel = (MemberSelectionViewModel) this.target;
                k_2<Object>[] delegatedProperties3 = MemberSelectionViewModel.properties;
                j_2.g(memberSelectionViewModel, "this$0");
                memberSelectionViewModel.setLoading(false);
                return;
            case 10:
                MelviRelPresenter melviRelPresenter = (MelviRelPresenter) ((MelviRelModelImpl) this.target).listener2;
                melviRelPresenter.view.hideProgress();
                melviRelPresenter.view.showContent();
                return;
            case 11:
                TytoEmailConfirmationViewModel tytoEmailConfirmationViewModel = (TytoEmailConfirmationViewModel) this.target;
                k_2<Object>[] delegatedProperties4 = TytoEmailConfirmationViewModel.properties;
                j_2.g(tytoEmailConfirmationViewModel, "this$0");
                LoaderController loaderController = tytoEmailConfirmationViewModel.loaderController;
                if (loaderController != null) {
                    loaderController.hide();
                    return;
                } else {
                    j_2.o("loaderController");
                    throw null;
                }
            case 12:
                ((ServiceRequestApi.ActionCallback) this.target).onSuccess();
                return;
            case 13:
                ((ServiceRequestApi.CompletionCallback) this.target).onComplete();
                return;
            default:
                CalendarEventListener calendarEventListener = (CalendarEventListener) this.target;
                j_2.g(calendarEventListener, "$result");
                calendarEventListener.onResult(CalendarResult.SUCCESS);
                return;
        }
    }
}
