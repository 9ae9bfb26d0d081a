/*
 * Shows a full-screen, untitled error dialog whose two buttons behave the same: either one
 * notifies the host through GeneralErrorDialogFragmentListener and then closes the dialog. The
 * host is captured in onAttach and must implement that listener, or attaching fails with a
 * ClassCastException.
 */
package com.renletix.obnetec.ui.login.otp.pincode.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.renletix.obnetec.R;

import kotlin.jvm.internal.Intrinsics;

import okhttp.tracing.ClickTrace;

@Deprecated
public class GeneralErrorDialogFragment extends DialogFragment implements View.OnClickListener {

    public GeneralErrorDialogFragmentListener listener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A wrong host fails at attach time, with a message naming its class, for example
        // "PinCodeActivity must implement GeneralErrorDialogFragmentListener".
        if (context instanceof GeneralErrorDialogFragmentListener) {
            listener = (GeneralErrorDialogFragmentListener) context;
        } else {
            String simpleName = context.getClass().getSimpleName();
            throw new ClassCastException(Intrinsics.stringPlus(simpleName, " must implement GeneralErrorDialogFragmentListener"));
        }
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be removed before the dialog's content is set, so it happens
        // before inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.fragment_general_error_dialog, container, false);
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        view.findViewById(R.id.positiveButton).setOnClickListener(this);
        view.findViewById(R.id.negativeButton).setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // Enter and exit are paired through finally, so the exit call still runs if the listener
        // throws.
        ClickTrace.onClickEnter(v);
        try {
            switch (v.getId()) {
                case R.id.positiveButton:
                case R.id.negativeButton:
                    // The listener is told before dismiss; clicks on any other view id do nothing.
                    listener.onDialogDismissed();
                    dismiss();
                    break;
            }
        } finally {
            ClickTrace.onClickExit();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        // The dialog or its window can be null, for example when the fragment is not shown as a
        // dialog; the styling is then skipped.
        if (dialog != null && dialog.getWindow() != null) {
            if (requireActivity() != null) {
                Window window = getDialog().getWindow();
                // Removes dimming, sets a solid background and stretches the window to fill the
                // screen in both directions.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setBackgroundDrawableResource(R.color.dialog_background);
                getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }
        }
    }

    public interface GeneralErrorDialogFragmentListener {
        void onDialogDismissed();
    }
}
