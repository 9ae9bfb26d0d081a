/*
 * Builds and shows the underage warning dialog each time the event fires. The dialog has an
 * attention icon, a title, body text and one acknowledge button whose listener is an
 * UnderageDialogCallback for the same fragment. The window background is made transparent, and a
 * show listener bound to the fragment is attached before the dialog is shown.
 */
package app.zaldaro.lannerex;

import app.lannerex.LanneRexAvailabilityFragment;

import android.app.Dialog;
import android.view.Window;

import androidx.lifecycle.Observer;

import app.appointments.future.DialogShowListener;

import com.renletix.obnetec.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class UnderageDialogObserver implements Observer {

    public final LanneRexAvailabilityFragment fragment;

    public UnderageDialogObserver(LanneRexAvailabilityFragment zaldaRoFragment) {
        this.fragment = zaldaRoFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Void it = (Void) obj;
        LanneRexAvailabilityFragment zaldaRoFragment = this.fragment;
        Objects.requireNonNull(zaldaRoFragment);
        DialogButton.Builder builder = new DialogButton.Builder(R.string.got_it_thanks);
        // The listener is set on the builder before create, so the built button carries it.
        builder.listener = new UnderageDialogCallback(zaldaRoFragment);
        DialogButton create = builder.create();
        String string = zaldaRoFragment.getString(R.string.obnetec_red_underage_popup_body_text);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.macca…underage_popup_body_text)");
        // requireActivity throws IllegalStateException if the fragment is not attached, so the
        // dialog never gets a null host.
        CustomDialog.Builder builder2 = new CustomDialog.Builder(zaldaRoFragment.requireActivity());
        builder2.iconResId = R.drawable.dialog_attention;
        builder2.title = zaldaRoFragment.getString(R.string.macabi_red_underage_popup_title_text);
        builder2.message = string;
        // The only button goes into the negative slot.
        builder2.negativeButton = create;
        Dialog customDialog = new CustomDialog(builder2);
        Window window = customDialog.getWindow();
        if (window != null) {
            // Replaces the window's default background with transparent, so only the dialog's own
            // content is drawn.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        customDialog.setOnShowListener(new DialogShowListener(zaldaRoFragment, 5));
        customDialog.show();
    }
}
