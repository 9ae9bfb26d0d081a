package androidx.activity;

import obrilix.ZenteRiaFragment;
import app.callback2.CallbackRouter;
import collections.Lists;
import common.ViewGroups;
import concurrent.ListenableFuture;
import constraints.WorkConstraintsTracker;
import delegation.DelegationUtils;
import app.ui.dialogs.TextInputDialogFragment;
import functions.Function0;
import futures.BaseFuture;
import home.HomeViewModel;
import input.CallbackTask;
import logging.Logger;
import model.WorkSpec;
import model.WorkSpecDao;
import app.obligations.referral.ReferralDetailsFragment;
import requests.RequestFilesFragment;
import scheduling.Uploader;
import session.LoginLevel;
import trackers.Trackers;
import workmanager.WorkManagerImpl;

import android.support.v4.media.b_2;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.airbnb.lottie.LottieCompositionFactory;
import com.renletix.obnetec.alvizo.camera.CameraActivity;
import com.renletix.obnetec.alvizo.camera.CameraView;
import com.renletix.obnetec.ui.appointmentsmvvm.ObnetecAppointmentActivityMvvm;
import com.renletix.obnetec.ui.custom.filelist.FileListView;
import com.renletix.obnetec.ui.rensarel.drugsnotrenewed.view.DrugsNotRenewedFragment;
import com.renletix.obnetec.ui.rensarel.requestfromdoctor.RequestFromDoctorFragment;
import com.renletix.obnetec.ui.rensarel.selectdoctor.views.SelectDoctorFragment;
import com.renletix.obnetec.ui.splash.SplashActivity;
import com.renletix.obnetec.ui.userrequests.obligation.ObligationRequestFragment;
import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestFragment;
import com.obnetec.labssdk.ui.compareresults.view.LabSdkCompareAppBarLayout;

import internal.Intrinsics;

import room.InvalidationTracker;
import room.LoggingDatabase;

import java.io.InputStream;
import java.util.Arrays;
import java.util.zip.ZipInputStream;

/**
 * Each instance holds one target and a selector fixed at construction. The selector must match the
 * target's type. Any selector without its own case, such as 9, reaches the View cast in the
 * default branch.
 */
public final class h_2 implements Runnable {
    public final int x;
    public final Object y;

