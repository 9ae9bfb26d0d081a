/*
 * Click listener for a MessageDialog whose behaviour is picked by an integer set at construction.
 * Types 0 to 3 only dismiss, each inside a ClickTrace enter/exit pair whose exit sits in finally.
 * Type 4 passes the dialog and view to AppointmentSummaryFragment.onDialogButtonClicked. Type 5
 * runs the primary listener and then dismisses. All other values run the secondary listener and
 * dismiss only if none is set.
 */
package app.clicklisteners;

import android.view.View;

import com.renletix.obnetec.ui.appointmentsmvvm.summary.view.AppointmentSummaryFragment;

import app.dialog.MessageDialog;

import kotlin.Unit;

import okhttp.tracing.ClickTrace;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int type;
    public final MessageDialog fragment;

    public DialogDismissClickListener(MessageDialog messageDialog, int type) {
        this.type = type;
        this.fragment = messageDialog;
    }

    // The type selects which dialog action this listener performs
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ClickTrace.onClickEnter(view);
                try {
                    this.fragment.dismiss();
                } finally {
                    ClickTrace.onClickExit();
                }
                return;
            case 1:
                ClickTrace.onClickEnter(view);
                try {
                    this.fragment.dismiss();
                } finally {
                    ClickTrace.onClickExit();
                }
                return;
            case 2:
                ClickTrace.onClickEnter(view);
                try {
                    this.fragment.dismiss();
                } finally {
                    ClickTrace.onClickExit();
                }
                return;
            case 3:
                ClickTrace.onClickEnter(view);
                try {
                    this.fragment.dismiss();
                } finally {
                    ClickTrace.onClickExit();
                }
                return;
            case 4:
                // Unlike the other branches, no ClickTrace enter or exit is added here, and this
                // branch itself neither traces nor dismisses.
                AppointmentSummaryFragment.onDialogButtonClicked(this.fragment, view);
                return;
            case 5:
                ClickTrace.onClickEnter(view);
                try {
                    // The dialog is dismissed after the primary listener returns, whether or not
                    // one is set; if the listener throws, dismiss is skipped but onClickExit still
                    // runs.
                    View.OnClickListener listener = this.fragment.primaryClickListener;
                    if (listener != null) {
                        listener.onClick(view);
                    }
                    this.fragment.dismiss();
                } finally {
                    ClickTrace.onClickExit();
                }
                return;
            // Reached for every type outside 0 to 5, including negative values, so a caller
            // passing 6 or -1 gets the secondary-listener behaviour.
            default:
                ClickTrace.onClickEnter(view);
                try {
                    View.OnClickListener listener = this.fragment.secondaryClickListener;
                    Unit result;
                    if (listener != null) {
                        listener.onClick(view);
                        result = Unit.INSTANCE;
                    } else {
                        result = null;
                    }
                    // Dismisses only when no listener handled the click
                    if (result == null) {
                        this.fragment.dismiss();
                    }
                } finally {
                    ClickTrace.onClickExit();
                }
                return;
        }
    }
}
