/*
 * Builds and shows a non-cancelable, non-full-screen MessageDialog from an ApprovalErrorType. The
 * type supplies string resource ids for the title, body and secondary button, plus an optional
 * icon. The dialog is stored in popupDialog before it is shown, and the secondary button's click
 * listener is chosen by the type's ordinal.
 */
package app.office.popup;

import android.content.Context;
import android.view.View;

import appointment.ApprovalErrorType;

import com.google.android.material.textfield.c_2;
import com.google.android.material.textfield.j_2;

import app.dialog.MessageDialog;
import app.dialog.MessageDialogFactory;

import app.ui4.ClickHandler;

import kotlin.jvm.internal.Intrinsics;

public final class OfficePopupPresenter {
    public MessageDialog popupDialog;

    public final void show2(Context context, ApprovalErrorType approvalErrorType) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(approvalErrorType, "officePopupsData");
        new MessageDialogFactory();
        int titleRes = approvalErrorType.titleRes;
        int bodyRes = approvalErrorType.messageRes;
        Number iconRes = approvalErrorType.iconRes;
        int buttonTextRes = approvalErrorType.buttonRes;
        MessageDialog.Builder builder = new MessageDialog.Builder(context);
        builder.title = builder.context.getString(titleRes);
        builder.body = builder.context.getString(bodyRes);
        builder.setSecondaryButtonText(buttonTextRes);
        builder.fullScreen = false;
        builder.cancelable = false;
        // iconRes is a nullable Number; when it is null the dialog gets no icon.
        if (iconRes != null) {
            builder.setIcon(iconRes.intValue());
        }
        this.popupDialog = builder.build();
        int ordinal = approvalErrorType.ordinal();
        // Ordinal 0 or 1 gets c_2(this, 6), ordinal 2 gets ClickHandler(this, 6), and any other
        // ordinal gets j_2(this, 10). For example, ordinal 3 selects j_2.
        View.OnClickListener listener = ordinal != 0 && ordinal != 1
                ? ordinal != 2 ? new j_2(this, 10) : new ClickHandler(this, 6)
                : new c_2(this, 6);
        // popupDialog was assigned just above, so getPopupDialog returns it here without throwing.
        getPopupDialog().secondaryClickListener = listener;
        getPopupDialog().show();
    }

    /**
     * Before show2 has run, this calls Intrinsics.throwUninitializedPropertyAccessException and then throws a NullPointerException.
     */
    public final MessageDialog getPopupDialog() {
        MessageDialog messageDialog = this.popupDialog;
        if (messageDialog != null) {
            return messageDialog;
        }
        Intrinsics.throwUninitializedPropertyAccessException("popupDialog");
        throw null;
    }
}