    public h_2(Object target, int selector) {
        this.x = selector;
        this.y = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The selector picks which deferred action runs on the target.
        switch (this.x) {
            case 0:
                ComponentActivity.f_2 f_2Var = (ComponentActivity.f_2) this.y;
                // The stored runnable runs at most once. It is cleared only after it returns, so a
                // runnable that throws stays set.
                Runnable runnable = f_2Var.y;
                if (runnable != null) {
                    runnable.run();
                    f_2Var.y = null;
                    return;
                }
                return;
            case 1:
                AndroidComposeView androidComposeView = (AndroidComposeView) this.y;
                androidComposeView.J0 = false;
                MotionEvent motionEvent = androidComposeView.D0;
                // The stored event must be non-null and a hover exit. Anything else throws before
                // the event is dispatched.
                Intrinsics.checkNotNull(motionEvent);
                if (motionEvent.getActionMasked() != 10) {
                    throw new IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.".toString());
                }
                androidComposeView.Q(motionEvent);
                return;
            case 2:
                Function0 function0 = (Function0) this.y;
                function0.invoke();
                return;
            case 3:
                InvalidationTracker tracker = (InvalidationTracker) this.y;
                // The lock order is the tracker lock first, then the table tracker lock. Code that
                // takes both should follow the same order to avoid deadlock.
                synchronized (tracker.trackerLock) {
                    tracker.initialized = false;
                    InvalidationTracker.ObservedTableTracker tableTracker = tracker.observedTableTracker;
                    synchronized (tableTracker) {
                        // Clearing initialized, resetting every trigger state to false and
                        // flagging a sync all happen as one step under both locks.
                        Arrays.fill(tableTracker.triggerStates, false);
                        tableTracker.needsSync = true;
                    }
                }
                return;
            case 4:
                LoggingDatabase loggingDatabase = (LoggingDatabase) this.y;
                loggingDatabase.queryCallback.onQuery();
                return;
            case 5:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.y;
                // If E already holds a cancellation, the run ends without setting any result.
                if (!(constraintTrackingWorker.E.value instanceof BaseFuture.Cancellation)) {
                    String str = null;
                    // A value under this key that is not a String is treated as missing.
                    Object obj = constraintTrackingWorker.y.b.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                    if (obj instanceof String) {
                        str = (String) obj;
                    }
                    Logger logger = Logger.get();
                    // A missing or empty class name fails the work without a retry.
                    if (str == null || str.length() == 0) {
                        logger.error(DelegationUtils.TAG, "No worker to delegate to.");
                        DelegationUtils.setFailed(constraintTrackingWorker.E);
                        return;
                    }
                    // F is assigned here and read again before starting. A null result fails the
                    // work.
                    if ((constraintTrackingWorker.F = constraintTrackingWorker.y.e.b(constraintTrackingWorker.x, str, constraintTrackingWorker.B)) == null) {
                        logger.debug(DelegationUtils.TAG, "No worker to delegate to.");
                        DelegationUtils.setFailed(constraintTrackingWorker.E);
                        return;
                    }
                    WorkManagerImpl workManager = WorkManagerImpl.getInstance(constraintTrackingWorker.x);
                    WorkSpecDao workSpecDao = workManager.workDatabase.workSpecDao();
                    String uuid = constraintTrackingWorker.y.a.toString();
                    WorkSpec workSpec = workSpecDao.getWorkSpec(uuid);
                    // If the work spec is no longer found, the work fails rather than retrying.
                    if (workSpec == null) {
                        DelegationUtils.setFailed(constraintTrackingWorker.E);
                        return;
                    }
                    Trackers trackers = workManager.trackers;
                    WorkConstraintsTracker constraintsTracker = new WorkConstraintsTracker(trackers, constraintTrackingWorker);
                    constraintsTracker.replace(Lists.listOf(workSpec));
                    String uuid2 = constraintTrackingWorker.y.a.toString();
                    // Unmet constraints request a retry instead of failing.
                    if (!constraintsTracker.areAllConstraintsMet(uuid2)) {
                        logger.debug(DelegationUtils.TAG, "Constraints not met for delegate " + str + ". Requesting retry.");
                        DelegationUtils.setRetry(constraintTrackingWorker.E);
                        return;
                    }
                    logger.debug(DelegationUtils.TAG, "Constraints met for delegate " + str);
                    try {
                        androidx.work.c_2 delegate = constraintTrackingWorker.F;
                        Intrinsics.checkNotNull(delegate);
                        ListenableFuture<androidx.work.c_2.a_2> startFuture = delegate.d();
                        // The start future is observed through a listener that runs on y.c. This
                        // method returns without waiting for it.
                        startFuture.addListener(new CallbackTask(constraintTrackingWorker, startFuture, 4), constraintTrackingWorker.y.c);
                        return;
                    } catch (Throwable th) {
                        String tag = DelegationUtils.TAG;
                        logger.debug(tag, b_2.h("Delegated worker ", str, " threw exception in startWork."), th);
                        // Under lock C, if D is set, the startWork exception becomes a retry, as
                        // the log says. Otherwise the work fails.
                        synchronized (constraintTrackingWorker.C) {
                            if (constraintTrackingWorker.D) {
                                logger.debug(tag, "Constraints were unmet, Retrying.");
                                DelegationUtils.setRetry(constraintTrackingWorker.E);
                                return;
                            }
                            DelegationUtils.setFailed(constraintTrackingWorker.E);
                            return;
                        }
                    }
                } else {
                    return;
                }
            case 6:
                LottieCompositionFactory.n((ZipInputStream) this.y);
                return;
            case 7:
                LottieCompositionFactory.r((InputStream) this.y);
                return;
            case 8:
                Uploader uploader = (Uploader) this.y;
                uploader.guard.runCriticalSection(new CallbackRouter(uploader, 4));
                return;
            case 10:
                ((com.google.android.material.textfield.g_2) this.y).t(true);
                return;
            case 11:
                com.google.android.material.textfield.n_2 n_2Var = (com.google.android.material.textfield.n_2) this.y;
                boolean isPopupShowing = n_2Var.e.isPopupShowing();
                n_2Var.v(isPopupShowing);
                // The popup state is read once, so v() and j receive the same value.
                n_2Var.j = isPopupShowing;
                return;
            case 12:
                ((com.google.firebase.installations.a_2) this.y).b(false);
                return;
            case 13:
                CameraActivity cameraActivity = (CameraActivity) this.y;
                CameraView cameraView = cameraActivity.cameraView;
                // readyToOpen is set even when opening is skipped. The camera opens here only if
                // the surface is available and no camera exists yet.
                cameraView.readyToOpen = true;
                if (cameraView.surfaceAvailable && cameraView.camera == null) {
                    cameraView.openCamera(cameraView.getSurfaceTexture());
                    return;
                }
                return;
            case 14:
                ((ObnetecAppointmentActivityMvvm) this.y).viewModel.pendingEvent.setValue(null);
                return;
            case 15:
                HomeViewModel homeViewModel = (HomeViewModel) this.y;
                // Only STRONG selects the timeline. Every other level, including null, shows
                // bubbles.
                if (homeViewModel.getLoginLevel() == LoginLevel.STRONG) {
                    homeViewModel.displayMode.setValue(HomeViewModel.DisplayMode.TIME_LINE);
                } else {
                    homeViewModel.displayMode.setValue(HomeViewModel.DisplayMode.BUBBLES);
                }
                return;
            case 16:
                ((ZenteRiaFragment) this.y).scrollView.i(130);
                return;
            case 17:
                DrugsNotRenewedFragment drugsNotRenewedFragment = (DrugsNotRenewedFragment) this.y;
                // The second step is posted to the scroll view, so it runs in a later message
                // rather than inside this one.
                drugsNotRenewedFragment.scrollView.post(new i_2(drugsNotRenewedFragment, 20));
                return;
            case 18:
                ((RequestFromDoctorFragment) this.y).scrollView.i(130);
                return;
            case 19:
                SelectDoctorFragment.refreshSelection((SelectDoctorFragment) this.y);
                return;
            case 20:
                RequestFilesFragment requestFilesFragment = (RequestFilesFragment) this.y;
                FileListView fileListView = requestFilesFragment.fileListView;
                if (fileListView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fileListView");
                    throw null;
                }
                // The list is scrolled into view before its last child receives the accessibility
                // events.
                requestFilesFragment.scrollToView(fileListView);
                ViewGroup viewGroup = requestFilesFragment.fileListView;
                if (viewGroup == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fileListView");
                    throw null;
                }
                // The last child is looked up at count minus one, so an empty list gives index -1.
                View lastChild = ViewGroups.childAt(viewGroup, viewGroup.getChildCount() - 1);
                lastChild.sendAccessibilityEvent(8);
                lastChild.sendAccessibilityEvent(8);
                return;
            case 21:
                ReferralDetailsFragment referralDetailsFragment = (ReferralDetailsFragment) this.y;
                ViewGroup viewGroup2 = referralDetailsFragment.treatmentCodesList;
                if (viewGroup2 != null) {
                    ViewGroups.childAt(viewGroup2, viewGroup2.getChildCount() - 1).sendAccessibilityEvent(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("treatmentCodesList");
                    throw null;
                }
            case 22:
                SplashActivity splashActivity = (SplashActivity) this.y;
                ((FrameLayout) splashActivity.findViewById(2131362260)).announceForAccessibility(splashActivity.getString(2132019277));
                return;
            case 23:
                ((ObligationRequestFragment) this.y).scrollView.setImportantForAccessibility(1);
                return;
            case 24:
                ((CreateEditRefundRequestFragment) this.y).contentView.setImportantForAccessibility(1);
                return;
            case 25:
                TextInputDialogFragment textInputDialogFragment = (TextInputDialogFragment) this.y;
                View view = textInputDialogFragment.closeButton;
                if (view != null) {
                    view.setImportantForAccessibility(1);
                    return;
                }
                return;
            case 26:
                TextView textView = (TextView) this.y;
                // The announcement uses the text as it is when this runs, not when it was posted.
                textView.announceForAccessibility(textView.getText());
                return;
            case 27:
                LabSdkCompareAppBarLayout labSdkCompareAppBarLayout = (LabSdkCompareAppBarLayout) this.y;
                // The toolbar height is the name text's bottom plus 25 px. For example, a bottom
                // of 180 gives 205.
                int height = labSdkCompareAppBarLayout.testNameText.getBottom() + 25;
                ViewGroup.LayoutParams layoutParams = labSdkCompareAppBarLayout.compareToolbar.getLayoutParams();
                layoutParams.height = height;
                labSdkCompareAppBarLayout.compareToolbar.setLayoutParams(layoutParams);
                labSdkCompareAppBarLayout.compareToolbar.requestLayout();
                // initialY is recorded before the offset listener is attached, so the value is
                // already in place when the listener is added.
                labSdkCompareAppBarLayout.initialY = labSdkCompareAppBarLayout.testInfoContainer.getY();
                labSdkCompareAppBarLayout.a((appBarLayout, offset) -> LabSdkCompareAppBarLayout.onOffsetChanged(labSdkCompareAppBarLayout, appBarLayout, offset));
                return;
            default:
                View favView = (View) this.y;
                // This restores full scale and zero elevation over 150 ms. The animation starts
                // without an explicit start() call.
                favView.animate().scaleX(1.0f).scaleY(1.0f).translationZ(0.0f).setDuration(150L);
                return;
        }
    }
}
