/*
 * Click listener for a MessageDialog whose action is picked by an integer set at construction.
 * Each branch is bracketed by ClickTrace.onClickEnter and onClickExit, with the exit in finally.
 * Types 0 to 3, and all values above 5 or below 0, dismiss the dialog. Type 4 forwards the click
 * to the dialog's link listener and never dismisses. Type 5 logs a fixed event through BiLogger
 * before dismissing.
 */
package app.clicklisteners;

import android.view.View;

import app.landevex.BiLogger;

import app.dialog.MessageDialog;

import okhttp.tracing.ClickTrace;

public final class FilesDismissClickListener implements View.OnClickListener {
    public final int type;
    public final MessageDialog fragment;

    public FilesDismissClickListener(MessageDialog messageDialog, int type) {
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
                ClickTrace.onClickEnter(view);
                try {
                    // The dialog stays open in this branch whether or not a link listener is set;
                    // with none set, the click does nothing beyond the trace calls.
                    View.OnClickListener listener = this.fragment.linkClickListener;
                    if (listener != null) {
                        listener.onClick(view);
                    }
                } finally {
                    ClickTrace.onClickExit();
                }
                return;
            case 5:
                ClickTrace.onClickEnter(view);
                try {
                    // The event is logged before dismiss, so it is recorded even if dismissing
                    // throws.
                    BiLogger.logEvent("2268:1556:7970:1828:1611");
                    this.fragment.dismiss();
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
