/*
 * Shows an approval or service case as a RecyclerView list with up to three action buttons, and
 * opens related request screens and dialogs. The fragment is the view for a
 * TreatmentSelectionPresenterView supplied through setPresenter. That presenter is started in
 * onResume and destroyed in onPause, and it pushes data and navigation back through showList,
 * showCategory, showDetails and showSummary. The adapter is created on the first list update and
 * reused after that. onAttach requires the host activity to implement ActionListener, whose loader
 * is driven by showEmpty and hideEmpty.
 */
package app.melvirel;

import app.landevex.BiLogger;
import app.callbacks2.CallbackDispatcher;
import app.casework.Obligation;
import app.casework.ServiceItem;
import app.casework.ServiceRequest2;
import app.casework.ServiceRequestDetails;
import app.casework.TitledStatusWithCount;
import app.casework.TitledStatusWithFlags;
import app.common.AlertDialogHelper;
import app.common2.DateUtils;
import app.common2.DialogUtils;
import app.common2.FormatUtils;
import app.util2.StringUtils;
import app.documents2.FilePreviewHelper;
import app.errordialog.ErrorDialogAction;
import app.listing.DataBindingAdapter;
import timber.log.Timber;
import app.appointments3.ShowDialogListener;
import app.appointments.approval.ShowHandler;
import app.parcel.ViewUtils;
import app.ui.base.Presenter;
import app.upload.UploadItem;
import appointments.visit.ActionRouter;
import di.injection.ContentView;
import refund.RefundRequestArgs;
import request.RequestAction;
import servertime.ServerTimeHolder;
import okhttp.tracing.ClickTrace;
import ui.components.ActionListener;
import ui.components.DataBindingViewHolderFactory;
import ui.dialog2.ChargingDialog;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonSyntaxException;
import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.common.PreviewFile;
import com.renletix.obnetec.ui.obligations.view.ObligationRequestEditActivityV2;
import com.renletix.obnetec.ui.userrequests.medicine.MedicineApprovalRequestActivity;
import com.renletix.obnetec.ui.userrequests.obligation.ObligationRequestActivity;
import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Button clicks go through onClick to the presenter; dialog buttons use small listener objects
 * built with this fragment and an int.
 */
public class MelviRelFragment extends Fragment implements ContentView, TreatmentSelectionView, View.OnClickListener, ResultCallback {

    // Case types for which the primary button is offered
    public static final List<Integer> highlightedTypes = Arrays.asList(2, 73);

    public RecyclerView recyclerView;
    public TextView emptyTitle;
    public TextView emptyMessage;
    public ImageView emptyImage;
    /**
     * Null until the first showList or showCategory creates it; later calls swap its items and
     * reload it.
     */
    public DataBindingAdapter adapter;
    /**
     * The host activity, stored in onAttach.
     */
    public ActionListener loaderController;
    /**
     * The visibility of the three buttons is set only by showList and showCategory; the buttons
     * are never hidden here except for the secondary/tertiary swap.
     */
    public Button primaryButton;
    public Button secondaryButton;
    public Button tertiaryButton;
    public TreatmentSelectionPresenterView presenter;
    /**
     * Must be non-null by the time showCategory reaches the service 53 branch, which reads the
     * current server time from it.
     */
    public ServerTimeHolder clock;
    public FilePreviewHelper previewHelper;

    /**
     * Opens the obligation edit screen for the given treatment and finishes this activity; with no
     * activity it reports a failure that exits the activity.
     */
    @Override
    public void updateTreatment(ServiceRequestDetails request, Obligation treatment) {
        if (getActivity() != null) {
            int memberCode = request.getMemberIdCode();
            String memberId = String.valueOf(request.getMemberId());
            // The place is locked when the presenter reports this treatment as selected.
            boolean placeNotChangeable = presenter.isSelected(treatment);
            String reference = treatment.reference;
            // A null reference leaves the date extra null, and the edit screen receives no date.
            String convertedDate = reference != null ? FormatUtils.convertDateString(reference, "yyyy-MM-dd") : null;
            // The notes field is parsed as an ISO date and sent as epoch milliseconds; a failed
            // parse sends null.
            Date obligationDate = FormatUtils.parseIsoDate(treatment.notes);
            Long expiresOn = obligationDate != null ? Long.valueOf(obligationDate.getTime()) : null;
            FragmentActivity activity = getActivity();
            String obligationNumber = treatment.obligationNumber;
            String serviceProvider = treatment.doctorCode;
            Intent i2 = new Intent(activity, ObligationRequestEditActivityV2.class);
            i2.putExtra("EXTRA_MEMBER_ID_CODE", memberCode);
            i2.putExtra("EXTRA_MEMBER_ID", memberId);
            i2.putExtra("EXTRA_DATE_yyyy_MM_dd", convertedDate);
            i2.putExtra("EXTRA_PLACE_NOT_CHANGEABLE", placeNotChangeable);
            i2.putExtra("EXTRA_OBLIGATION_NUMBER", obligationNumber);
            i2.putExtra("EXTRA_OBLIGATION_SERVICE_PROVIDER", serviceProvider);
            i2.putExtra("EXTRA_OBLIGATION_EXPIRES_ON", expiresOn);
            startActivity(i2);
            // Finishing after startActivity leaves the edit screen in place of this one.
            getActivity().finish();
        } else {
            presenter.showFailure(new Throwable("activity = null"), ErrorDialogAction.EXIT_ACTIVITY);
        }
    }

