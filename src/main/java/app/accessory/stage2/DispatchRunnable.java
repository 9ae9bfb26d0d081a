/*
 * Packs ten unrelated deferred UI actions for different screens into one Runnable, chosen by the
 * kind value given with the target at construction. run casts target to the class that kind
 * expects, so a mismatched pair throws ClassCastException, and a kind outside 0 to 9 does nothing.
 * Most actions move input focus, accessibility focus or scroll position, so they must run on the
 * main thread while the target's views exist. Views read from the target's fields throw a Kotlin
 * uninitialized-property exception when the target has not bound them yet.
 */
package app.accessory.stage2;

import android.app.Dialog;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import app.medicinerequest.MedicineApprovalRequestFragment;
import app.obligation2.ResultsFragment;
import app.ralteno.RalteNoFragment;
import app.ui.dialogs.DisclaimerDialogFragment;
import com.renletix.obnetec.ui.pelritix.views.PelriTixFragment;
import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsFragment;
import com.renletix.obnetec.ui.userrequests.obligation.ObligationRequestFragment;
import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestFragment;
import doctordetails.DoctorRequestDetailsFragment;
import singleselect.SingleSelectionBottomSheet;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable implements Runnable {
    // Selects which action this instance runs.
    public final int kind;
    /**
     * Object the action works on; its class must match kind, e.g. kind 4 needs an
     * UpdatePersonalDetailsFragment and kind 9 a DisclaimerDialogFragment.
     */
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
        if (i == 0) {
            SingleSelectionBottomSheet singleSelectionBottomSheet = (SingleSelectionBottomSheet) this.target;
            ValtaTroStage2Fragment.Companion companion = ValtaTroStage2Fragment.Companion;
            // Each checkNotNullParameter throws before any view is touched if the target is null,
            // naming the captured value in the message.
            Intrinsics.checkNotNullParameter(singleSelectionBottomSheet, "$it");
            singleSelectionBottomSheet.dismiss();
        } else if (i == 1) {
            RalteNoFragment ralteNoFragment = (RalteNoFragment) this.target;
            Intrinsics.checkNotNullParameter(ralteNoFragment, "this$0");
            View typePlaceTitle = ralteNoFragment.typePlaceTitle;
            if (typePlaceTitle == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textViewTypePlaceTitle");
                throw null;
            }
            // This announces the title to accessibility services.
            typePlaceTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        } else if (i == 2) {
            ResultsFragment resultsFragment = (ResultsFragment) this.target;
            ResultsFragment.Companion companion3 = ResultsFragment.Companion;
            Intrinsics.checkNotNullParameter(resultsFragment, "this$0");
            // Input focus goes to the title first, and only then is the list opened to
            // accessibility services.
            View titleView = resultsFragment.titleView;
            if (titleView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textViewTitle");
                throw null;
            }
            titleView.requestFocus();
            View recyclerView = resultsFragment.recyclerView;
            if (recyclerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            }
            // This is set only after the title has requested
            // focus.
            recyclerView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        } else if (i == 3) {
            // Delegates to the static doLoadUrl helper, passing the interface object as its
            // argument.
            PelriTixFragment.PelriTixJavaScriptInterface.doLoadUrl((PelriTixFragment.PelriTixJavaScriptInterface) this.target);
        } else if (i == 4) {
            ((UpdatePersonalDetailsFragment) this.target).scrollView.fullScroll(130);
        } else if (i == 5) {
            ((MedicineApprovalRequestFragment) this.target).scrollView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        } else if (i == 6) {
            ((ObligationRequestFragment) this.target).scrollView.fullScroll(130);
        } else if (i == 7) {
            CreateEditRefundRequestFragment createEditRefundRequestFragment = (CreateEditRefundRequestFragment) this.target;
            // getY gives the edit text's top in its parent's coordinates as a float, cast down to
            // whole pixels, e.g. 412.7 becomes 412, so the scroll goes to that vertical offset.
            createEditRefundRequestFragment.scrollView.smoothScrollTo(0, (int) createEditRefundRequestFragment.editText.getY());
        } else if (i == 8) {
            ((DoctorRequestDetailsFragment) this.target).setProgressVisible(false);
        } else if (i == 9) {
            DisclaimerDialogFragment disclaimerDialogFragment = (DisclaimerDialogFragment) this.target;
            Intrinsics.checkNotNullParameter(disclaimerDialogFragment, "this$0");
            Dialog dialog = disclaimerDialogFragment.getDialog();
            // The header is focused only when the dialog is missing or nothing in it holds focus,
            // so a field the user already focused is left alone.
            if ((dialog != null ? dialog.getCurrentFocus() : null) == null) {
                View headerText = disclaimerDialogFragment.headerTextView;
                if (headerText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textViewHeader");
                    throw null;
                }
                headerText.requestFocus();
                // The field is read and checked again before the event, so both steps fail the
                // same way if it is unbound.
                headerText = disclaimerDialogFragment.headerTextView;
                if (headerText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textViewHeader");
                    throw null;
                }
                // After input focus, this event moves accessibility focus to the header as well,
                // so a screen reader starts there.
                headerText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
            }
        }
    }
}
