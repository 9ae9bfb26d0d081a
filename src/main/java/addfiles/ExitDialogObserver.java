/*
 * Asks for confirmation before leaving: on true it builds a message dialog with a title, subtitle,
 * icon and two button labels, wires a secondary-click handler and a dismiss reset, and shows it.
 * False does nothing.
 */
package addfiles;

import android.content.Context;

import androidx.lifecycle.Observer;

import java.util.Objects;

import app.ui4.ClickHandler;
import app.dialog.MessageDialog;
import app.dialog.MessageDialogFactory;
import com.renletix.obnetec.R;

public final class ExitDialogObserver implements Observer<Boolean> {
    public final AddFilesFragment fragment;

    public ExitDialogObserver(AddFilesFragment addFilesFragment) {
        fragment = addFilesFragment;
    }

    @Override
    public final void onChanged(Boolean value) {
        AddFilesFragment fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "it");
        boolean show = value.booleanValue();
        AddFilesFragment.Companion companion = AddFilesFragment.Companion;
        Objects.requireNonNull(fragment);
        if (show) {
            // Every text is read with getString, which needs the fragment to be attached;
            // requireContext below also throws IllegalStateException when it is not.
            String string = fragment.getString(R.string.exit_text_2);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.has_changes_dialog_title)");
            String string2 = fragment.getString(R.string.exit_text);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.has_changes_dialog_sub_title)");
            MessageDialogFactory messageDialogFactory = new MessageDialogFactory();
            Context context = fragment.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            Integer icon = R.drawable.ic_summary_options_number;
            String string3 = fragment.getString(R.string.doctor_link_span_dialog_button_2);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.no_i_want_to_stay)");
            String string4 = fragment.getString(R.string.exit_text_3);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.i_want_to_leave)");
            // string3 is passed before string4 as the two button labels; only the secondary button
            // gets a handler below.
            MessageDialog messageDialog = MessageDialogFactory.buildDialog(messageDialogFactory, context, string, string2, icon, string3, string4);
            // The secondary button's click goes to ClickHandler with type 5.
            messageDialog.secondaryClickListener = new ClickHandler(fragment, 5);
            // However the dialog closes, DismissListener type 0 then sets docsSelectionState to
            // false with an empty list.
            messageDialog.setOnDismissListener(new DismissListener(fragment, 0));
            messageDialog.show();
        }
    }
}
