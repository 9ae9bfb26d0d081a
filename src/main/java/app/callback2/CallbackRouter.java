package app.callback2;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.fragment.app.Fragment;

import com.renletix.obnetec.api.model.appointments.additional.VisitType;
import com.renletix.obnetec.ui.appointments.files.view.AppointmentFilesActivity;
import com.renletix.obnetec.ui.associated_doctor.view.BrireRaActivity;
import com.renletix.obnetec.ui.zenteria.view.ZenteRiaActivity;
import com.renletix.obnetec.ui.cardiology.CardiologyActivity;
import com.renletix.obnetec.ui.custom.autocompletemvvm.AutoCompleteView;
import com.renletix.obnetec.ui.navigation.exceptions.ui.PermissionRejectedException;

import addfiles.AddFilesFragment;
import app.appointments.approval.AppointmentApprovalFragment;
import obrilix.ZenteRiaFragment;
import app.telnorel.ZenteRiaSummaryFragment;
import app.landevex.BiLogger;
import ralmelio.BubbleViewModel;
import confirm.ConfirmCallback;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import app.lanrirex.AppointmentFilesFragment;
import app.documents.PdfUploadViewModel;
import app.errordialog.ErrorDialogAction;
import app.errordialog.InAppUpdateListener;
import app.insurance2.InsuranceCoverageFragment;
import app.navigation3.ActivityResultListener;
import app.patientdetails.PatientDetailsViewModel;
import app.common2.PermissionRejection;
import app.common2.PermissionsManager;
import summary.SummaryStateHolder;
import textinput.CounterInput;
import update.UpdateCallback;
import appointments.visit.VisitTypeViewModel;
import app.appointments.visittype.AppointmentVisitTypeFragment;
import app.appointments.visittype.VisitTypeAdapter;

import messaging.topics.f0_2;
import messaging.topics.g0_2;

import h3.d0_2;

import ib.o0_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import app.callback2.j_2;
import app.callback2.u_2;
import app.callback2.v_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Shared callback target; {@code kind} selects the behaviour for interfaces used by several callers.
 */
