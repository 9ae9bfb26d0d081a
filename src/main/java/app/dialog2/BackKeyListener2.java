/*
 * Handles key events for one of two error dialogs, chosen by kind. Kind 0 treats the dialog as an
 * ErrorDialogFragment and forwards a released back key to its listener. Any other kind treats it
 * as a SelectDoctorErrorDialogFragment and posts a close or no-forms event on the owning
 * fragment's view model. Both branches return true, so every key event is consumed by this
 * listener.
 */
package app.dialog2;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.selectdoctor.DoctorSelectViewModel;
import app.ui.dialog2.BaseDialogFragment;

import com.renletix.obnetec.ui.rensarel.selectdoctor.views.OptionSelectListenerAdapter;
import com.renletix.obnetec.ui.rensarel.selectdoctor.views.SelectDoctorErrorDialogFragment;
import com.renletix.obnetec.ui.rensarel.selectdoctor.views.SelectDoctorFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BackKeyListener2 implements DialogInterface.OnKeyListener {
    /**
     * Selects the branch in onKey: 0 expects an ErrorDialogFragment and any other value a
     * SelectDoctorErrorDialogFragment. If this does not match the dialog's real type, the cast
     * fails with ClassCastException on the first key event.
     */
    public final int kind;

    public final BaseDialogFragment dialog;

    public BackKeyListener2(BaseDialogFragment dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        switch (kind) {
            case 0: {
                ErrorDialogFragment errorDialog = (ErrorDialogFragment)dialog;
                ErrorDialogFragment.Factory factory = ErrorDialogFragment.Factory;
                Intrinsics.checkNotNullParameter(errorDialog, "this$0");
                Intrinsics.checkNotNullParameter(event, "event");
                // back key released
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    ErrorDialogFragment.Listener listener = errorDialog.listener;
                    if (listener != null) {
                        listener.onBackPressed();
                    }
                }
                // Returns true even for keys other than a released back key, so back on key-down
                // and all other keys are swallowed as well.
                return true;
            }
            default: {
                SelectDoctorErrorDialogFragment errorDialog2 = (SelectDoctorErrorDialogFragment) dialog;
                SelectDoctorErrorDialogFragment.Companion companion = SelectDoctorErrorDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(errorDialog2, "this$0");
                Intrinsics.checkNotNullParameter(event, "event");
                // back key released
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    SelectDoctorErrorDialogFragment.DialogActionListener listener = errorDialog2.listener;
                    if (listener != null) {
                        // The listener is cast to OptionSelectListenerAdapter, so any other
                        // DialogActionListener implementation throws ClassCastException here.
                        OptionSelectListenerAdapter adapter = (OptionSelectListenerAdapter) listener;
                        SelectDoctorFragment selectDoctorFragment = adapter.fragment;
                        DoctorSelectViewModel viewModel = selectDoctorFragment.selectDoctorViewModel;
                        // Flow type 12 closes the screen through closeEvent; any other flow posts
                        // noFormsEvent instead, both with a null payload.
                        if (selectDoctorFragment.activityViewModel.flowType == 12) {
                            viewModel.closeEvent.setValue(null);
                        } else {
                            viewModel.noFormsEvent.setValue(null);
                        }
                    }
                }
                return true;
            }
        }
    }
}
