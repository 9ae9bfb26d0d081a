/*
 * Takes the maximum number of files, shows it in the screen title and stores it as the selection
 * presenter's maxItems.
 */
package app.lanrirex;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import kotlin.jvm.internal.Intrinsics;
import app.member.selection.SelectionPresenterImpl;

import java.util.Arrays;

public final class TitleObserver implements Observer<Integer> {

    public final AppointmentFilesFragment fragment;

    public TitleObserver(AppointmentFilesFragment appointmentFilesFragment) {
        this.fragment = appointmentFilesFragment;
    }

    @Override
    public final void onChanged(Integer num) {
        AppointmentFilesFragment appointmentFilesFragment = this.fragment;
        // A null count throws here, before anything changes.
        Intrinsics.checkNotNullExpressionValue(num, "it");
        int intValue = num.intValue();
        TextView textView = appointmentFilesFragment.titleTextView;
        if (textView != null) {
            String string = appointmentFilesFragment.getString(R.string.adding_file_fragment_title);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.adding_file_fragment_title)");
            // The number is passed as a String, so the title resource needs a string placeholder
            // such as %s; a %d placeholder would throw IllegalFormatConversionException. For 5 the
            // argument is "5".
            String format = String.format(string, Arrays.copyOf(new Object[]{String.valueOf(intValue)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            textView.setText(format);
            SelectionPresenterImpl selectionPresenterImpl = appointmentFilesFragment.lanriRexPresenter;
            if (selectionPresenterImpl != null) {
                // This is set only after the title text, so if the presenter is unset the title
                // has already changed when the exception is thrown.
                selectionPresenterImpl.maxItems = intValue;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("lanriRexPresenter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("textViewTitle");
            throw null;
        }
    }
}
