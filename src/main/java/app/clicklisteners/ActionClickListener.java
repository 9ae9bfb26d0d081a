/*
 * Routes clicks from many screens through one OnClickListener class. The constructor stores a
 * receiver, an argument and a kind number. onClick switches on kind, casts receiver and argument
 * to the types that branch expects, and calls into them. Kinds 0 to 19 each have a branch, and any
 * other value falls to the lab-result branch. Every branch except kind 2 wraps its work between
 * ClickTrace.enter and ClickTrace.exit. Several dialog-backed branches start a permission request
 * or a tracking call and then dismiss the dialog.
 */
package app.clicklisteners;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.CallbackRouter;
import com.renletix.obnetec.R;
import ui.brirera.BrireRaFragment;
import items.BubbleItem;
import bubbles.Bubble;
import app.bubbles.adapters.BubbleEditAdapter;
import app.bubbles.adapters.DraggableBubbleAdapter;
import app.dispatch2.CallbackDispatcher;
import com.renletix.obnetec.ui.appointments.files.view.AppointmentFilesActivity;
import com.renletix.obnetec.ui.appointmentsmvvm.ObnetecAppointmentActivityMvvm;
import com.renletix.obnetec.ui.appointmentsmvvm.galsalin.views.GalsalinAppointmentsActivity;
import com.renletix.obnetec.ui.flutter.switch_it.filters.FlutterBelvoLorFiltersActivity;
import com.renletix.obnetec.ui.navigation.exceptions.ui.PermissionRejectedException;
import com.renletix.obnetec.ui.termsofuse.view.TermsOfUseFragment;
import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsActivity;
import com.renletix.obnetec.ui.vaccinations.view.VaccinationsActivity;
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData;
import app.common2.AppUtils;
import app.common2.PermissionRejection;
import app.common2.PermissionsManager;
import app.dialog2.DermaWebViewFragment;
import app.dialog.MessageDialog;
import attachments.Attachment;
import model.DocumentEntry;
import ui.documents.DocumentViewHolder;
import app.errordialog.ErrorDialogAction;
import app.alsaza.viewmodel.AlsaZaViewModel;
import ui.attachments.FileListAdapter;
import ui.attachments.FileListEntity;
import app.mainactivity.listeners.MainActivityPresenterBinder;
import info.ui.InfoFragment;
import refundterms.RefundTermsViewModel;
import app.labs.ui2.FavoriteLabResultPanel;
import app.labs.ui.ActionLabResultView;
import app.landevex.BiLogger;
import galrito.GalsalinDialogViewModel;
import app.redslider.EntryClickListener;
import app.redslider.RedSliderAdapter;
import app.redslider2.RedSliderEntry;
import toolbar.ToolbarEntity;
import okhttp.tracing.ClickTrace;
import app.appointments.ui.CalendarPermissionCallback;
import app.appointments.ui.FutureAppointmentFragment;
import app.visibility.ItemVisibilityAdapter;
import app.appointments.visittype.VisitTypeAdapter;
import visittype.model.VisitTypeUiEntity;
import app.wellness.WellnessFragment;

