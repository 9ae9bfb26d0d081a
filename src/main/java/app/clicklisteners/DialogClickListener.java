/*
 * Dispatches view clicks from many screens through one OnClickListener class. The constructor
 * fixes a receiver, an argument and a kind number, and onClick switches on kind, casts the two
 * objects and calls into them. Kinds 0 to 15 each have a branch, and any other value reaches the
 * accounts branch. Kinds 5, 7 and 15 hand the click and view straight to a static screen method.
 * The other branches run between ClickTrace.enter and ClickTrace.exit, closing the trace before
 * rethrowing any exception.
 */
package app.clicklisteners;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.accounts.ui.AccountsAdapter;
import app.appointments.tracking.CalendarLogPaths;
import app.appointments3.AppointmentSetupViewModel;
import app.appointments.approval.AppointmentApprovalFragment;
import items.BottomBubbleItem;
import app.bubbles.adapters.BottomSheetAdapter;
import app.calendar2.CalendarEntity;
import app.dispatch2.CallbackDispatcher;
import com.renletix.obnetec.R;
import com.renletix.obnetec.alvizo.camera.CameraActivity;
import com.renletix.obnetec.ui.appointments.future.view.SubsidiaryFollowupDatesCustomView;
import com.renletix.obnetec.ui.appointmentsmvvm.ObnetecAppointmentActivityMvvm;
import com.renletix.obnetec.ui.appointmentsmvvm.summary.view.AppointmentSummaryFragment;
import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsActivity;
import app.dialog.MessageDialog;
import app.documents.list.FilterAdapter;
import ui.attachments.FileListAdapter;
import ui.attachments.FileListEntity;
import app.documents3.FilterItem;
import app.appointments.future.SubsidiaryFutureAppointmentsFragment;
import appointment.navigation.DoctorNavigationListener;
import appointment.navigation.EvroNoUiData;
import personaldetails.PersonalDetailsAction;
import app.evrono.view.EvroNoAdapter;
import app.timeline.adapter.TimelineAdapter;
import ui.viewholder.BindingViewHolder;
import app.timeline4.TimelineFragment;
import okhttp.tracing.ClickTrace;
import app.visibility.ItemVisibilityAdapter;
import visitsummary2.VisitSummaryAdapter;
import visitsummary.VisitSummaryListChildEntity;
import weblink.WebLinkFragment;

