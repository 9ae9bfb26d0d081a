/*
 * Observes a stream of strings and, for each one, builds a message dialog through
 * MessageDialogFactory and shows it from the hosting fragment's activity. The emitted string is
 * formatted into the first text. Before the dialog is shown, three listeners are attached: a
 * ButtonClickListener on the fragment, the string and the dialog for the secondary button, a
 * FilesDismissClickListener on the dialog for the neutral button, and a DialogShowListener on the
 * fragment.
 */
package app.appointments.future;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.clicklisteners.FilesDismissClickListener;
import app.dialog.MessageDialog;
import app.dialog.MessageDialogFactory;
import com.renletix.obnetec.R;

public final class CancelDialogObserver implements Observer<String>
{
    public final SubsidiaryFutureAppointmentsFragment fragment;

    public CancelDialogObserver(SubsidiaryFutureAppointmentsFragment subsidiaryFutureAppointmentsFragment) {
        this.fragment = subsidiaryFutureAppointmentsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(String str) {
        String str2 = str;
        final SubsidiaryFutureAppointmentsFragment fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str2, "it");
        SubsidiaryFutureAppointmentsFragment.Companion companion = SubsidiaryFutureAppointmentsFragment.Companion;
        // When requireActivity() returns null, nothing is built or shown and the emission is dropped.
        if (fragment.requireActivity() != null) {
            // The emitted string is the format argument of cancel_text_2, and the result is the
            // first text passed to buildDialog, ahead of cancel_text.
            String string = fragment.getString(R.string.cancel_text_2, str2);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(\n             \u2026sidiaryName\n            )");
            String string2 = fragment.getString(R.string.cancel_text);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.futur\u2026ry_cancel_popup_subtitle)");
            // The cancel and continue_key labels are the last two strings passed to buildDialog,
            // after the drawable.
            String string3 = fragment.getString(R.string.cancel);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.cancel)");
            String string4 = fragment.getString(R.string.continue_key);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.continue_key)");
            MessageDialogFactory messageDialogFactory = new MessageDialogFactory();
            FragmentActivity requireActivity = fragment.requireActivity();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            final MessageDialog buildDialog = MessageDialogFactory.buildDialog(messageDialogFactory, requireActivity, string, string2, R.drawable.ic_cancel_build_dialog, string3, string4);
            // The listeners are assigned after buildDialog and before show(), so all of them are
            // in place when the dialog appears. ButtonClickListener gets the emitted string and
            // the dialog itself along with the fragment.
            buildDialog.secondaryClickListener = new ButtonClickListener(fragment, str2, buildDialog, 0);
            buildDialog.neutralClickListener = new FilesDismissClickListener(buildDialog, 2);
            buildDialog.setOnShowListener(new DialogShowListener(fragment, 0));
            // Each emission builds and shows a new dialog, and this observer keeps no reference to
            // it.
            buildDialog.show();
        }
    }
}