/* Shared click listener for several screens; {@code kind} selects which handler runs. */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Values 0 to 19 each select one handler, and every other
     * value, negative ones included, reaches the default lab-result branch.
     */
    public final int kind;
    /**
     * The screen, adapter, view holder or panel the chosen branch acts on. Its runtime type must
     * match the cast for that kind, otherwise onClick throws ClassCastException before any tracing
     * starts.
     */
    public final Object receiver;
    /**
     * Per-kind data, such as a MessageDialog to dismiss, a list entity, a URL string or a view
     * holder. Like receiver, it is cast at click time, so a mismatched pair fails only when the
     * view is clicked.
     */
    public final Object argument;

    /**
     * Each branch that opens a trace with ClickTrace.enter closes it on both paths: after the work
     * on normal return, and in the catch before rethrowing. A failing callback still leaves the
     * trace balanced, and its exception reaches the caller unchanged.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    // Asks for the camera permission through the activity's permission delegate,
                    // with a CallbackDispatcher built from the activity and 16 receiving the
                    // outcome. The dialog is dismissed only after the request is issued, so if
                    // askForPermission throws, the dialog stays open.
                    AlvizoActivity activity = (AlvizoActivity) this.receiver;
                    AppCompatDialog dialog = (MessageDialog) this.argument;
                    ClickTrace.enter(view);
                    try {
                        activity.permissionDelegate.askForPermission(new CallbackDispatcher(activity, 16), Manifest.permission.CAMERA);
                        dialog.dismiss();
                        ClickTrace.exit();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.exit();
                        throw e;
                    }
                }
            case 1:
                {
                    // Same camera flow as kind 0, but for the appointment files screen. It goes
                    // through that activity's PermissionsManager and a CallbackRouter constructed
                    // with the activity and 16.
                    AppointmentFilesActivity activity = (AppointmentFilesActivity) this.receiver;
                    AppCompatDialog dialog = (MessageDialog) this.argument;
                    AppointmentFilesActivity.Companion companion = AppointmentFilesActivity.Companion;
                    ClickTrace.enter(view);
                    try {
                        PermissionsManager permissionsManager = activity.permissionsManager;
                        permissionsManager.askForPermission(new CallbackRouter(activity, 16), Manifest.permission.CAMERA);
                        dialog.dismiss();
                        ClickTrace.exit();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.exit();
                        throw e;
                    }
                }
            case 2:
                // Hands the whole click, view included, to a static method of the appointment
                // activity. No ClickTrace calls are made here, so any tracing and dialog handling
                // happen inside that method.
                ObnetecAppointmentActivityMvvm.onPopupButtonClick((ObnetecAppointmentActivityMvvm) this.receiver, (MessageDialog) this.argument, view);
                return;
            case 3:
                {
                    // Requests the write and read calendar permissions together in one call. A
                    // CalendarPermissionCallback holding the fragment receives the result, and the
                    // dialog is dismissed after the request is issued.
                    FutureAppointmentFragment fragment = (FutureAppointmentFragment) this.receiver;
                    AppCompatDialog dialog = (MessageDialog) this.argument;
                    int i = FutureAppointmentFragment.DEFAULT_VALUE;
                    ClickTrace.enter(view);
                    try {
                        fragment.permissionHelper.requestPermissions(new CalendarPermissionCallback(fragment), Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
                        dialog.dismiss();
                        ClickTrace.exit();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.exit();
                        throw e;
                    }
                }
            case 4:
                {
                    GalsalinAppointmentsActivity activity = (GalsalinAppointmentsActivity) this.receiver;
                    AppCompatDialog dialog = (MessageDialog) this.argument;
                    int i = GalsalinAppointmentsActivity.DEFAULT_FLAGS;
                    ClickTrace.enter(view);
                    try {
                        GalsalinDialogViewModel viewModel = activity.viewModel;
                        // The tracking id depends on eligibilityMode: when it is false the first
                        // id is sent, and when it is true the second. Either way it is sent before
                        // the dialog state changes.
                        viewModel.trackLink(!viewModel.eligibilityMode ? "1671:2487:5456:1828:1611" : "1671:2488:5456:1828:1611");
                        // Posts FINISH to dialogState so its observers can react. The dialog is
                        // dismissed only after that.
                        viewModel.dialogState.setValue(GalsalinDialogViewModel.DialogState.FINISH);
                        dialog.dismiss();
                        ClickTrace.exit();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.exit();
                        throw e;
                    }
                }
            case 5:
                {
                    VisitTypeAdapter adapter = (VisitTypeAdapter) this.receiver;
                    VisitTypeUiEntity entity = (VisitTypeUiEntity) this.argument;
                    ClickTrace.enter(view);
                    try {
                        // The adapter's listener can be null, in which case the click is traced
                        // but ignored. Otherwise only the entity's code is passed on, not the
                        // whole entity.
                        VisitTypeAdapter.VisitTypeClickListener listener = adapter.clickListener;
                        if (listener != null) {
                            listener.onCodeSelected(entity.code);
                        }
                        ClickTrace.exit();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.exit();
                        throw e;
                    }
                }
            case 6:
                {
                    ItemVisibilityAdapter adapter = (ItemVisibilityAdapter) this.receiver;
                    Bubble bubbleEditScreenItem = (Bubble) this.argument;
                    ClickTrace.enter(view);
                    try {
                        // Sends only the bubble's id to the adapter's toggle listener, which the
                        // adapter must have set before any click.
                        adapter.toggleListener.onMessage(bubbleEditScreenItem.id);
                        ClickTrace.exit();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.exit();
                        throw e;
                    }
                }
            case 7:
                {
                    BubbleEditAdapter adapter = (BubbleEditAdapter) this.receiver;
                    BubbleItem bubbleItem = (BubbleItem) this.argument;
                    int i = BubbleEditAdapter.DEFAULT_VIEW_TYPE;
                    ClickTrace.enter(view);
                    // Assumes the adapter's listener is a MainActivityPresenterBinder and reaches
                    // through it to the main activity's view model. Any other listener type throws
                    // ClassCastException inside the try, so the trace is still closed.
                    try {
                        ((MainActivityPresenterBinder) adapter.adapterListener).activity.mainViewModel.handleBubbleClick(bubbleItem);
                        ClickTrace.exit();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.exit();
                        throw e;
                    }
                }
            case 8:
                {
                    DraggableBubbleAdapter adapter = (DraggableBubbleAdapter) this.receiver;
                    RecyclerView.ViewHolder holder = (DraggableBubbleAdapter.DraggableBubbleViewHolder) this.argument;
                    int i = DraggableBubbleAdapter.DEFAULT_VIEW_TYPE;
                    ClickTrace.enter(view);
                    try {
                        // The position is read from the holder at click time, so it reflects moves
                        // since binding. RecyclerView returns NO_POSITION (-1) when the holder has
                        // no current position, and that value is passed on as is.
                        adapter.adapterListener.setSelectedPosition(holder.getAdapterPosition());
                        ClickTrace.exit();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.exit();
                        throw e;
                    }
                }
            case 9:
                {
                    BrireRaFragment fragment = (BrireRaFragment) this.receiver;
                    MessageDialog dialog = (MessageDialog) this.argument;
                    BrireRaFragment.Companion companion = BrireRaFragment.Companion;
                    ClickTrace.enter(view);
                    try {
                        // Gives the dialog to the fragment's confirm handler; this branch itself
                        // dismisses nothing.
                        fragment.confirmDialog(dialog);
                        ClickTrace.exit();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.exit();
                        throw e;
                    }
                }
            case 10:
                {
                    RecyclerView.ViewHolder holder = (DocumentViewHolder) this.receiver;
                    Attachment docEntry = (DocumentEntry) this.argument;
                    int i = DocumentViewHolder.MAX_CHARACTERS;
                    ClickTrace.enter(view);
                    try {
                        // Tag the item view with the entry before passing the click on to it
                        holder.itemView.setTag(R.layout.item_doc_loader, docEntry.name);
                        // Uses the dispatcher tag id as both key and value. Both setTag keys are
                        // resource ids, as View.setTag(int, Object) requires. The tags are set
                        // before performClick so that the item view's own listener can read them.
                        holder.itemView.setTag(R.id.callback_dispatcher_tag, Integer.valueOf(R.id.callback_dispatcher_tag));
                        // performClick runs the item view's own OnClickListener synchronously. If
                        // that listener throws, the error passes through this branch's catch.
                        holder.itemView.performClick();
                        ClickTrace.exit();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.exit();
                        throw e;
                    }
                }
            case 11:
                {
                    FileListAdapter adapter = (FileListAdapter) this.receiver;
                    FileListEntity entity = (FileListEntity) this.argument;
                    ClickTrace.enter(view);
                    try {
                        // Remove clicks go to onRemove with the entity's id, and the
                        // listener is not null-checked.
                        adapter.listener.onRemove(entity.id);
                        ClickTrace.exit();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.exit();
                        throw e;
                    }
                }
            case 12:
                {
                    DermaWebViewFragment fragment = (DermaWebViewFragment) this.receiver;
                    MessageDialog dialog = (MessageDialog) this.argument;
                    DermaWebViewFragment.Companion companion = DermaWebViewFragment.Companion;
                    ClickTrace.enter(view);
                    try {
                        // The fragment receives the dialog and handles acceptance of its
                        // permission prompt; this branch does not dismiss it.
                        fragment.onPermissionDialogAccepted(dialog);
                        ClickTrace.exit();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.exit();
                        throw e;
                    }
                }
            case 13:
                {
                    FlutterBelvoLorFiltersActivity activity = (FlutterBelvoLorFiltersActivity) this.receiver;
                    AppCompatDialog dialog = (MessageDialog) this.argument;
                    FlutterBelvoLorFiltersActivity.Launcher launcher = FlutterBelvoLorFiltersActivity.Launcher;
                    ClickTrace.enter(view);
                    try {
                        // Sends a fixed screen-tracking id through the activity's view model, then
                        // dismisses the dialog.
                        activity.getViewModel().trackScreen("1671:7813:7812:7814:1611");
                        dialog.dismiss();
                        ClickTrace.exit();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.exit();
                        throw e;
                    }
                }
            case 14:
                {
                    RedSliderAdapter adapter = (RedSliderAdapter) this.receiver;
                    RedSliderEntry redSliderEntry = (RedSliderEntry) this.argument;
                    int i = RedSliderAdapter.DEFAULT_TYPE;
                    ClickTrace.enter(view);
                    try {
                        EntryClickListener listener = adapter.listener;
                        // As with the visit-type adapter, a null listener means the click is
                        // traced and then dropped. Otherwise the whole entry is passed, not just
                        // an id.
                        if (listener != null) {
                            listener.onEntryClick(redSliderEntry);
                        }
                        ClickTrace.exit();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.exit();
                        throw e;
                    }
                }
            case 15:
                {
                    TermsOfUseFragment fragment = (TermsOfUseFragment) this.receiver;
                    String url = (String) this.argument;
                    int i = TermsOfUseFragment.DEFAULT_ARG;
                    ClickTrace.enter(view);
                    try {
                        // Only one fixed address triggers the BI event, matched with exact
                        // String.equals. Any difference in case, query or fragment skips the log
                        // but still opens the URL. url must be non-null, or equals throws
                        // NullPointerException.
                        if (url.equals("https://www.healthportal.example/175-he/Portal.aspx#showData_124265")) {
                            BiLogger.logEvent("2384:2492:4489:1611");
                        }
                        // Opens the URL with an implicit ACTION_VIEW intent. If no installed app
                        // can handle it, startActivity throws ActivityNotFoundException, which is
                        // rethrown after the trace closes.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        fragment.startActivity(intent);
                        ClickTrace.exit();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.exit();
                        throw e;
                    }
                }
            case 16:
                {
                    UpdatePersonalDetailsActivity activity = (UpdatePersonalDetailsActivity) this.receiver;
                    AppCompatDialog dialog = (MessageDialog) this.argument;
                    int i = UpdatePersonalDetailsActivity.REQUEST_CODE_DEFAULT;
                    ClickTrace.enter(view);
                    try {
                        AlsaZaViewModel viewModel = activity.viewModel;
                        // Reports a gallery-permission rejection through the view model's error
                        // handling with a dismiss-only action, then closes this dialog. No
                        // permission is requested here.
                        PermissionRejection rejection = PermissionRejection.GALLERY_PERMISSION_REJECTED;
                        viewModel.handleError(new PermissionRejectedException(rejection), ErrorDialogAction.DISMISS_ONLY);
                        dialog.dismiss();
                        ClickTrace.exit();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.exit();
                        throw e;
                    }
                }
            case 17:
                {
                    InfoFragment fragment = (InfoFragment) this.receiver;
                    String actionButtonClickLogId = (String) this.argument;
                    InfoFragment.Companion companion = InfoFragment.Companion;
                    ClickTrace.enter(view);
                    try {
                        RefundTermsViewModel viewModel = fragment.viewModel;
                        // When the view model is null, neither the log event nor the terms display
                        // happens. Otherwise the given log id is sent first and showTerms is set
                        // to true.
                        if (viewModel != null) {
                            BiLogger.logEvent(actionButtonClickLogId);
                            viewModel.showTerms.setValue(Boolean.TRUE);
                        }
                        ClickTrace.exit();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.exit();
                        throw e;
                    }
                }
            case 18:
                {
                    VaccinationsActivity activity = (VaccinationsActivity) this.receiver;
                    ToolbarEntity toolbarEntity = (ToolbarEntity) this.argument;
                    int i = VaccinationsActivity.DEFAULT_VALUE;
                    ClickTrace.enter(view);
                    try {
                        // Only the toolbar entity's button type reaches the view model, which
                        // decides what the button does.
                        activity.getViewModel().onButtonClicked(toolbarEntity.buttonType);
                        ClickTrace.exit();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.exit();
                        throw e;
                    }
                }
            case 19:
                {
                    Fragment fragment = (WellnessFragment) this.receiver;
                    String wellnessTabLink = (String) this.argument;
                    WellnessFragment.Companion companion = WellnessFragment.Companion;
                    ClickTrace.enter(view);
                    try {
                        // Fragment.getContext returns null while the fragment is not attached to a
                        // host, and that null would be passed to AppUtils.openUrl as is.
                        AppUtils.openUrl(fragment.getContext(), wellnessTabLink);
                        ClickTrace.exit();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.exit();
                        throw e;
                    }
                }
            default:
                {
                    // Reached for every kind other than 0 to 19. The receiver must be a
                    // FavoriteLabResultPanel, and its listener's onDetailsClick gets the whole
                    // lab-result data object.
                    ActionLabResultView panel = (FavoriteLabResultPanel) this.receiver;
                    LabsSdkLabResultUIData data = (LabsSdkLabResultUIData) this.argument;
                    int i = FavoriteLabResultPanel.DEFAULT_VIEW_TYPE;
                    ClickTrace.enter(view);
                    try {
                        panel.getListener().onDetailsClick(data);
                        ClickTrace.exit();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.exit();
                        throw e;
                    }
                }
        }
    }

    /**
     * Arguments come in the order receiver, argument, kind. The fields are final, so each listener
     * instance keeps one branch and one pair of objects for its whole life.
     */
    public ActionClickListener(Object receiver, Object argument, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }
}
