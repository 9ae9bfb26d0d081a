/*
 * Runs one of several deferred UI actions against a target object given at construction, with an
 * integer selector choosing the action, as a Runnable. Each case casts the target to the type it
 * expects, so a selector paired with a target of another type fails with ClassCastException only
 * when run() executes. The actions clear login message state, scroll fragments' scroll views,
 * restore accessibility importance, refresh a list, show a login dialog and hide a loader.
 * Instances share nothing and hold only their selector and target.
 */
package androidx.activity;

import addfiles.AddFilesFragment;
import com.renletix.obnetec.R;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import app.login.strong.JuniperAuthPresenter;
import obrilix.ZenteRiaFragment;
import app.common.AlertDialogHelper;
import app.renrelix.WhoJoinFragment;
import app.login.DialogClickAction;
import app.login.DialogConfirmAction;
import app.login.LoginContainerFragment;
import app.login.WeakLoginCallback;
import app.medication.BaseMedicationFragment;
import app.obligation.ui2.ObligationRequestFragment;
import app.common2.DensityUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.renletix.obnetec.ui.custom.filelist.FileListView;
import com.renletix.obnetec.ui.rensarel.requestfromdoctor.RequestFromDoctorFragment;
import com.renletix.obnetec.ui.rensarel.selectdoctor.views.SelectDoctorFragment;
import com.renletix.obnetec.ui.rensarel.views.RensaRelActivity;

import kotlin.jvm.internal.Intrinsics;

public final class e_2 implements Runnable {
    /**
     * Selector fixed at construction. Values 18 to 28 have their own case, and every other value
     * runs the default case.
     */
    public final int x;
    /**
     * Target the selected action works on. Its required type depends on the selector, and it is
     * only read inside run().
     */
    public final Object y;

    /**
     * Arguments arrive as target then selector, the reverse of the field order, so callers must
     * not swap them.
     */
    public e_2(Object target, int selector) {
        this.x = selector;
        this.y = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The selector picks which deferred action runs on the target. Selectors 0 and 2 to 17
        // belonged to library lambdas that only the libraries themselves create.
        switch (this.x) {
            case 18:
                JuniperAuthPresenter juniperAuthPresenter = (JuniperAuthPresenter) this.y;
                // A null callback makes this case do nothing. A non-null one must be a
                // WeakLoginCallback, or the cast throws.
                JuniperAuthPresenter.JuniperCallback listener = juniperAuthPresenter.callback;
                if (listener != null) {
                    // Overwrites the message-counter token preference through the presenter's view
                    // first, then resets the message count to 0.
                    WeakLoginCallback weakLoginCallback = (WeakLoginCallback) listener;
                    ((LoginContainerFragment) weakLoginCallback.presenter.view).saveStringPreference("MEMBER_MESSAGE_COUNTER_JWT_KEY", "");
                    weakLoginCallback.presenter.setMessageCount(0);
                    return;
                }
                return;
            case 19:
                AddFilesFragment addFilesFragment = (AddFilesFragment) this.y;
                NestedScrollView nestedScrollView = addFilesFragment.scrollView;
                // Scrolls the whole view in direction 130. An unset lateinit scrollView instead
                // makes the Kotlin helper throw UninitializedPropertyAccessException, so the throw
                // after it is never reached.
                if (nestedScrollView != null) {
                    nestedScrollView.fullScroll(130);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("scrollView");
                    throw null;
                }
            case 20:
                ((ZenteRiaFragment) this.y).scrollView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                return;
            case 21:
                // The target must be a LinearLayout, even though it is only used through View.
                View layout = (LinearLayout) this.y;
                layout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                return;
            case 22:
                // FileListView is used as a RecyclerView. Invalidating item decorations makes
                // RecyclerView recompute their offsets on its next layout pass.
                RecyclerView fileListView = (FileListView) this.y;
                fileListView.invalidateItemDecorations();
                return;
            case 23:
                RequestFromDoctorFragment requestFromDoctorFragment = (RequestFromDoctorFragment) this.y;
                NestedScrollView nestedScrollView2 = requestFromDoctorFragment.scrollView;
                float targetY = requestFromDoctorFragment.descriptionInput.getY();
                // The scroll target is the input's y plus dpToPx(30.0f), truncated by the int
                // cast. If that call returns 90 and getY() returns 400.5, the sum 490.5 becomes
                // 490.
                nestedScrollView2.smoothScrollTo(0, (int) (DensityUtils.dpToPx(30.0f) + targetY));
                return;
            case 24:
                SelectDoctorFragment.refreshSelection((SelectDoctorFragment) this.y);
                return;
            case 25:
                ((RensaRelActivity) this.y).viewModel.onViewReady();
                return;
            case 26:
                LoginContainerFragment loginContainerFragment = (LoginContainerFragment) this.y;
                // The dialog is built only when requireActivity() is non-null, since that value is also passed
                // to the dialog builder.
                if (loginContainerFragment.requireActivity() != null) {
                    // Builds two buttons bound to this fragment: the positive one uses
                    // DialogConfirmAction with selector 1 and the negative one uses
                    // DialogClickAction with selector 2. Both then go into a CustomDialog builder
                    // with an icon, title and message, and the builder is handed to
                    // AlertDialogHelper.show.
                    DialogButton.Builder builder = new DialogButton.Builder(R.string.activity_dialog_button_2);
                    builder.listener = new DialogConfirmAction(loginContainerFragment, 1);
                    DialogButton dialogButton = new DialogButton(builder);
                    DialogButton.Builder builder2 = new DialogButton.Builder(R.string.activity_dialog_button);
                    builder2.listener = new DialogClickAction(loginContainerFragment, 2);
                    DialogButton dialogButton2 = new DialogButton(builder2);
                    CustomDialog.Builder builder3 = new CustomDialog.Builder(loginContainerFragment.requireActivity());
                    builder3.iconResId = R.drawable.ic_activity;
                    builder3.setTitle(R.string.activity_text);
                    builder3.setMessage(R.string.activity_text_5);
                    builder3.positiveButton = dialogButton;
                    builder3.negativeButton = dialogButton2;
                    AlertDialogHelper.show(builder3);
                    return;
                }
                return;
            case 27:
                ((BaseMedicationFragment) this.y).listener.hideLoader();
                return;
            case 28:
                ((WhoJoinFragment) this.y).binding.scrollView.fullScroll(130);
                return;
            default:
                // This case is reached for any selector outside 18 to 28, so such a selector needs
                // an ObligationRequestFragment target. Its phone container must be initialised
                // before it can be scrolled into view.
                ObligationRequestFragment requestFilesFragment = (ObligationRequestFragment) this.y;
                ViewGroup phoneContainer = requestFilesFragment.phoneContainer;
                if (phoneContainer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("phoneContainer");
                    throw null;
                }
                requestFilesFragment.scrollToView(phoneContainer);
                return;
        }
    }
}
