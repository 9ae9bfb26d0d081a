package app.obligations.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import com.renletix.obnetec.ui.obligations.view.ObligationRequestEditActivityV2;

import accessibility.AccessibilityUtils;
import app.doctorrequest.handlers.ViewClickListener;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import model.ObligationDialogData;
import ui.components.ButtonConfig;
import com.renletix.obnetec.R;

/**
 * Opens an alert dialog for each ObligationDialogData, then moves accessibility focus to the text
 * view with id text_view_12. The dialog shows the data's message and one button. The button is
 * styled from buttonStyle and handled by ViewClickListener with the activity and code 22. When
 * titleResId is present, it is passed to setColor before the dialog is shown.
 */
public final class ToolbarMessageObserver implements Observer<ObligationDialogData> {
    public final ObligationRequestEditActivityV2 activity;

    public ToolbarMessageObserver(ObligationRequestEditActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(ObligationDialogData obligationDialogData) {
        AppCompatActivity obligationActivity = activity;
        // A null emission throws before any dialog is built.
        Intrinsics.checkNotNullExpressionValue(obligationDialogData, "it");
        ObligationRequestEditActivityV2.Companion companion = ObligationRequestEditActivityV2.Companion;
        ViewClickListener viewClickListener = new ViewClickListener(obligationActivity, 22);
        // Branches on the enum's position, not its names. Ordinal 0 gives a secondary button, 1 a
        // primary one, and any other ordinal throws NoWhenBranchMatchedException. Adding or
        // reordering constants in the style enum changes this mapping.
        int ordinal = obligationDialogData.buttonStyle.ordinal();
        ButtonConfig buttonConfig;
        if (ordinal != 0) {
            if (ordinal == 1) {
                buttonConfig = ButtonConfig.ofPrimary(viewClickListener);
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else {
            buttonConfig = ButtonConfig.ofSecondary(viewClickListener);
        }
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(obligationActivity, obligationDialogData.message);
        dialogBuilder.buttonConfig = buttonConfig;
        Integer titleResId = obligationDialogData.titleResId;
        // The value is a colour (the member's, or the neutral card title colour), as the other
        // toolbar observers hand it to setColor. Without one, only the message is set.
        if (titleResId != null) {
            dialogBuilder.setColor(titleResId);
        }
        // The dialog is shown before focus moves, so the focus call runs after show returns.
        dialogBuilder.show();
        View viewById = obligationActivity.findViewById(R.id.text_view_12);
        // findViewById returns null when the layout has no such id, and this check then throws
        // with its message.
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(R.id.tv_toolbarMainTitle)");
        // The cast throws ClassCastException if the view found is not a TextView.
        AccessibilityUtils.focusTitle((TextView) viewById);
    }
}