    /**
     * Shows a charging dialog with the payment count and message; only the approval button has a
     * listener, a CallbackDispatcher built with this fragment and 18.
     */
    @Override
    public void showMessage(int paymentsCount, String message) {
        CallbackDispatcher confirmListener = new CallbackDispatcher(this, 18);
        DialogButton.Builder negativeBuilder = new DialogButton.Builder(R.string.melvi_rel_dialog_button);
        DialogButton negativeButton = new DialogButton(negativeBuilder);
        DialogButton.Builder positiveBuilder = new DialogButton.Builder(R.string.charging_approval);
        positiveBuilder.listener = confirmListener;
        DialogButton positiveButton = new DialogButton(positiveBuilder);
        ChargingDialog.Builder builder = new ChargingDialog.Builder(getActivity(), true);
        builder.paymentsCount = paymentsCount;
        builder.paymentsLabel = getString(R.string.melvi_rel_payments_label);
        builder.message = message;
        builder.positiveButton = positiveButton;
        builder.negativeButton = negativeButton;
        new ChargingDialog(builder).show();
    }

    /**
     * A single-button dialog whose message is the given text; its one button sits in the negative
     * slot with a DialogButtonListener built with 1.
     */
    @Override
    public void showTitle(String title) {
        DialogButton.Builder btnNoBuilder = new DialogButton.Builder(R.string.approval);
        btnNoBuilder.listener = new DialogButtonListener(this, 1);
        DialogButton btnNo = new DialogButton(btnNoBuilder);

        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.iconResId = R.drawable.ic_charging;
        builder.setTitle(R.string.charging_text);
        builder.message = title;
        builder.negativeButton = btnNo;
        Dialog dialog = new CustomDialog(builder);

        dialog.setOnShowListener(new ShowDialogListener(this, 4));
        dialog.show();
    }

    /**
     * The code "-001" means "hide the loader" rather than an item to pass on to the presenter.
     */
    @Override
    public void onResult(ServiceItem item) {
        if ("-001".equals(item.code)) {
            presenter.hideLoading();
        } else {
            presenter.onResult(item);
        }
    }

