/*
 * Runs one of several deferred UI actions against a target object given at construction, with an
 * integer selector choosing the action, as a Runnable. Each case casts the target to its expected
 * type, so a mismatched pair throws ClassCastException only when run() executes. The cases open a
 * camera once its surface is ready, set view-model state, scroll, move accessibility focus to the
 * last list item, make announcements, size an app bar toolbar and reset an animation. One case
 * chains further work by posting a ScreenRunnable to a scroll view. Instances hold only their
 * selector and target.
 */
package androidx.activity;

import com.renletix.obnetec.R;
import obrilix.ZenteRiaFragment;
import androidx.core.view.ViewGroupKt;
import app.ui.dialogs.TextInputDialogFragment;
import galrito.GalsalinDialogViewModel;
import app.obligations.referral.ReferralDetailsFragment;
import app.juniper.ConnectionStrength;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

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
import com.google.android.material.appbar.AppBarLayout;
import com.obnetec.labssdk.ui.compareresults.view.LabSdkCompareAppBarLayout;

import kotlin.jvm.internal.Intrinsics;
import app.common.ScreenRunnable;

public final class h_2 implements Runnable {
    /**
     * Selector chosen at construction. Values 13 to 27 have their own case, and every other value
     * falls through to the default animation.
     */
    public final int x;
    /**
     * Object the action works on, typed per selector and only cast inside run().
     */
    public final Object y;

    /**
     * Takes the target first and the selector second, unlike the field order.
     */
    public h_2(Object target, int selector) {
        this.x = selector;
        this.y = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The selector picks which deferred action runs on the target. Selectors 0 to 8, 10, 11
        // and 12 belonged to library lambdas that only the libraries themselves create.
        switch (this.x) {
            case 13:
                CameraActivity cameraActivity = (CameraActivity) this.y;
                CameraView cameraView = cameraActivity.cameraView;
                // readyToOpen is set whatever the surface state. The camera is only opened here
                // when the surface is already available and no camera exists, so a second run does
                // not open it again.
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
                GalsalinDialogViewModel homeViewModel = (GalsalinDialogViewModel) this.y;
                // STRONG selects the timeline state. Every other level, null included, selects the
                // bubbles state.
                if (homeViewModel.getMemberLevel() == ConnectionStrength.STRONG) {
                    homeViewModel.dialogState.setValue(GalsalinDialogViewModel.DialogState.TIME_LINE);
                } else {
                    homeViewModel.dialogState.setValue(GalsalinDialogViewModel.DialogState.BUBBLES);
                }
                return;
            case 16:
                ((ZenteRiaFragment) this.y).scrollView.fullScroll(130);
                return;
            case 17:
                DrugsNotRenewedFragment drugsNotRenewedFragment = (DrugsNotRenewedFragment) this.y;
                // Posts a ScreenRunnable with selector 20 to the scroll view, so that work runs
                // later on the view's UI thread queue rather than now.
                drugsNotRenewedFragment.scrollView.post(new ScreenRunnable(drugsNotRenewedFragment, 20));
                return;
            case 18:
                ((RequestFromDoctorFragment) this.y).scrollView.fullScroll(130);
                return;
            case 19:
                SelectDoctorFragment.refreshSelection((SelectDoctorFragment) this.y);
                return;
            case 20:
                app.obligation.ui2.ObligationRequestFragment requestFilesFragment = (app.obligation.ui2.ObligationRequestFragment) this.y;
                // The file list is scrolled into view before its last child is looked up. Each
                // read of the lateinit field is checked separately and throws
                // UninitializedPropertyAccessException when unset.
                FileListView fileListView = requestFilesFragment.fileListView;
                if (fileListView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fileListView");
                    throw null;
                }
                requestFilesFragment.scrollToView(fileListView);
                ViewGroup viewGroup = requestFilesFragment.fileListView;
                if (viewGroup == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fileListView");
                    throw null;
                }
                // The last child is at childCount - 1: with three children that is index 2. An
                // empty list gives -1, which makes ViewGroupKt.get throw
                // IndexOutOfBoundsException.
                View lastChild = ViewGroupKt.get(viewGroup, viewGroup.getChildCount() - 1);
                lastChild.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                lastChild.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                return;
            case 21:
                ReferralDetailsFragment referralDetailsFragment = (ReferralDetailsFragment) this.y;
                ViewGroup viewGroup2 = referralDetailsFragment.treatmentCodesList;
                // Sends a focus event from the last treatment code entry. As in the file list
                // case, an empty list throws IndexOutOfBoundsException.
                if (viewGroup2 != null) {
                    ViewGroupKt.get(viewGroup2, viewGroup2.getChildCount() - 1).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("treatmentCodesList");
                    throw null;
                }
            case 22:
                // findViewById must return a FrameLayout for the container, and the announcement
                // text is a string resource read from the activity.
                SplashActivity splashActivity = (SplashActivity) this.y;
                ((FrameLayout) splashActivity.findViewById(R.id.fragment_container)).announceForAccessibility(splashActivity.getString(R.string.activity_text_4));
                return;
            case 23:
                ((ObligationRequestFragment) this.y).scrollView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                return;
            case 24:
                ((CreateEditRefundRequestFragment) this.y).scrollView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                return;
            case 25:
                TextInputDialogFragment textInputDialogFragment = (TextInputDialogFragment) this.y;
                View view = textInputDialogFragment.imageButton;
                // When imageButton is null, this case does nothing.
                if (view != null) {
                    view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                    return;
                }
                return;
            case 26:
                TextView textView = (TextView) this.y;
                // Announces the TextView's text as it is when run() executes, not as it was when
                // the runnable was created.
                textView.announceForAccessibility(textView.getText());
                return;
            case 27:
                LabSdkCompareAppBarLayout labSdkCompareAppBarLayout = (LabSdkCompareAppBarLayout) this.y;
                // The toolbar height is the test name's bottom plus 25 raw pixels, not dp, so a
                // bottom of 180 gives 205.
                int height = labSdkCompareAppBarLayout.testNameText.getBottom() + 25;
                ViewGroup.LayoutParams layoutParams = labSdkCompareAppBarLayout.compareToolbar.getLayoutParams();
                layoutParams.height = height;
                labSdkCompareAppBarLayout.compareToolbar.setLayoutParams(layoutParams);
                // requestLayout after setLayoutParams asks for a new layout pass using the new
                // height.
                labSdkCompareAppBarLayout.compareToolbar.requestLayout();
                // initialY is captured before the offset listener is added, so the handler already
                // has it on its first call. Each run adds one more listener.
                labSdkCompareAppBarLayout.initialY = labSdkCompareAppBarLayout.testInfoContainer.getY();
                labSdkCompareAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, offset) -> LabSdkCompareAppBarLayout.onAppBarOffsetChanged(labSdkCompareAppBarLayout, appBarLayout, offset));
                return;
            default:
                // Reached for selector 9 and any other value without a case. Animates the view
                // back to scale 1 and z translation 0 over 150 ms, and ViewPropertyAnimator starts
                // this without an explicit start().
                View favView = (View) this.y;
                favView.animate().scaleX(1.0f).scaleY(1.0f).translationZ(0.0f).setDuration(150L);
                return;
        }
    }
}
