/*
 * Shows an error dialog naming the files that failed, from a pair of a show flag and a list of
 * zero-based file indices. The message joins resource strings with one-based, zero-padded file
 * numbers, and closing the dialog clears the document selection and the deleted-document list.
 */
package addfiles;

import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.Observer;

import java.util.List;
import java.util.Objects;

import app.dialog.MessageDialogFactory;
import com.renletix.obnetec.R;

public final class TryAgainObserver implements Observer<kotlin.Pair<Boolean, List<Integer>>> {
    public final AddFilesFragment fragment;

    public TryAgainObserver(AddFilesFragment addFilesFragment) {
        fragment = addFilesFragment;
    }

    @Override
    public final void onChanged(kotlin.Pair<Boolean, List<Integer>> eventPair) {
        AddFilesFragment fragment = this.fragment;
        boolean show = eventPair.getFirst().booleanValue();
        List<Integer> list = eventPair.getSecond();
        AddFilesFragment.Companion companion = AddFilesFragment.Companion;
        Objects.requireNonNull(fragment);
        // Nothing is shown when the flag is false, the fragment has no context or the list is
        // null; an empty list still shows the dialog with only the opening text.
        if (show && fragment.getContext() != null && list != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(fragment.getString(R.string.an_error_occured_at));
            for (Integer num : list) {
                int index = num.intValue();
                sb.append(" ");
                int fileNumber = index + 1;
                // Numbers below 10 are shown with a leading zero.
                Object fileLabel = fileNumber >= 10 ? Integer.valueOf(fileNumber) : "0" + fileNumber;
                // The joining word goes before every entry whose value does not first occur at
                // position 0; with [0, 11] the text is the opening string, " ", try-again text, "
                // 01", then " ", the joining word, try-again text, " 12".
                if (list.indexOf(Integer.valueOf(index)) != 0) {
                    sb.append(fragment.getString(R.string.and));
                }
                sb.append(fragment.getString(R.string.try_again_text));
                sb.append(" ");
                sb.append(fileLabel);
            }
            String string = sb.toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "sb.toString()");
            String string2 = fragment.getString(R.string.try_again_text_2);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.try_again_offer)");
            MessageDialogFactory messageDialogFactory = new MessageDialogFactory();
            Context context = fragment.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            Integer icon = R.drawable.ic_summary_options_number;
            String string3 = fragment.getString(R.string.try_again_something_went_wrong_on_request_300);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.offic\u2026vice_return_to_add_files)");
            Dialog dialog = messageDialogFactory.createSimpleDialog(context, string, string2, icon, string3, false);
            // ClearDismissListener type 2 resets docsSelectionState to false with an empty list
            // and clears deletedDocs.
            dialog.setOnDismissListener(new ClearDismissListener(fragment, 2));
            dialog.show();
        }
    }
}
