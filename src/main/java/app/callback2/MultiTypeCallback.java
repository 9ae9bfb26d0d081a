/*
 * Routes callbacks from several sources to app objects: an RxJava Single and Completable, an
 * update-info success listener, a database change listener, permission results, dialog buttons, a
 * summary state, a date picker and a visit-type list. Each instance is built with a target and a
 * mode and keeps no other state. Each callback casts the target to the type its branch needs and
 * acts on it, so one instance is only usable for the callback and mode its creator paired with
 * that target. Results flow out through the target's own members, such as LiveData values,
 * emitters, activity results or calls on the target.
 */
package app.callback2;

import android.Manifest;
import common.ArgumentChecks;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import androidx.activity.ComponentActivity;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Database;
import com.couchbase.lite.DatabaseChange;
import com.couchbase.lite.DatabaseChangeListener;
import com.couchbase.lite.Document;
import com.renletix.obnetec.api.model.appointments.UpdateAppointmentRaw;
import com.renletix.obnetec.api.model.appointments.additional.UpdateAppointment;
import com.renletix.obnetec.api.model.appointments.additional.VisitType;
import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.ui.appointmentsmvvm.ObnetecAppointmentActivityMvvm;
import com.renletix.obnetec.ui.appointmentsmvvm.galsalin.views.GalsalinAppointmentsActivity;
import com.renletix.obnetec.ui.custom.treatment_date_picker.TreatmentDatePicker;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;
import com.renletix.obnetec.ui.navigation.exceptions.ui.PermissionRejectedException;
import com.renletix.obnetec.ui.pelritix.views.PelriTixActivity;

import java.util.List;
import java.util.Objects;

import convert.UpdateTypeConverter;

import app.appointment.AppointmentViewModel;
import app.appointment.AppointmentViewModel;
import app.appointments.approval.AppointmentApprovalFragment;
import app.auth2.StrongAuthenticator;
import app.ui.base.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.completable.CompletableCreate;
import app.couchbase.CouchbaseManager;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import doctors.DoctorRepository;
import app.documents2.AppointmentFilesResultHandler;
import app.appointments.future.SubsidiaryFutureAppointmentsFragment;
import timber.log.Timber;
import app.obligation.model.ObligationItemModel;
import app.common2.PermissionRejection;
import app.common2.PermissionsManager;
import app.errordialog.ErrorDialogAction;
import app.errordialog.InAppUpdateListener;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.internal.operators.single.SingleCreate;
import submenu.AppointmentsSubMenuViewModel;
import appointment.summary.AppointmentSummaryFragment2;
import summary.SummaryStateHolder;
import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.text.StringsKt;
import app.appointments.tracking.ApprovalLogPaths;
import app.update.InAppUpdateManager;
import app.update.UpdateListener;
import appointments.visit.VisitTypeViewModel;
import app.appointments.visittype.AppointmentVisitTypeFragment;
import app.appointments.visittype.VisitTypeAdapter;
import app.customer.SignedInCustomer;

/**
 * One callback object for many callback interfaces; {@code mode} selects the behaviour and
 * {@code target} is the object the callback acts on.
 */
public final class MultiTypeCallback implements OnSuccessListener, SingleOnSubscribe, DatabaseChangeListener, CompletableOnSubscribe, AppointmentFilesResultHandler.ResultCallback, PermissionsManager.PermissionsResultCallback, DialogButton.ButtonListener, SummaryStateHolder.Callback, TreatmentDatePicker.OnShowDialogListener, VisitTypeAdapter.VisitTypeClickListener {
    /**
     * Each method reads mode to choose its branch and casts target to the type that branch needs,
     * so a mode paired with a target of the wrong type fails with ClassCastException. The values
     * tested are 21 for onResult(boolean, List), 22 and 24 for dialog clicks, and 23 for onResult(boolean).
     * Any other value takes the default branch.
     */
    public final int mode;
    /**
     * The object each callback acts on; its required type depends on both the method invoked and
     * mode, and nothing checks the pairing until a callback runs.
     */
    public final Object target;

