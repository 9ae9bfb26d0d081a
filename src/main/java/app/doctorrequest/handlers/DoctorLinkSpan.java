/*
 * Clickable text span that opens a confirmation dialog on the request-from-doctor screen. On click
 * it builds two DialogButtons, gives each a handler bound to the fragment, and shows a
 * CustomDialog with an icon, title, and a warning that changes are lost on exit. The positive
 * button runs RequestDialogHandler with type 1, and the negative button runs RequestConfirmHandler
 * with type 2. Both types take their handler's default branch.
 */
package app.doctorrequest.handlers;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.rensarel.requestfromdoctor.RequestFromDoctorFragment;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class DoctorLinkSpan extends ClickableSpan {
    public final RequestFromDoctorFragment fragment;

    public DoctorLinkSpan(RequestFromDoctorFragment f) {
        this.fragment = f;
    }
    @Override
    public final void onClick(View view) {
        RequestFromDoctorFragment fragment = this.fragment;
        int defaultValue = RequestFromDoctorFragment.DEFAULT_VALUE;
        DialogButton.Builder buttonBuilder = new DialogButton.Builder(R.string.doctor_link_span_dialog_button_2);
        // Type 1 reaches RequestDialogHandler's default branch, which only sends analytics and
        // leaves the screen open.
        buttonBuilder.listener = new RequestDialogHandler( fragment , 1);
        DialogButton buildDialogButton = new DialogButton(buttonBuilder);
        DialogButton.Builder buttonBuilder2 = new DialogButton.Builder(R.string.doctor_link_span_dialog_button);
        // Type 2 reaches RequestConfirmHandler's default branch, which sends analytics, opens
        // ObligationRequestActivityV2 and finishes the current activity.
        buttonBuilder2.listener = new RequestConfirmHandler(fragment,2);
        DialogButton buildDialogButton2 = new DialogButton(buttonBuilder2);
        // requireActivity throws if the fragment is not attached, so this span must only be
        // clickable while the fragment is shown.
        CustomDialog.Builder messageResId = new CustomDialog.Builder(fragment.requireActivity());
        messageResId.iconResId = R.drawable.ic_summary_options_number;
        messageResId.setTitle(R.string.doctor_link_span_text);
        messageResId.setMessage(R.string.after_exiting_screen_changes_will_be_lost);
        messageResId.positiveButton = buildDialogButton;
        messageResId.negativeButton = buildDialogButton2;
        CustomDialog create = new CustomDialog(messageResId);
        create.setOnShowListener(new DialogShowListener(fragment , 1));
        create.show();

    }
    @Override
    public final void updateDrawState(TextPaint paint) {
        paint.setUnderlineText(false);
    }
}
