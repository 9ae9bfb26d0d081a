/*
 * Turns two LiveData streams of the pin-code view model into UI effects, with the stream chosen by
 * the type given at construction. Type 0 receives dialog tags and shows the matching dialog, and
 * any other type receives a message-counter token and stores it. PinCodeFragment registers one
 * instance of each type on its view lifecycle, so callbacks arrive on the main thread and only
 * while the view exists. Dialogs shown as fragments are looked up by tag first, so a repeated tag
 * does not stack a second copy.
 */
package app.otp.pincode;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.common.AlertDialogHelper;
import app.common2.AppUtils;
import app.ui.dialog.ButtonConfig;
import app.ui.dialog.CustomDialogFragment;
import appointments.visit.ActionRouter;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.login.otp.pincode.view.GeneralErrorDialogFragment;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import java.util.Objects;

public final class PinCodeDialogObserver implements Observer {
    /**
     * Selects the branch in onChanged: PinCodeFragment passes 0 for dialogTag and 1 for
     * messageCounterJwt.
     */
    public final int type;
    public final PinCodeFragment fragment;

    public PinCodeDialogObserver(PinCodeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object p0) {
        switch (this.type) {
            case 0:
                PinCodeFragment pinCodeFragment = this.fragment;
                String str = (String) p0;
                int i11 = PinCodeFragment.ZERO_CODE;
                Objects.requireNonNull(pinCodeFragment);
                // Tags are compared as exact strings, and every branch returns, so one emission
                // shows at most one dialog.
                if (str.equals("DIALOG_TAG_GENERAL_ERROR")) {
                    FragmentManager fragmentManager = pinCodeFragment.getFragmentManager();
                    GeneralErrorDialogFragment generalErrorDialogFragment = (GeneralErrorDialogFragment) fragmentManager.findFragmentByTag("GeneralErrorDialogFragment");
                    // A fragment already registered under this tag means the dialog is already
                    // added, so a repeated emission adds nothing.
                    if (generalErrorDialogFragment == null) {
                        DialogFragment generalErrorDialogFragment2 = new GeneralErrorDialogFragment();
                        // Not cancelable, so a back press or an outside touch does not dismiss it.
                        generalErrorDialogFragment2.setCancelable(false);
                        generalErrorDialogFragment2.show(fragmentManager, "GeneralErrorDialogFragment");
                        return;
                    }
                    return;
                } else if (str.equals("DIALOG_TAG_GENERAL_SMALL_DIALOG_ERROR")) {
                    FragmentActivity activity = pinCodeFragment.getActivity();
                    // Without a host activity there is no context to build the dialog with, so the
                    // tag is dropped and nothing is shown.
                    if (activity != null) {
                        DialogButton.Builder builder = new DialogButton.Builder(R.string.close);
                        builder.listener = new ActionRouter(pinCodeFragment, 8);
                        DialogButton closeButton = new DialogButton(builder);
                        CustomDialog.Builder builder2 = new CustomDialog.Builder(activity);
                        builder2.setTitle(R.string.pin_code_text_2);
                        builder2.setMessage(R.string.pin_code_text_3);
                        builder2.negativeButton = closeButton;
                        builder2.iconResId = R.drawable.ic_pin_code_error_dialog;
                        AlertDialogHelper.show(builder2);
                        return;
                    }
                    return;
                } else if (str.equals("DIALOG_TAG_TOO_MANY")) {
                    FragmentActivity activity2 = pinCodeFragment.getActivity();
                    if (activity2 != null) {
                        DialogButton.Builder builder3 = new DialogButton.Builder(R.string.pin_code_dialog_button);
                        // This button's listener finishes the host activity when pressed, so this
                        // dialog ends the pin-code screen. The same listener type also receives
                        // SMS codes.
                        builder3.listener = new DialogDismissListener(pinCodeFragment);
                        DialogButton closeButton2 = new DialogButton(builder3);
                        CustomDialog.Builder builder4 = new CustomDialog.Builder(activity2);
                        builder4.setTitle(R.string.pin_code_text_5);
                        builder4.setMessage(R.string.pin_code_text_4);
                        builder4.negativeButton = closeButton2;
                        builder4.iconResId = R.drawable.ic_pin_code;
                        AlertDialogHelper.show(builder4);
                        return;
                    }
                    return;
                } else {
                    FragmentManager fragmentManager2 = pinCodeFragment.getFragmentManager();
                    // Any other tag serves both as the fragment-manager tag and as the dialog's
                    // identity, so each distinct tag can be on screen only once.
                    CustomDialogFragment customDialogFragment = (CustomDialogFragment) fragmentManager2.findFragmentByTag(str);
                    if (customDialogFragment == null) {
                        int i12 = 0;
                        int i13 = 0;
                        int i14 = 0;
                        int i15 = 0;
                        // Only these two tags set resources. For any other tag, all four ids stay
                        // 0 and the dialog is built with those zero ids.
                        if (str.equals("DIALOG_TAG_CODE_EXPIRED")) {
                            i12 = R.string.back_to_login_screen;
                            i13 = R.drawable.ic_summary;
                            i14 = R.string.pin_code_text_6;
                            i15 = R.string.pin_code_text_7;
                        } else if (str.equals("DIALOG_TAG_WRONG_CODE_SEVERAL_TIMES")) {
                            i12 = R.string.back_to_login_screen;
                            i13 = R.drawable.ic_summary;
                            i14 = R.string.pin_code_text_8;
                            i15 = R.string.pin_code_text_9;
                        }
                        ButtonConfig.ButtonConfigBuilder buttonConfigBuilder = new ButtonConfig.ButtonConfigBuilder(i12);
                        buttonConfigBuilder.contentDescription = "TODO";
                        ButtonConfig buttonConfig = buttonConfigBuilder.build();
                        // The tag is given to the builder as well as to show, together with the
                        // image, title, body and button ids chosen above.
                        CustomDialogFragment.CustomDialogFragmentBuilder customDialogFragmentBuilder = new CustomDialogFragment.CustomDialogFragmentBuilder(pinCodeFragment.getActivity(), str);
                        customDialogFragmentBuilder.setImageRes(i13);
                        customDialogFragmentBuilder.setMainTitle(i14);
                        customDialogFragmentBuilder.setBlueButton(buttonConfig);
                        customDialogFragmentBuilder.setBody(i15);
                        DialogFragment dialogFragment = customDialogFragmentBuilder.build();
                        // Made non-cancelable, like the general error dialog.
                        dialogFragment.setCancelable(false);
                        dialogFragment.show(fragmentManager2, str);
                        return;
                    }
                    return;
                }
            // Any type other than 0 treats the value as the message-counter token and persists it
            // under a fixed key through AppUtils, with no dialog work.
            default:
                PinCodeFragment pinCodeFragment3 = this.fragment;
                String counterJwt = (String) p0;
                int i17 = PinCodeFragment.ZERO_CODE;
                Objects.requireNonNull(pinCodeFragment3);
                AppUtils.putStoredString("MEMBER_MESSAGE_COUNTER_JWT_KEY", counterJwt);
                return;
        }
    }
}
