/*
 * Footer frame that inflates its layout, wires the open-file button to a ViewClickListener that
 * carries this view and the code 12, and gives that button an accessibility label. The
 * LabResultActions listener is stored before inflation and exposed through getListener, so code
 * that holds this view can reach it.
 */
package app.labs.ui2;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import app.labresults3.LabResultActions;

import app.medicinerequest.ViewClickListener;

import accessibility.AccessibilityUtils;

import com.obnetec.labssdk.R;

public final class FooterCovidView extends FrameLayout {
    public static final int DEFAULT_VALUE = 0;

    public final static int DEFAULT_INT = 0;
    public final LabResultActions listener;

    public FooterCovidView(Context context, LabResultActions listener) {
        super(context);
        this.listener = listener;
        inflate(context, R.layout.labs_sdk_footer_covid, this);
        // The button is cast to Button but kept as a View, which is all the click and
        // accessibility calls below need.
        View button = (Button) this.findViewById(R.id.bOpenTestResultFile);
        button.setOnClickListener(new ViewClickListener(this, 12));
        String fileString = this.getContext().getResources().getString(R.string.labs_sdk_accessibility_general_action_open_file);
        AccessibilityUtils.Companion.setAccessibilityText(button, fileString);
    }

    public final LabResultActions getListener() {
        return this.listener;
    }
}