/* Shared click listener for several screens; {@code kind} selects which handler runs. */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Values 0 to 15 each have one, and every other value reaches
     * the default accounts branch.
     */
    public final int kind;
    /**
     * Object the branch acts on. Its type must match that kind's cast, or onClick throws
     * ClassCastException.
     */
    public final Object receiver;
    /**
     * Per-kind data such as a dialog, entity, URL string, view or view holder, cast without a
     * check at click time.
     */
    public final Object argument;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    AlvizoActivity activity = (AlvizoActivity) this.receiver;
                    AppCompatDialog dialog = (MessageDialog) this.argument;
                    ClickTrace.enter(view);
                    try {
                        Intent intent = new Intent();
                        // The MIME type for the pick comes from a string resource. Request code
                        // 100 is what the activity's onActivityResult receives with the chosen
                        // item. The dialog is dismissed after the picker is launched.
                        intent.setType(activity.getString(R.string.gallery_pick_mime_type));
                        intent.setAction(Intent.ACTION_PICK);
                        activity.startActivityForResult(intent, 100);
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
                    CameraActivity activity = (CameraActivity) this.receiver;
                    AppCompatDialog dialog = (MessageDialog) this.argument;
                    int i = CameraActivity.REQUEST_CODE;
                    ClickTrace.enter(view);
                    try {
                        // Same permission pattern as ActionClickListener kind 0, but the
                        // CallbackDispatcher is built with 17 rather than 16.
                        activity.permissionsManager.askForPermission(new CallbackDispatcher(activity, 17), Manifest.permission.CAMERA);
                        dialog.dismiss();
                        ClickTrace.exit();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.exit();
                        throw e;
                    }
                }
            case 2:
                {
                    SubsidiaryFollowupDatesCustomView customView = (SubsidiaryFollowupDatesCustomView) this.receiver;
                    View dateView = (View) this.argument;
                    int i = SubsidiaryFollowupDatesCustomView.DEFAULT_FLAG;
                    ClickTrace.enter(view);
                    try {
                        // The custom view, the date view stored as the argument and the clicked
                        // view all go to the static handler. Unlike the other delegating kinds,
                        // this call runs inside a trace opened here.
                        SubsidiaryFollowupDatesCustomView.onFollowupDateClick(customView, dateView, view);
                        ClickTrace.exit();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.exit();
                        throw e;
                    }
                }
            case 3:
                {
                    SubsidiaryFutureAppointmentsFragment fragment = (SubsidiaryFutureAppointmentsFragment) this.receiver;
                    MessageDialog dialog = (MessageDialog) this.argument;
                    SubsidiaryFutureAppointmentsFragment.Companion companion = SubsidiaryFutureAppointmentsFragment.Companion;
                    ClickTrace.enter(view);
                    try {
                        // Calendar permission handling is left to the companion, which receives
                        // the fragment and the dialog; nothing is dismissed here.
                        companion.onCalendarPermissionsRequested(fragment, dialog);
                        ClickTrace.exit();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.exit();
                        throw e;
                    }
                }
            case 4:
                {
                    ObnetecAppointmentActivityMvvm activity = (ObnetecAppointmentActivityMvvm) this.receiver;
                    AppCompatDialog dialog = (MessageDialog) this.argument;
                    int i = ObnetecAppointmentActivityMvvm.DEFAULT_FLAG;
                    ClickTrace.enter(view);
                    try {
                        AppointmentSetupViewModel viewModel = activity.viewModel;
                        // The cancel event is sent first, then the view model's onClose runs, and
                        // the dialog is dismissed last.
                        viewModel.sendObnetecAppointmentEvent(CalendarLogPaths.CalendarLogEvent.ALTERNATIVE_MEDICINE_POPUP_CANCEL);
                        viewModel.onClose();
                        dialog.dismiss();
                        ClickTrace.exit();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.exit();
                        throw e;
                    }
                }
            case 5:
                // Hands the view and dialog to the fragment's static handler; no tracing or
                // dismissal happens in this branch.
                AppointmentApprovalFragment.onSameFieldContinueClick((AppointmentApprovalFragment) this.receiver, (MessageDialog) this.argument, view);
                return;
            case 6:
                {
                    EvroNoAdapter adapter = (EvroNoAdapter) this.receiver;
                    EvroNoUiData doctor = (EvroNoUiData) this.argument;
                    int i = EvroNoAdapter.DEFAULT_VIEW_TYPE;
                    ClickTrace.enter(view);
                    try {
                        DoctorNavigationListener listener = adapter.listener;
                        // A null listener drops the click. Otherwise only the doctor's unique
                        // identifier is sent.
                        if (listener != null) {
                            listener.onItemSelected(doctor.getUniqueIdentifier());
                        }
                        ClickTrace.exit();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.exit();
                        throw e;
                    }
                }
            case 7:
                // Delegates with the dialog and view to the summary fragment's static handler,
                // untraced here.
                AppointmentSummaryFragment.onDialogButtonClick((AppointmentSummaryFragment) this.receiver, (MessageDialog) this.argument, view);
                return;
            case 8:
                {
                    ItemVisibilityAdapter.ItemViewHolder holder = (ItemVisibilityAdapter.ItemViewHolder) this.receiver;
                    ItemVisibilityAdapter adapter = (ItemVisibilityAdapter) this.argument;
                    ClickTrace.enter(view);
                    // Forwards the row click to the row's switch. performClick toggles the
                    // SwitchCompat and fires its own listeners, and only then is the accessibility
                    // description refreshed, so it describes the new checked state. The switch
                    // must exist under that id in the row layout.
                    try {
                        ((SwitchCompat) holder.itemView.findViewById(R.id.sItemVisibilityToggle)).performClick();
                        adapter.updateAccessibilityDescription(holder);
                        ClickTrace.exit();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.exit();
                        throw e;
                    }
                }
            case 9:
                {
                    BottomSheetAdapter adapter = (BottomSheetAdapter) this.receiver;
                    BottomBubbleItem bubbleItem = (BottomBubbleItem) this.argument;
                    int i = BottomSheetAdapter.DEFAULT_VIEW_TYPE;
                    ClickTrace.enter(view);
                    try {
                        // The adapter listener receives the whole bottom-sheet item.
                        adapter.adapterListener.onItemClicked(bubbleItem);
                        ClickTrace.exit();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.exit();
                        throw e;
                    }
                }
            case 10:
                {
                    FileListAdapter adapter = (FileListAdapter) this.receiver;
                    FileListEntity entity = (FileListEntity) this.argument;
                    ClickTrace.enter(view);
                    try {
                        // Counterpart of the remove click in ActionClickListener kind 11; the same
                        // adapter listener gets the entity's id, here through onOpen.
                        adapter.listener.onOpen(entity.id);
                        ClickTrace.exit();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.exit();
                        throw e;
                    }
                }
            case 11:
                {
                    FilterAdapter adapter = (FilterAdapter) this.receiver;
                    FilterItem item = (FilterItem) this.argument;
                    ClickTrace.enter(view);
                    try {
                        // Passes the filter held inside the item's filterTypes, not the item
                        // itself.
                        adapter.clickListener.onFilterSelected(item.filterTypes.filter);
                        ClickTrace.exit();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.exit();
                        throw e;
                    }
                }
            case 12:
                {
                    Fragment fragment = (WebLinkFragment) this.receiver;
                    String baseUrl = (String) this.argument;
                    int i = WebLinkFragment.DEFAULT_VALUE;
                    ClickTrace.enter(view);
                    try {
                        // Opens the base URL with an implicit ACTION_VIEW intent. An
                        // ActivityNotFoundException from startActivity passes through after the
                        // trace closes.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(baseUrl));
                        fragment.startActivity(intent);
                        ClickTrace.exit();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.exit();
                        throw e;
                    }
                }
            case 13:
                {
                    TimelineAdapter.TimelineItemClickListener itemClickListener = (TimelineAdapter.TimelineItemClickListener) this.receiver;
                    RecyclerView.ViewHolder holder = (BindingViewHolder) this.argument;
                    int i = BindingViewHolder.VIEW_TYPE;
                    ClickTrace.enter(view);
                    try {
                        // The position is taken when the click happens and is
                        // RecyclerView.NO_POSITION (-1) if the holder no longer has one. The
                        // listener is then cast to TimelineFragment, so any other implementation
                        // throws ClassCastException.
                        int position = holder.getAdapterPosition();
                        ((TimelineFragment) itemClickListener).onTimelineItemClicked(position);
                        ClickTrace.exit();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.exit();
                        throw e;
                    }
                }
            case 14:
                {
                    UpdatePersonalDetailsActivity activity = (UpdatePersonalDetailsActivity) this.receiver;
                    AppCompatDialog dialog = (MessageDialog) this.argument;
                    int i = UpdatePersonalDetailsActivity.REQUEST_CODE_DEFAULT;
                    ClickTrace.enter(view);
                    try {
                        // Requests the camera permission through the activity's permission
                        // handler, with a PersonalDetailsAction built from the activity and 24
                        // receiving the result. The dialog closes after the request is issued.
                        activity.permissionHandler.requestPermissions(new PersonalDetailsAction(activity, 24), Manifest.permission.CAMERA);
                        dialog.dismiss();
                        ClickTrace.exit();
                        return;
                    } catch (Throwable e) {
                        ClickTrace.exit();
                        throw e;
                    }
                }
            case 15:
                // Passes the adapter, the child entity and the view to the adapter's static
                // pharmacy handler, untraced here.
                VisitSummaryAdapter.onPharmacyClick((VisitSummaryAdapter) this.receiver, (VisitSummaryListChildEntity) this.argument, view);
                return;
            default:
                {
                    // Reached for any kind other than 0 to 15. The adapter's onAccountSelected
                    // callback is invoked with the clicked calendar entity.
                    AccountsAdapter adapter = (AccountsAdapter) this.receiver;
                    CalendarEntity entity = (CalendarEntity) this.argument;
                    ClickTrace.enter(view);
                    try {
                        adapter.onAccountSelected.invoke(entity);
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
     * Arguments come in the order receiver, argument, kind. The fields are final, so each instance
     * keeps one branch for its whole life.
     */
    public DialogClickListener(Object receiver, Object argument, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }
}
