/*
 * Click listener for a MessageDialog whose action is fixed by an integer chosen at construction.
 * Each branch runs between ClickTrace.onClickEnter and ClickTrace.onClickExit, with the exit in a
 * finally block so the trace is closed even when the dialog call throws. Types 0, 1 and 2, and
 * every value other than 3 (negatives included), just dismiss the dialog. Type 3 hands the click
 * to the dialog's neutral listener.
 */
package app.clicklisteners;

import android.view.View;

import app.dialog.MessageDialog;

import kotlin.Unit;

import okhttp.tracing.ClickTrace;

public final class CameraDismissClickListener implements View.OnClickListener {
    public final int type;
    public final MessageDialog fragment;

    public CameraDismissClickListener(MessageDialog messageDialog, int type) {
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
                    // The listener is read from the dialog at click time, not at construction, so
                    // one set on the dialog after this object was built is still used.
                    View.OnClickListener listener = this.fragment.neutralClickListener;
                    Unit result;
                    if (listener != null) {
                        listener.onClick(view);
                        // The value is only a marker and is read nowhere else; if the listener
                        // throws, the marker is never checked and the finally block still calls
                        // onClickExit.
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
            default:
                ClickTrace.onClickEnter(view);
                try {
                    this.fragment.dismiss();
                } finally {
                    ClickTrace.onClickExit();
                }
                return;
        }
    }
}
