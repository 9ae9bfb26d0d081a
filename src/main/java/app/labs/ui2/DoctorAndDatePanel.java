/*
 * Action panel that fills two text views from a lab result: the test date as given, and the doctor
 * name wrapped in a prefix format string. The views are looked up once in the constructor.
 * setDataAndListeners only sets text and attaches no listeners, and onRetry does nothing.
 */
package app.labs.ui2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.labresults3.LabResultActions;

import app.labs.ui.ActionLabResultView;

import com.obnetec.labssdk.R;
import com.obnetec.labssdk.config.LabsSdkConfig;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;

import org.jetbrains.annotations.NotNull;

@SuppressLint("ViewConstructor")
public final class DoctorAndDatePanel extends ActionLabResultView {

    public final TextView dateView;
    public final TextView doctorNameView;


    public DoctorAndDatePanel(@NotNull Context context,
                              @NotNull LabResultActions listener, LabsSdkConfig config) {
        super(context, listener, config);

        this.dateView = (TextView) this.findViewById(R.id.tvActionPanelDate);
        this.doctorNameView = (TextView) this.findViewById(R.id.tvDoctorName);
    }

    @Override
    public void setDataAndListeners(@NotNull LabsSdkLabResultUIData data) {
        TextView textView = this.dateView;
        CharSequence value = data.getTestDate();
        boolean isEmpty;
        // A null or zero-length date counts as empty, and the view is then set to an empty string,
        // so text from an earlier result does not stay on screen.
        if (value != null && value.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        value = isEmpty ? "" : data.getTestDate();
        textView.setText(value);
        textView = this.doctorNameView;
        value = data.getDoctorName();
        if (value != null && value.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        String text;
        // An empty or null doctor name skips formatting entirely and shows nothing rather than the
        // prefix alone.
        if (isEmpty) {
            text = "";
        } else {
            // The doctor name is the only format argument, so the prefix resource is expected to
            // carry one placeholder for it.
            String format = getContext().getString(R.string.labs_sdk_refer_doctor_prefix);
            Object[] args = new Object[]{data.getDoctorName()};
            text = String.format(format, args);
        }

        textView.setText(text);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.labs_sdk_action_panel_doctor_and_date;
    }

    @Override
    public final void onRetry() {
    }

}