    /**
     * The primary button becomes visible with the finalize text only when the status allows the
     * primary action and reminder is false. When the secondary action is allowed, exactly one of
     * secondary and tertiary is shown: tertiary if primary is GONE, secondary otherwise. Example:
     * with the primary action allowed, reminder true, the secondary action allowed and primary
     * still GONE, tertiary is shown.
     */
    @Override
    public void showList(TitledStatusWithFlags message, List<UploadItem> approval, boolean reminder) {

        if (adapter == null) {
            // The cast requires the caller to pass an ArrayList; any other List type throws
            // ClassCastException.
            adapter = new DataBindingAdapter((ArrayList<UploadItem>) approval, new DataBindingViewHolderFactory(), null);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.items = (ArrayList<UploadItem>) approval;
            adapter.reload();
        }

        if (message.primaryActionEnabled && !reminder) {
            primaryButton.setText(R.string.treatment_selection_finalize_button);
            primaryButton.setVisibility(View.VISIBLE);
        }

        if (message.secondaryActionEnabled) {
            if (primaryButton.getVisibility() == View.GONE) {
                secondaryButton.setVisibility(View.GONE);
                tertiaryButton.setVisibility(View.VISIBLE);
            } else {
                secondaryButton.setVisibility(View.VISIBLE);
                tertiaryButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * For service 53 with sub-service 51 or 57, the primary button appears only if five things
     * hold. There must be a matching treatment, its notes must be non-blank and parse as an ISO
     * date, the server time must be known and at or past that date, and an obligation number must
     * be present. For any other request, the button appears when the case type is 2 or 73.
     */
    @Override
    public void showCategory(TitledStatusWithCount status, List<UploadItem> items, ServiceRequestDetails request) {

        if (adapter == null) {
            adapter = new DataBindingAdapter((ArrayList<UploadItem>) items, new DataBindingViewHolderFactory(), null);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.items = (ArrayList<UploadItem>) items;
            adapter.reload();
        }

        if (request.getServiceCode() == 53 && (request.getSubServiceCode() == 51 || request.getSubServiceCode() == 57)) {
            Obligation obligation = presenter.findTreatment(request);
            if (obligation != null) {
                String notes = obligation.notes;
                if (!StringUtils.isNullOrBlank(notes)) {
                    Date obligationDate = FormatUtils.parseIsoDate(notes);
                    Date now = clock.now();
                    // Offer the action only once the server time has reached the obligation date
                    if (obligationDate != null && now != null && DateUtils.compare(now.getTime(), obligationDate) >= 0 && obligation.obligationNumber != null) {
                        primaryButton.setText(R.string.melvi_rel_primary_button_2);
                        primaryButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (highlightedTypes.contains(status.caseType)) {
            primaryButton.setText(R.string.melvi_rel_primary_button);
            primaryButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks the reply screen by service code. 22 only logs an analytics event and opens nothing.
     * 53 opens the obligation request screen and 71 the medicine approval screen, both in
     * create-reply mode with the case id, case type and member ids. Any other code opens the
     * medicine approval screen through its own factory.
     */
    @Override
    public void showDetails(ServiceRequestDetails item) {
        Intent intent;

        if (getActivity() == null) {
            Timber.tag("MelviRelFragment").log(Log.WARN, new NullPointerException("getActivity() returned null"));
            return;
        }

        switch (item.getServiceCode()) {
            case 22:
                BiLogger.logEventWithIds("1399:2979:1829:1611", String.valueOf(item.getMemberIdCode()), String.valueOf(item.getMemberId()));
                intent = null;
                break;
            case 53:
                Bundle extras = new Bundle();

                extras.putString("EXTRA_ACTION", "ACTION_CREATE_CASE_REPLY_REQUEST");
                extras.putString("EXTRA_CASE_ID", item.getCaseId());
                extras.putString("EXTRA_CASE_TYPE", item.getDetails());
                extras.putInt("EXTRA_MEMBER_ID_CODE", item.getMemberIdCode());
                extras.putString("EXTRA_MEMBER_ID", String.valueOf(item.getMemberId()));

                intent = new Intent(getActivity(), ObligationRequestActivity.class);
                intent.putExtras(extras);
                break;
            case 71:
                intent = new Intent(getActivity(), MedicineApprovalRequestActivity.class);

                intent.putExtra("EXTRA_ACTION", "ACTION_CREATE_CASE_REPLY_REQUEST");
                intent.putExtra("EXTRA_CASE_ID", item.getCaseId());
                intent.putExtra("EXTRA_CASE_TYPE", item.getDetails());
                intent.putExtra("EXTRA_MEMBER_ID", String.valueOf(item.getMemberId()));
                intent.putExtra("EXTRA_MEMBER_ID_CODE", item.getMemberIdCode());
                break;
            default:
                intent = MedicineApprovalRequestActivity.createIntent(getActivity(), item.getMemberIdCode(), String.valueOf(item.getMemberId()));
        }

        // Service code 22 arrives here with a null intent, so it only logs a warning.
        if (intent == null) {
            Timber.tag("MelviRelFragment").log(Log.WARN, new ClassNotFoundException("No service request screen to open"));
        } else {
            getActivity().startActivity(intent);
        }
    }

    /**
     * Opens an edit screen chosen by origin. 1 opens the obligation request, 3 medicine approval,
     * and 4 a refund request whose args hold the status code, the sub-topic code and the current
     * time as the minimum date. Other origins only log a warning.
     */
    @Override
    public void showSummary(ServiceRequest2 item) {
        Intent intent;

        if (getActivity() == null) {
            Timber.tag("MelviRelFragment").log(Log.WARN, new NullPointerException("getActivity() returned null"));
            return;
        }

        switch (item.getOrigin2()) {
            case 1:
                Bundle extras = new Bundle();

                extras.putString("EXTRA_ACTION", "ACTION_EDIT_REQUEST");
                extras.putParcelable("EXTRA_SERVICE_REQUEST_OBJECT", item);
                extras.putString("EXTRA_REQUEST_ID", item.getRequestId());
                extras.putInt("EXTRA_MEMBER_ID_CODE", item.getMemberIdCode());
                extras.putString("EXTRA_MEMBER_ID", String.valueOf(item.getMemberId()));

                intent = new Intent(getActivity(), ObligationRequestActivity.class);
                intent.putExtras(extras);
                break;
            case 3:
                intent = new Intent(getActivity(), MedicineApprovalRequestActivity.class);

                intent.putExtra("EXTRA_ACTION", "ACTION_EDIT_REQUEST");
                intent.putExtra("EXTRA_SERVICE_REQUEST_OBJECT", item);
                intent.putExtra("EXTRA_REQUEST_ID", item.getRequestId());
                intent.putExtra("EXTRA_MEMBER_ID_CODE", item.getMemberIdCode());
                intent.putExtra("EXTRA_MEMBER_ID", String.valueOf(item.getMemberId()));

                break;
            case 4:
                Calendar minDate = Calendar.getInstance();

                RefundRequestArgs args = new RefundRequestArgs(item.getStatusCode(), item.getSubTopicCode(), null, null, minDate);

                intent = CreateEditRefundRequestActivity.createIntent(
                        getActivity(),
                        -1,
                        null,
                        RequestAction.EDIT_REQUEST,
                        item,
                        args);

                break;
            default:
                intent = null;
        }

        if (intent == null) {
            Timber.tag("MelviRelFragment").log(Log.WARN, new ClassNotFoundException("No edit screen to open"));
        } else {
            // Started through the activity with request code 111, so the result reaches the
            // activity's onActivityResult rather than this fragment's.
            getActivity().startActivityForResult(intent, 111);
        }
    }

    /**
     * Asks the user to confirm cancelling the request; confirming uses a DialogButtonListener
     * built with 0, cancelling an ActionRouter built with 20, and a ShowHandler built with 9 runs
     * when the dialog appears.
     */
    @Override
    public void clearSelection() {
        DialogButton.Builder yesBuilder = new DialogButton.Builder(R.string.approval);
        yesBuilder.listener = new DialogButtonListener(this, 0);
        DialogButton yesButton = new DialogButton(yesBuilder);
        DialogButton.Builder noBuilder = new DialogButton.Builder(R.string.cancel);
        noBuilder.listener = new ActionRouter(this, 20);
        DialogButton noButton = new DialogButton(noBuilder);

        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.iconResId = R.drawable.ic_appointment_2;
        builder.setTitle(R.string.melvi_rel_builderexit_dialog);
        builder.setMessage(R.string.are_you_sure_you_want_to_cancel_request);
        builder.positiveButton = yesButton;
        builder.negativeButton = noButton;
        Dialog dialog = new CustomDialog(builder);

        dialog.setOnShowListener(new ShowHandler(this, 9));
        dialog.show();
    }

    @Override
    public void showPreview(PreviewFile previewFile) {
        previewHelper.openFile(getActivity(), previewFile);
    }

    /**
     * Shows the host's loader; hideEmpty hides it again.
     */
    @Override
    public void showEmpty() {
        loaderController.showLoader();
    }

    @Override
    public void hideEmpty() {
        loaderController.hideLoader();
    }

    @Override
    public void showDialog(DialogButton.ButtonListener listener, DialogInterface.OnShowListener showListener) {
        DialogUtils.showDialogWithShowListener(getActivity(), R.string.approval, -1, R.string.melvi_rel_text_3, R.string.failed_to_open_document, listener, null, R.drawable.ic_summary_options_number, showListener);
    }

    /**
     * Finishes the host activity only while one is attached; a detached fragment does nothing.
     */
    @Override
    public void close() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showDone() {
        getActivity().finish();
    }

    /**
     * Makes the empty-state title, message and image visible; this class never sets them back to
     * hidden.
     */
    @Override
    public void showProgress() {
        this.emptyTitle.setVisibility(View.VISIBLE);
        this.emptyMessage.setVisibility(View.VISIBLE);
        this.emptyImage.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a one-button informational dialog while an activity is attached; the button uses a
     * DialogButtonListener built with 2.
     */
    @Override
    public void hideProgress() {
        if (getActivity() != null) {
            DialogButton.Builder negativeBuilder = new DialogButton.Builder(R.string.dialog_and_navigation_dialog_button);
            negativeBuilder.listener = new DialogButtonListener(this, 2);
            DialogButton negativeButton = new DialogButton(negativeBuilder);
            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
            builder.iconResId = R.drawable.ic_summary_options_number;
            builder.setTitle(R.string.empty_first_name_popup_title);
            builder.setMessage(R.string.dialog_and_navigation_text);
            builder.negativeButton = negativeButton;
            AlertDialogHelper.show(builder);
        }
    }

    /**
     * Runs only while the fragment is added. It shows the general error dialog when an activity
     * exists, or logs a NullPointerException when none does, and in both cases it then logs the
     * throwable.
     */
    @Override
    public void showException(Throwable throwable) {
        if (MelviRelFragment.this.isAdded()) {
            if (getActivity() != null) {
                CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                builder.setTitle(R.string.melvi_rel_text_2);
                builder.setMessage(R.string.melvi_rel_text);
                builder.setNegativeButton(R.string.continue_key);
                builder.callback = new BackCallback(MelviRelFragment.this);
                Dialog dialog = new CustomDialog(builder);
                // Not cancelable, so the dialog can only be left through its continue button,
                // which BackCallback handles.
                dialog.setCancelable(false);
                dialog.show();
            } else {
                Timber.tag("MelviRelFragment").log(Log.ERROR, new NullPointerException(""));
            }
            String throwableMessage = throwable.getMessage();
            // For a JsonSyntaxException that has a cause, the cause's text replaces the outer
            // message in the log line.
            if (throwable instanceof JsonSyntaxException && throwable.getCause() != null) {
                throwableMessage = throwable.getCause().toString();
            }
            Timber.tag("MelviRelFragment").log(Log.ERROR, throwable,
                    ViewUtils.concat("showGeneralErrorPopup ", throwableMessage));
        } else {
            Timber.tag("MelviRelFragment").log(Log.ERROR, new IllegalStateException("Interaction details fragment is not added to activity"));
        }

    }

    /**
     * Throws ClassCastException when the host does not implement ActionListener, because showEmpty
     * and hideEmpty call it without checking.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof ActionListener) {
            loaderController = (ActionListener) context;
        } else {
            throw new ClassCastException(ViewUtils.concat(context.getClass().getSimpleName(), " must implement LoaderController"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_approval_and_service, container, false);
    }

    /**
     * Binds the list, buttons and empty-state views; all three buttons share this fragment as
     * their click listener and are told apart by id in onClick.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.recyclerView = view.findViewById(R.id.rv_approval_and_services);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        this.primaryButton = view.findViewById(R.id.primary_button);
        this.secondaryButton = view.findViewById(R.id.secondary_button);
        this.tertiaryButton = view.findViewById(R.id.tertiary_button);

        this.emptyTitle = view.findViewById(R.id.empty_title);
        this.emptyMessage = view.findViewById(R.id.empty_message);
        this.emptyImage = view.findViewById(R.id.empty_img);

        primaryButton.setOnClickListener(this);
        secondaryButton.setOnClickListener(this);
        tertiaryButton.setOnClickListener(this);
    }

    /**
     * Secondary and tertiary lead to the same presenter call, showContent; primary calls
     * refreshList.
     */
    @Override
    public void onClick(View v) {
        ClickTrace.onClickEnter(v);
        try {
            switch (v.getId()) {
                case R.id.tertiary_button:
                case R.id.secondary_button:
                    presenter.showContent();
                    break;
                case R.id.primary_button:
                    presenter.refreshList();
                    break;
            }
        } finally {
            // Runs in finally, so the trace is closed even if the presenter throws.
            ClickTrace.onClickExit();
        }
    }

    /**
     * The presenter is destroyed on every pause and started again in onResume, so its work runs
     * only while the fragment is resumed; a null presenter means setPresenter has not been called
     * yet.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (presenter != null) {
            presenter.start();
        }
    }

    /**
     * A presenter set after onResume is not started until the next resume.
     */
    @Override
    public void setPresenter(TreatmentSelectionPresenterView presenter) {
        this.presenter = presenter;
    }

    /**
     * Dialog callback of the general error popup: its negative button presses back on the
     * fragment's activity.
     */
    public static final class BackCallback implements CustomDialog.DialogCallback {
        public final MelviRelFragment this$0;

        public BackCallback(MelviRelFragment fragment) {
            this.this$0 = fragment;
        }
    }
}