public final class CallbackRouter implements j_2, k3.d_2, j7.a_2.a_3,
        i7.q_2.c_2, i7.q_2.a_2, i3.d_2,
        ac.a_2.a_3, Continuation, OnCompleteListener, pa.a_2,
        PermissionsManager.PermissionResultCallback, DialogButton.ButtonListener,
        SummaryStateHolder.Callback, VisitTypeAdapter.VisitTypeClickListener,
        ActivityResultListener, ConfirmCallback {

    /**
     * Each instance serves one caller, and kind picks the branch in methods that several callers
     * share. The target must be the type that branch casts it to, or the cast throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public CallbackRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Passes content committed by an input method to the view as a ClipData. It returns false only
     * when the read-permission request fails.
     */
    @Override
    public final boolean a(k3.e_2 contentInfoCompat, int n, Bundle bundle) {
        View view = (View) this.target;
        InputContentInfo inputContentInfo = null;
        // Flag bit 1 asks for temporary read access to the content URI. That access must be
        // requested before the content is used, and only on API 25 and later.
        if (Build.VERSION.SDK_INT >= 25) {
            if ((n & 1) != 0) {
                try {
                    contentInfoCompat.a.c();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                    return false;
                }
                inputContentInfo = (InputContentInfo) contentInfoCompat.a.d();
                // Copies the caller's bundle instead of writing into it, so the caller's extras
                // are not changed by the added key.
                if (bundle == null) {
                    bundle = new Bundle();
                } else {
                    bundle = new Bundle(bundle);
                }
                bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
            }
        }
        ClipData clipData = new ClipData(contentInfoCompat.a.a(), new ClipData.Item(contentInfoCompat.a.b()));
        h3.c_2.a_2 contentInfoBuilder = new h3.c_2.a_2(clipData, 2);
        Uri linkUri = contentInfoCompat.a.m();
        contentInfoBuilder.a.b(linkUri);
        contentInfoBuilder.a.setExtras(bundle);
        // Reports the content as handled only when d0_2.r returns null.
        return d0_2.r(view, contentInfoBuilder.a()) == null;
    }

    @Override
    public final Object apply(Object object) {
        switch (kind) {
            case 7:
                // Groups rows by the long in column 0, creating each key's set when the key is
                // first seen. Duplicate pairs collapse only if i7.q_2.b_2 defines equality.
                Map map = (Map) this.target;
                Cursor newCursor = (Cursor) object;
                y6.b_2 logger2 = i7.q_2.C;
                while (newCursor.moveToNext()) {
                    long j = newCursor.getLong(0);
                    Set set = (Set) map.get(j);
                    if (set == null) {
                        set = new HashSet();
                        map.put(j, set);
                    }
                    set.add(new i7.q_2.b_2(newCursor.getString(1), newCursor.getString(2)));
                }
                return null;
            default:
                // Marks every row's id in column 0 as having reached its retry limit, passing
                // along the string in column 1. An empty cursor changes nothing.
                i7.q_2 cacheRepository = (i7.q_2) this.target;
                Cursor newCursor2 = (Cursor) object;
                y6.b_2 logger3 = i7.q_2.C;
                Objects.requireNonNull(cacheRepository);
                while (newCursor2.moveToNext()) {
                    int i = newCursor2.getInt(0);
                    cacheRepository.b(i, e7.c_2.a_2.MAX_RETRIES_REACHED, newCursor2.getString(1));
                }
                return null;
        }
    }

    @Override
    public final void c(Exception exc) {
        // Any failure sends the user to the Play Store. The listener must also implement
        // InAppUpdateListener.
        UpdateCallback updateCallback = (UpdateCallback) this.target;
        Intrinsics.checkNotNullParameter(updateCallback, "$listener");

        ((InAppUpdateListener) updateCallback).sendUserToPlayStore();
    }

    @Override
    public final void e(ac.b_2 provider) {
        eb.a_2 analyticsBridge = (eb.a_2) this.target;
        Objects.requireNonNull(analyticsBridge);

        fb.e_2 crashLogger = fb.e_2.c;
        crashLogger.b("AnalyticsConnector now available.");
        bb.a_2 analyticsConnector = (bb.a_2) provider.get();
        gb.e_2 eventLogger = new gb.e_2(analyticsConnector);
        eb.b_2 analyticsEventListener = new eb.b_2();
        // The "clx" origin is tried first. "crash" is a fallback, and the warning is logged only
        // when that fallback succeeds. If both return null, a listener is already registered and
        // nothing is wired.
        bb.a_2.a_3 registerAnalyticsConnectorListener = analyticsConnector.a("clx", analyticsEventListener);
        if (registerAnalyticsConnectorListener == null) {
            crashLogger.b("Could not register AnalyticsConnectorListener with Crashlytics origin.");
            registerAnalyticsConnectorListener = analyticsConnector.a("crash", analyticsEventListener);
            if (registerAnalyticsConnectorListener != null) {
                crashLogger.e("A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (registerAnalyticsConnectorListener != null) {
            crashLogger.b("Registered Firebase Analytics listener.");
            gb.d_2 listenerProxy = new gb.d_2();
            // Events are forwarded in 500 ms windows.
            gb.c_2 scheduledNotifier = new gb.c_2(eventLogger, 500, TimeUnit.MILLISECONDS);
            // Holding the bridge's lock while copying its existing breadcrumb listeners and
            // publishing the new pair keeps listeners from being lost if they are added at the
            // same time.
            synchronized (analyticsBridge) {
                for (hb.a_2 breadcrumbListener : (ArrayList<hb.a_2>) analyticsBridge.c) {
                    listenerProxy.c(breadcrumbListener);
                }
                analyticsEventListener.b = listenerProxy;
                analyticsEventListener.a = scheduledNotifier;
                analyticsBridge.b = listenerProxy;
                analyticsBridge.a = scheduledNotifier;
            }
        } else {
            crashLogger.e("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    @Override
    public final Object execute() {
        h7.l_2 schedulerJob = (h7.l_2) this.target;
        // Reschedules every item returned by L(), each with an attempt value of 1.
        for (b7.t_2 scheduledItem : schedulerJob.b.L()) {
            schedulerJob.c.b(scheduledItem, 1);
        }
        return null;
    }

    @Override
    public final void onResult2(boolean z) {
        AppointmentFilesActivity appointmentFilesActivity = (AppointmentFilesActivity) this.target;
        AppointmentFilesActivity.Companion companion = AppointmentFilesActivity.companion;
        Intrinsics.checkNotNullParameter(appointmentFilesActivity, "this$0");
        // When permission is granted, the camera opens. When it is refused and no rationale should
        // be shown (the user chose not to be asked again), the spinner is hidden and an error
        // dialog appears. Below API 23, or when a rationale is still due, a refusal does nothing.
        if (z) {
            appointmentFilesActivity.launchCamera();
        } else if (Build.VERSION.SDK_INT >= 23 && !appointmentFilesActivity.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
            PdfUploadViewModel viewModel = appointmentFilesActivity.getViewModel();
            viewModel.progressVisible.setValue(Boolean.FALSE);
            viewModel.handleError(new PermissionRejectedException(PermissionRejection.CAMERA_PERMISSION_REJECTED), ErrorDialogAction.DISMISS_ONLY);
        }
    }

    @Override
    public final void onResult(int n, int n2, Intent intent) {
        Activity brireRaActivity = (BrireRaActivity) this.target;
        int requestCode = BrireRaActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(brireRaActivity, "this$0");
        // Finishes only for request code 1337 with RESULT_OK (-1). Other results leave the
        // activity open.
        if (n == 1337 && n2 == -1) {
            brireRaActivity.finish();
        }
    }

    @Override
    public final void onDialogButtonClick(CustomDialog customDialog) {
        switch (kind) {
            case 17:
                AppointmentFilesFragment appointmentFilesFragment = (AppointmentFilesFragment) this.target;
                AppointmentFilesFragment.Companion companion2 = AppointmentFilesFragment.Companion;
                Intrinsics.checkNotNullParameter(appointmentFilesFragment, "this$0");
                Intrinsics.checkNotNullParameter(customDialog, "dialog1");
                BiLogger.logEventWithIds("4229:4230:4261:2265:1611", String.valueOf(appointmentFilesFragment.getMainViewModel().visitId), appointmentFilesFragment.getMainViewModel().getMemberId());
                appointmentFilesFragment.finishWithResult(false);
                customDialog.dismiss();
                return;
            case 18:
                AddFilesFragment addFilesFragment = (AddFilesFragment) this.target;
                AddFilesFragment.Companion companion = AddFilesFragment.Companion;
                Intrinsics.checkNotNullParameter(addFilesFragment, "this$0");
                // The fragment may already be detached, in which case there is no activity to mark
                // as cancelled (result 0).
                Activity it = addFilesFragment.getActivity();
                if (it != null) {
                    it.setResult(0);
                }

                addFilesFragment.getViewModel().saveArguments.setValue(null);
                return;
            case 19:
                AppointmentApprovalFragment appointmentApprovalFragment = (AppointmentApprovalFragment) this.target;
                // Resets the selection to "00" before closing the dialog.
                appointmentApprovalFragment.approvalViewModel.selectedValue.setValue("00");
                customDialog.dismiss();
                return;
            case 23:
                PatientDetailsViewModel patientDetailsViewModel = ((ZenteRiaFragment) this.target).viewModel;
                patientDetailsViewModel.confirmDialogLiveData.setValue(Boolean.FALSE);
                patientDetailsViewModel.navigateEvent.setValue(null);
                return;
            case 24:
                ZenteRiaSummaryFragment zenteRiaSummaryFragment = (ZenteRiaSummaryFragment) this.target;
                zenteRiaSummaryFragment.viewModel.emptyStateView.setValue(Boolean.FALSE);
                zenteRiaSummaryFragment.parentViewModel.onSummaryConfirmed();
                return;
            case 25:
                Fragment fragment = (InsuranceCoverageFragment) this.target;
                int i = InsuranceCoverageFragment.REQUEST_CODE;
                fragment.getActivity().onBackPressed();
                return;
            case 26:
                ZenteRiaActivity zenteRiaActivity = (ZenteRiaActivity) this.target;
                zenteRiaActivity.registrationViewModel.onExitConfirmed();
                return;
            case 27:
                CardiologyActivity cardiologyActivity = (CardiologyActivity) this.target;
                String str = cardiologyActivity.memberId;
                // A missing member id is logged as "0" so the event is still sent.
                if (str == null) {
                    str = "0";
                }
                String str2 = str;
                BiLogger.logEventWithIds("2588:2589:2821:2822:1611", String.valueOf(cardiologyActivity.memberIdCode), str2);
                cardiologyActivity.finish();
                return;
            default:
                CounterInput counterInput = (CounterInput) this.target;
                counterInput.presenter.setConfirmed(true);
                return;
        }
    }

    @Override
    public final double k(double d) {
        switch (kind) {
            case 0:
                Function1 function1 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function1, "$oetf");
                return ((Number) function1.invoke(d)).doubleValue();
            case 1:
                u_2 scaler = (u_2) this.target;
                Intrinsics.checkNotNullParameter(scaler, "this$0");
                // Clamps the input to [e, f] before evaluating. For example, with a range of 0..1,
                // an input of 1.3 is evaluated at 1.0.
                return scaler.m.k(RangesKt.coerceIn(d, scaler.e, scaler.f));
            default:
                v_2 powerCurve = (v_2) this.target;
                Intrinsics.checkNotNullParameter(powerCurve, "$function");
                double d2 = powerCurve.b;
                double d3 = powerCurve.c;
                double d4 = powerCurve.d;
                double d5 = powerCurve.e;
                double d6 = powerCurve.a;
                // Piecewise curve: linear (d * input) below threshold e, and the power (b * input
                // + c)^a at or above it. For example, with a=2, b=1, c=0, d=0.5 and e=1, an input
                // of 0.5 gives 0.25 and an input of 3 gives 9.
                return d >= d5 ? Math.pow((d2 * d) + d3, d6) : d * d4;
        }
    }

    @Override
    public final void onCodeSelected(String code) {
        VisitTypeViewModel visitTypeViewModel = ((AppointmentVisitTypeFragment) this.target).viewModel;
        // A code that isn't in the map leaves the current selection unchanged.
        VisitType visitType = (VisitType) visitTypeViewModel.visitTypesByName.get(code);

        if (visitType != null) {
            visitTypeViewModel.selectedVisitType.setValue(visitType);
        }
    }

    @Override
    public final void onComplete(Task task) {
        // Runs whether the task succeeded or failed. The task's result is not read.
        g0_2.a_2 listenerHolder = (g0_2.a_2) this.target;
        int i = f0_2.b;
        listenerHolder.a();
    }

    @Override
    public final void f(boolean b) {
        AutoCompleteView.updateSuggestionsVisibility((AutoCompleteView) this.target, b);
    }

    @Override
    public final Object then(Task task) {
        CountDownLatch countDownLatch = (CountDownLatch) this.target;
        ExecutorService executorService = o0_2.a;
        // Releases the waiting thread once the task completes, whatever its outcome.
        countDownLatch.countDown();
        return null;
    }

    @Override
    public final void onCheckedChanged(boolean z) {
        ((BubbleViewModel) this.target).enabled.setValue(z);
    }
}
