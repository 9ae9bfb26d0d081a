/*
 * One click-listener class serves several unrelated screens. The type code picks a branch, and
 * target, argument and extra carry that branch's owner and data, which are cast back to the
 * expected types at click time. Types 0, 1 and 2 wrap their work in click-trace enter and exit
 * calls, calling exit both on normal return and when an error is thrown. Every other type goes
 * straight to the visit-summary adapter without tracing.
 */
package app.appointments.future;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import app.common2.PackageUtils;
import app.dialog.MessageDialog;
import app.documents.list.DocumentAdapter;
import app.documents3.MyDocumentEntity;
import app.pelritix.PelriTixViewModel;
import com.renletix.obnetec.ui.pelritix.views.PelriTixFragment;
import kotlin.jvm.internal.Intrinsics;
import okhttp.tracing.ClickTrace;
import visitsummary.VisitSummaryListChildEntity;
import visitsummary2.VisitSummaryAdapter;

// Shared click listener; type selects which owner handles the click
public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Any value other than 0, 1 or 2 falls through to the
     * visit-summary branch.
     */
    public final int type;
    /**
     * The three payload slots have no fixed type. A wrong combination for the chosen type fails
     * with ClassCastException only when the view is clicked.
     */
    public final Object target;
    public final Object argument;
    public final Object extra;

    public ButtonClickListener(Object target, Object argument, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // Type 0 takes the fragment, a phone number string and the message dialog, and
                // forwards all three to the fragment's static selection handler.
                SubsidiaryFutureAppointmentsFragment fragment = (SubsidiaryFutureAppointmentsFragment) this.target;
                String phoneNumber = (String) this.argument;
                MessageDialog dialog = (MessageDialog) this.extra;
                ClickTrace.onClickEnter(view);
                try {
                    SubsidiaryFutureAppointmentsFragment.onSubsidiarySelected(fragment, phoneNumber, dialog);
                    ClickTrace.onClickExit();
                    return;
                } catch (Throwable e) {
                    // Exit is called on this path too, so each trace enter is matched even when
                    // the handler throws. The error is then rethrown unchanged.
                    ClickTrace.onClickExit();
                    throw e;
                }
            }
            case 1: {
                DocumentAdapter adapter = (DocumentAdapter) this.target;
                MyDocumentEntity entity = (MyDocumentEntity) this.extra;
                String action = (String) this.argument;
                ClickTrace.onClickEnter(view);
                try {
                    // The this$0 and $entity labels only name the values in the null-check
                    // exception message.
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    Intrinsics.checkNotNullParameter(entity, "$entity");
                    adapter.itemClickListener.onDocumentAction(entity, action);
                    ClickTrace.onClickExit();
                    return;
                } catch (Throwable e) {
                    ClickTrace.onClickExit();
                    throw e;
                }
            }
            case 2: {
                PelriTixFragment fragment = (PelriTixFragment) this.target;
                Context activity = (Activity) this.argument;
                MessageDialog dialog = (MessageDialog) this.extra;
                ClickTrace.onClickEnter(view);
                try {
                    PelriTixViewModel viewModel = fragment.viewModel;
                    PackageManager packageManager = activity.getPackageManager();
                    // Type 2 posts a null value to the retry event if the named package is
                    // installed, and to the cancel event otherwise. The dialog is dismissed in
                    // both cases.
                    if (PackageUtils.isPackageInstalled("com.obnetec_tivi", packageManager)) {
                        viewModel.retryEvent.setValue(null);
                    } else {
                        viewModel.cancelEvent.setValue(null);
                    }
                    dialog.dismiss();
                    ClickTrace.onClickExit();
                    return;
                } catch (Throwable e) {
                    ClickTrace.onClickExit();
                    throw e;
                }
            }
            default:
                // No tracing here. The adapter's static handler receives the item type, the child
                // entity and the clicked view.
                VisitSummaryAdapter.onActionButtonClick(
                        (VisitSummaryAdapter) this.target,
                        (VisitSummaryAdapter.ItemType) this.argument,
                        (VisitSummaryListChildEntity) this.extra,
                        view
                );
                return;
        }
    }

    /**
     * Convenience constructor that fixes type 1. Note that the action string goes in argument and
     * the entity in extra.
     */
    public ButtonClickListener(DocumentAdapter adapter, MyDocumentEntity entity, String action) {
        this.type = 1;
        this.target = adapter;
        this.extra = entity;
        this.argument = action;
    }
}
