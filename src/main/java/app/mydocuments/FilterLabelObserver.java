/*
 * Keeps the filter label and its accessibility description in step with the current appointment
 * filter. The label text is written first. The description is then built from that text, so the
 * two always match. If either view field is still null, it throws an uninitialized property
 * exception naming that field.
 */
package app.mydocuments;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;

import java.util.Arrays;

import app.filter.AppointmentFilter;
import kotlin.jvm.internal.Intrinsics;

public final class FilterLabelObserver implements Observer<AppointmentFilter> {
    public final MyDocumentsFragment fragment;

    public FilterLabelObserver(MyDocumentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(AppointmentFilter appointmentFilter) {
        AppointmentFilter it = appointmentFilter;
        MyDocumentsFragment myDocumentsFragment = this.fragment;
        // A null filter fails here, before any view is touched.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        TextView textView = myDocumentsFragment.filterTimeTextView;
        if (textView != null) {
            textView.setText(myDocumentsFragment.getFilterLabel(it));
            // If filterView is null, the label text has already been updated when the exception
            // below is thrown.
            View view = myDocumentsFragment.filterView;
            if (view != null) {
                String string = myDocumentsFragment.getString(R.string.my_documents_tab_filter_by);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.my_documents_tab_filter_by)");
                TextView textView2 = myDocumentsFragment.filterTimeTextView;
                if (textView2 != null) {
                    // Reads the label back from the view, so the description uses the text just
                    // shown. A template with one %s gets that text in place of the %s.
                    String format = String.format(string, Arrays.copyOf(new Object[]{textView2.getText().toString()}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    view.setContentDescription(format);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("filterTimeTextView");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("filterView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("filterTimeTextView");
        throw null;
    }
}
