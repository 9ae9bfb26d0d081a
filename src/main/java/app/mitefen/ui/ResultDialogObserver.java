/*
 * Observes ToolbarEntity emissions on the refund topic selection screen and shows an alert dialog
 * for each one. The entity's button type picks a secondary or primary button; both styles share
 * one click listener bound to the activity. The entity's title becomes the dialog title, and its
 * underline colour, when present, is passed to setColor.
 */
package app.mitefen.ui;

import androidx.lifecycle.Observer;

import app.medicinerequest.ViewClickListener;

import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import com.renletix.obnetec.ui.userrequests.refund.topicselection.view.RefundRequestTopicSelectionActivity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import app.addfiles.model.ToolbarEntity;

import ui.components.ButtonConfig;

public final class ResultDialogObserver implements Observer {
    public final RefundRequestTopicSelectionActivity activity;

    public ResultDialogObserver(RefundRequestTopicSelectionActivity refundRequestTopicSelectionActivity) {
        this.activity = refundRequestTopicSelectionActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ToolbarEntity toolbarState = (ToolbarEntity) obj;
        RefundRequestTopicSelectionActivity refundRequestTopicSelectionActivity = this.activity;
        Intrinsics.checkNotNullExpressionValue(toolbarState, "it");
        ViewClickListener viewClickListener = new ViewClickListener(refundRequestTopicSelectionActivity, 4);
        ButtonConfig buttonConfig;
        // Dispatch is on the enum ordinal: 0 gives a secondary button and 1 a primary one. Any
        // later constant throws NoWhenBranchMatchedException, so adding a button type needs a new
        // branch here.
        int i = toolbarState.buttonType.ordinal();
        if (i == 0) {
            buttonConfig = ButtonConfig.ofSecondary(viewClickListener);
        } else if (i == 1) {
            buttonConfig = ButtonConfig.ofPrimary(viewClickListener);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(refundRequestTopicSelectionActivity, toolbarState.title);
        // The button config and colour are set on the builder before show(), so the dialog is
        // shown with them.
        alertDialogBuilder.buttonConfig = buttonConfig;
        Integer memberColor = toolbarState.underlineColor;
        // The member's colour, applied only when present.
        if (memberColor != null) {
            alertDialogBuilder.setColor(memberColor);
        }
        alertDialogBuilder.show();
    }
}