    @Override
    public final void subscribe(SingleEmitter result) {
        // Used as a Single source with a DoctorRepository target; the repository's
        // getAuthenticatedUser field is only checked for null, and the emitted value is read from
        // the static SignedInCustomer.info.
        DoctorRepository repository = (DoctorRepository) this.target;
        Intrinsics.checkNotNull(repository, "this$0");
        Objects.requireNonNull(repository.getAuthenticatedUser);
        CustomerInfo info = SignedInCustomer.info;
        // A null customer becomes an onError with TechnicalException, because RxJava does not
        // accept null as a Single success value.
        if (info != null) {
            result.onSuccess(info);
        } else {
            result.onError(new TechnicalException("Authenticated user is null."));
        }
    }

    @Override
    public final void onSuccess(Object o) {
        // Checked exceptions (e.g. from startIntentSenderForResult) are rethrown undeclared.
        try {
            // The switch has only a default branch, so every mode runs the update handling; o must
            // be an AppUpdateInfo and target an InAppUpdateListener.
            int mode = this.mode;
            int one = 1;
            switch (mode) {
                default:
                    {
                        UpdateListener listener = (UpdateListener) this.target;
                        com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo = (com.google.android.play.core.appupdate.AppUpdateInfo) o;
                        Intrinsics.checkNotNull(listener, "$listener");
                        Timber.tag("InAppUpdate").log(20, String.format("Update availability state: %s", new Object[]{appUpdateInfo.updateAvailability()}));
                        int updateAvailability = appUpdateInfo.updateAvailability();
                        // In the Play Core availability constants, 0 is unknown and 1 is not
                        // available, so both report no update; 2 is available and 3 is a
                        // developer-triggered update in progress, and both start the flow; any
                        // other value does nothing.
                        if (updateAvailability != 0 && updateAvailability != 1) {
                            if (updateAvailability == 2 || updateAvailability == 3) {
                                InAppUpdateListener flowListener = (InAppUpdateListener) listener;
                                InAppUpdateManager manager = flowListener.resolver.inAppUpdateManager;
                                ComponentActivity activity = flowListener.activity;
                                int interactionType = flowListener.updateType;
                                Objects.requireNonNull(manager);
                                Intrinsics.checkNotNull(activity, "activity");
                                ArgumentChecks.checkValue(interactionType, "updateType");
                                // The requested type is kept on the manager and also converted by
                                // UpdateTypeConverter into the library's update type used in the
                                // options built below.
                                manager.requestedUpdateType = interactionType;
                                com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager = manager.appUpdateManager;
                                InAppUpdateManager self = manager.self;
                                // The state listener is registered before the flow starts, so
                                // state changes from the started flow reach manager.self.
                                appUpdateManager.registerListener(self);
                                com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager2 = manager.appUpdateManager;
                                int appUpdateType = UpdateTypeConverter.toAppUpdateType(interactionType);
                                Objects.requireNonNull(appUpdateManager2);
                                // With asset pack deletion disallowed, the update flow may not
                                // free storage by removing asset packs.
                                com.google.android.play.core.appupdate.AppUpdateOptions request = com.google.android.play.core.appupdate.AppUpdateOptions.newBuilder(appUpdateType).setAllowAssetPackDeletion(false).build();
                                // If the info yields no intent for this request, started stays
                                // false and the user is sent to the store instead. The outcome is
                                // delivered to the activity's onActivityResult under request code 1122.
                                boolean started = appUpdateManager2.startUpdateFlowForResult(appUpdateInfo, activity, request, 1122);
                                Timber.tag("InAppUpdate").log(20, String.format("is update started successfully ? -> %s", Boolean.valueOf(started)));
                                if (!started) {
                                    Timber.tag("InAppUpdate").log(40, "Update is available but for some internal reason cannot be started.sending to store");
                                    flowListener.resolver.openPlayStore(flowListener.activity);
                                }
                            }
                        } else {
                            ((InAppUpdateListener) listener).onNoUpdateAvailable();
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; this throw only lets the compiler treat the catch block
            // as ending here.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void changed(DatabaseChange change) {
        // Runs on each change to the timeline database held by the CouchbaseManager target.
        CouchbaseManager manager = (CouchbaseManager) this.target;
        Objects.requireNonNull(manager);
        Timber.tag("CouchbaseManager").log(Log.DEBUG, "Timeline DB changed");
        Database db = manager.timelineCb.getDb();
        int purged = 0;
        for (String documentId : change.getDocumentIDs()) {
            Document document = db.getDocument(documentId);
            // A document is purged only when it still exists, has a non-empty id and has no keys;
            // for a change listing ids a (two keys) and b (empty body), only b is purged.
            if (document != null && !document.getId().isEmpty() && document.getKeys().size() == 0) {
                try {
                    db.purge(document);
                    Timber.tag("CouchbaseManager").log(Log.DEBUG, "Document with Id: " + documentId + " has been purged from local Timeline DB");
                    // Set after any purge that succeeds; a failed purge is logged and leaves the
                    // flag as it was.
                    purged = 1;
                } catch (CouchbaseLiteException e1) {
                    Timber.tag("CouchbaseManager").log(Log.ERROR, kotlin.jvm.internal.Intrinsics.stringPlus("Failed to purge document with id: ", documentId));
                    Timber.tag("CouchbaseManager").log(Log.ERROR, e1);
                }
            }
        }
        // A change is queued only when nothing in it was purged; in the a and b example, purging b
        // means the whole change, including a, is not queued.
        if (purged == 0) {
            manager.pendingChanges.add(change);
        }
    }

    @Override
    public final void onResult(boolean success, List list) {
        // Both branches report a denial with the calendar rejection and a dismiss-only error
        // dialog.
        ErrorDialogAction action = ErrorDialogAction.DISMISS_ONLY;
        PermissionRejection rejection = PermissionRejection.CALENDAR_PERMISSION_REJECTED;
        switch (this.mode) {
            case 21:
                {
                    // Mode 21 target; the list argument is not read in either branch.
                    SubsidiaryFutureAppointmentsFragment fragment = (SubsidiaryFutureAppointmentsFragment) this.target;
                    SubsidiaryFutureAppointmentsFragment.Companion companion = SubsidiaryFutureAppointmentsFragment.Companion;
                    Intrinsics.checkNotNull(fragment, "this$0");
                    if (success) {
                        fragment.addAppointmentToCalendar();
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !fragment.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_CALENDAR) && !fragment.shouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR)) {
                        fragment.getViewModel().handleError(new PermissionRejectedException(rejection), action);
                    }
                    return;
                }
            default:
                {
                    // Any mode other than 21 expects an AppointmentSummaryFragment2 target.
                    AppointmentSummaryFragment2 fragment = (AppointmentSummaryFragment2) this.target;
                    int defaultMode = AppointmentSummaryFragment2.DEFAULT_MODE;
                    Objects.requireNonNull(fragment);
                    if (success) {
                        AppointmentsSubMenuViewModel menuViewModel = fragment.viewModel;
                        ObligationItemModel item;
                        int hasDetails;
                        // The calendar entry is added only when the view model, its actions item
                        // and that item's date are all present; an item with a null date does
                        // nothing.
                        if (menuViewModel != null && (item = menuViewModel.actions) != null && item.getDate() != null) {
                            hasDetails = 1;
                        } else {
                            hasDetails = 0;
                        }
                        if (hasDetails != 0) {
                            fragment.addAppointmentToCalendar();
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !fragment.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_CALENDAR) && !fragment.shouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR)) {
                        // The same view model is used through its BaseViewModel type for error
                        // handling; a null view model makes requireNonNull throw
                        // NullPointerException.
                        BaseViewModel viewModel = fragment.viewModel;
                        Objects.requireNonNull(viewModel);
                        viewModel.handleError(new PermissionRejectedException(rejection), action);
                    }
                    return;
                }
        }
    }

    @Override
    public final void onDialogButtonClick(CustomDialog dialog) {
        switch (this.mode) {
            case 22:
                {
                    // Mode 22 closes the appointment activity; the dialog is not dismissed here.
                    Activity activity = (ObnetecAppointmentActivityMvvm) this.target;
                    int defaultFlag = ObnetecAppointmentActivityMvvm.DEFAULT_FLAG;
                    activity.finish();
                    return;
                }
            case 24:
                {
                    AppointmentViewModel appointmentViewModel = ((AppointmentApprovalFragment) this.target).approvalViewModel;
                    appointmentViewModel.sendAnalyticsEvent(ApprovalLogPaths.ApprovalLogEvent.APPOINTMENT_APPROVAL_SUMMON_ERROR_POPUP_GOT_IT);
                    UpdateAppointment appointment = appointmentViewModel.updateAppointment;
                    // A first specific error with code "49" triggers retry; any other code, an
                    // empty list or a missing update closes. For example, errors [code "12"] lead
                    // to closeEvent.
                    if (appointment != null && !appointment.getSpecificErrorList().isEmpty() && appointment.getSpecificErrorList().get(0) != null && appointmentViewModel.updateAppointment.getSpecificErrorList().get(0).getCode().equals("49")) {
                        appointmentViewModel.retryEvent.setValue(null);
                    } else {
                        appointmentViewModel.closeEvent.setValue(null);
                    }
                    // Only mode 24 dismisses the dialog itself, after the retry or close event is
                    // set.
                    dialog.dismiss();
                    return;
                }
            default:
                {
                    // Any mode other than 22 or 24 expects a GalsalinAppointmentsActivity target.
                    Activity activity = (GalsalinAppointmentsActivity) this.target;
                    int defaultFlags = GalsalinAppointmentsActivity.DEFAULT_FLAGS;
                    Objects.requireNonNull(activity);
                    // The result must be set before finish() so the
                    // caller receives it.
                    activity.setResult(Activity.RESULT_OK, PelriTixActivity.createResultIntent(0));
                    activity.finish();
                    return;
                }
        }
    }

    @Override
    public final void onCodeSelected(String code) {
        VisitTypeViewModel viewModel = ((AppointmentVisitTypeFragment) this.target).viewModel;
        // The selected code is used as a key into visitTypesByName; an unknown code leaves the
        // current selection unchanged.
        VisitType type = viewModel.visitTypesByName.get(code);
        if (type != null) {
            viewModel.selectedVisitType.setValue(type);
        }
    }

    @Override
    public final void subscribe(CompletableEmitter sink) {
        // Used as a Completable source; the login fetch runs synchronously on the subscribing
        // thread and completion follows only if it returns without throwing.
        StrongAuthenticator authenticator = (StrongAuthenticator) this.target;
        int initialValue = StrongAuthenticator.INITIAL_VALUE;
        Intrinsics.checkNotNull(authenticator, "this$0");
        try {
            authenticator.component.fetchLogin().execute();
            sink.onComplete();
        } catch (Exception e1) {
            CompletableEmitter emitter = sink;
            // A failure after the subscriber has disposed is not passed on, since RxJava would
            // otherwise route it to its global error handler.
            if (!emitter.isDisposed()) {
                emitter.onError(e1);
            }
        }
    }

    /**
     * No check ties mode to the target's type; a mismatch surfaces as ClassCastException when a
     * callback first casts target.
     */
    public MultiTypeCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onResult(boolean success) {
        // Mode 23 writes the result to a MutableLiveData target; any other mode writes it to the
        // AppointmentViewModel's loadingEvent. LiveData.setValue must be called on the main
        // thread.
        switch (this.mode) {
            case 23:
                ((androidx.lifecycle.MutableLiveData) this.target).setValue(success);
                return;
            default:
                ((AppointmentViewModel) this.target).loadingEvent.setValue(success);
                return;
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked because T is erased, so a checked exception passes out undeclared;
        // the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
