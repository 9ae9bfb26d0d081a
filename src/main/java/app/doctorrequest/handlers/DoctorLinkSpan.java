package app.doctorrequest.handlers;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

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
        DialogButton.Builder buttonBuilder = new DialogButton.Builder(2132018688);
        // The positive button uses type 1, so it takes RequestDialogHandler's default branch and
        // only sends the analytics event.
        buttonBuilder.listener = new RequestDialogHandler( fragment , 1);
        DialogButton buildDialogButton = new DialogButton(buttonBuilder);
        DialogButton.Builder buttonBuilder2 = new DialogButton.Builder(2132018120);
        // The negative button uses type 2, so it sends analytics, starts the obligation request
        // screen and finishes the current one.
        buttonBuilder2.listener = new RequestConfirmHandler(fragment,2);
        DialogButton buildDialogButton2 = new DialogButton(buttonBuilder2);
        CustomDialog.Builder messageResId = new CustomDialog.Builder(fragment.requireActivity());
        messageResId.iconResId = 2131231115;
        messageResId.setTitle(2132019839);
        messageResId.setMessage(2132017333);
        messageResId.positiveButton = buildDialogButton;
        messageResId.negativeButton = buildDialogButton2;
        CustomDialog create = new CustomDialog(messageResId);
        create.setOnShowListener(new DialogShowListener(fragment , 1));
        create.show();

    }
    @Override
    public final void updateDrawState(TextPaint paint) {
        // Super is not called, so besides dropping the underline, the span also skips
        // ClickableSpan's default link colour.
        paint.setUnderlineText(false);
    }
}
