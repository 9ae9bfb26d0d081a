/*
 * Drives the detail screen. start renews the model's subscriptions and calls attach; the model
 * answers through showInteraction, which stores the interaction, records a screen event and
 * chooses a view method by type and category. Later user actions, analytics logging and
 * getCaseNumber/getInteractionId all read that stored interaction without a null check, so they
 * assume showInteraction has already run. File opening passes through handleDecision, where a
 * category-53 obligation's print option can block the action, replace it with a max-payments
 * request, or let it run. Errors end in showEmpty and the base class's handleError with a dialog
 * action.
 */
package app.melvirel;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import app.casework.BaseServiceItem;
import app.casework.Interaction;
import app.casework.Obligation;
import app.casework.ObligationWrapper;
import app.casework.PrintOption;
import app.casework.ProviderAppendixObligation;
import app.casework.ServiceItem;
import app.casework.ServiceRequest2;
import app.casework.ServiceRequestDetails;
import app.casework.TitledStatus;
import app.casework.TitledStatusWithCount;
import app.casework.TitledStatusWithFlags;
import app.errordialog.ErrorDialogAction;
import app.ui.base.BasePresenter;
import com.google.gson.internal.$Gson$Preconditions;
import com.renletix.obnetec.ui.dialogs.DialogHost;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import app.upload.UploadItem;
import com.renletix.obnetec.api.model.common.PreviewFile;
import com.renletix.obnetec.api.model.melvirel.ResponseMaxPayments;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Mediates between model and view layers
 */
public final class MelviRelPresenter extends BasePresenter implements
        TreatmentSelectionPresenterView, MelviRelContract.PresenterCallback,
        MelviRelContract.DownloadCallback, MelviRelContract.ViewCallback,
        MelviRelContract.PageCallback, MelviRelContract.ScaledPageCallback,
        MelviRelContract.ErrorHandler, MelviRelContract.LoadingView, MelviRelContract.DocumentView,
        MelviRelContract.PreviewFileCallback, MelviRelContract.ErrorCallback
{
    public MelviRelContract model;
    /**
     * File that hideLoading downloads; nothing in this class assigns it.
     */
    public ProviderAppendixObligation document;
    public TreatmentSelectionView view;
    /**
     * Obligation type saved by handleDecision, then shown by showTitle or by
     * showPreview(ResponseMaxPayments).
     */
    public String printMessage;
    /**
     * Null until the model's first result reaches showInteraction.
     */
    public Interaction interaction;
    public DialogHost navigator;
    public MelviRelPresenter self;

    /**
     * Create new instance of {@link MelviRelPresenter}
     *
     * @param view      UI representation
     * @param model     details model
     */
    public MelviRelPresenter(TreatmentSelectionView view,
                                         MelviRelContract model, DialogHost navigator,
                                         ErrorManager aspect,
                                         ErrorMapper mapper)
    {
        super(aspect, mapper);
        this.model = $Gson$Preconditions.checkNotNull(model);
        // The view must also be a MelviRelFragment, since the presenter registers
        // itself on it.
        this.view = $Gson$Preconditions.checkNotNull(view);
        ((MelviRelFragment) view).presenter = this;
        this.navigator = navigator;
        this.self = this;
    }

    @Override
    public final void showLoading() {

        // Only kind 4 logs an event here; every other kind does nothing.
        switch (getInteractionKind()) {
            case 4:
                BiLogger.logEventWithIds("1399:2978:2116:2041", getCaseNumber(), getInteractionId());
                break;
        }
    }

    @Override
    public final void showItemCount(int since) {
        // The page result comes back through this presenter's page callbacks, which call
        // showEmpty.
        view.hideEmpty();
        model.loadPage(since, this);
    }

    @Override
    public final void dismissDialog() {

        // The kind comes from the origin for service requests and from the category for
        // interactions, so a service request of origin 22 logs the same event as category 22.
        switch (getInteractionKind()) {
            case 4:
                BiLogger.logEventWithIds("1399:2978:2923:2266:1611", getCaseNumber(), getInteractionId());
                break;
            case 22:
                BiLogger.logEventWithIds("1399:2979:2923:2266:1611", getCaseNumber(), getInteractionId());
                break;
            case 75:
                BiLogger.logEventWithIds("1399:3061:2923:2266:1611", getCaseNumber(), getInteractionId());
                break;
        }
    }

    @Override
    public final void showEmptyState() {

        switch (getInteractionKind()) {
            case 4:
                BiLogger.logEventWithIds("1399:2978:2116:1828:1611", getCaseNumber(), getInteractionId());
                break;
        }
    }

    @Override
    public final void navigateBack() {

        switch (getInteractionKind()) {
            case 4:
                BiLogger.logEventWithIds("1399:2978:2116:1827:1611", getCaseNumber(), getInteractionId());
                break;
        }
        // After logging, this reloads the request documents through setListener; failures come
        // back to onError.
        view.hideEmpty();
        model.setListener(this);
    }

    @Override
    public final void showError() {

        // Kind 4 logs two events, while kinds 22 and 75 log one each.
        switch (getInteractionKind()) {
            case 4:
                BiLogger.logEventWithIds("1399:2978:2923:2041", getCaseNumber(), getInteractionId());
                BiLogger.logEventWithIds("1399:3061:2923:2041", getCaseNumber(), getInteractionId());
                break;
            case 22:
                BiLogger.logEventWithIds("1399:2979:2923:2041", getCaseNumber(), getInteractionId());
                break;
            case 75:
                BiLogger.logEventWithIds("1399:3061:2923:2041", getCaseNumber(), getInteractionId());
                break;
        }
    }

    @Override
    public final Obligation findTreatment(ServiceRequestDetails serviceRequestDetails) {
        // Throws NullPointerException for a null owner and ClassCastException for another owner
        // type; both callers only reach it for category 53.
        ObligationWrapper obligationWrapper = (ObligationWrapper) serviceRequestDetails.getOwner();
        return obligationWrapper.obligation;
    }

    @Override
    public final boolean isSelected(Obligation obligation) {
        // Ordinals 0, 2, 3, 5 and 7 return false. Any other ordinal, or a null status, returns
        // true; for example, ordinal 1 gives true.
        PrintOption status = obligation.status;
        if (status != null) {
            int ordinal = status.ordinal();
            if (ordinal == 0 || ordinal == 5 || ordinal == 7 || ordinal == 2 || ordinal == 3) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void refreshList() {
        // Service requests show the summary. Category 53 with subtype 51 or 57 shows the
        // treatment, or exits the screen if no obligation is found; other interactions show their
        // details. With no interaction yet, nothing happens. handleError also uses this as the
        // retry action.
        if (interaction instanceof ServiceRequest2) {
            ServiceRequest2 serviceRequest = (ServiceRequest2) this.interaction;
            view.showSummary(serviceRequest);
        } else if (interaction instanceof ServiceRequestDetails) {
            ServiceRequestDetails serviceRequestDetails = (ServiceRequestDetails) this.interaction;
            if ((serviceRequestDetails.getCategory() == 53) && (serviceRequestDetails.getSubTypeCode() == 51 || serviceRequestDetails.getSubTypeCode() == 57)) {
                Obligation obligation = findTreatment(serviceRequestDetails);
                if (obligation != null)
                    view.updateTreatment(serviceRequestDetails, obligation);
                else
                    handleError(new Throwable("obligation = null in case of obligation type"), ErrorDialogAction.EXIT_ACTIVITY);
            } else {
                view.showDetails(serviceRequestDetails);
            }
        }
    }

    @Override
    public final void hideLoading() {
        // Logs first, then downloads the document only if the print option allows it.
        trackCurrent();
        handleDecision(() -> model.downloadFile(document, this));
    }

    /**
     * Returns the origin of a service request or the category of an interaction, -1 otherwise
     */
    public final int getInteractionKind() {
        // Service requests and interactions share one int space here; any other type ordinal
        // returns -1, and a null interaction throws.
        int interactionKind = -1;

        // ordinal 0: service request, ordinal 1: interaction
        switch (interaction.getInteractionType().ordinal()) {
            case 0:
                ServiceRequest2 serviceRequest = (ServiceRequest2) interaction;
                interactionKind = serviceRequest.getOrigin2();
                break;

            case 1:
                ServiceRequestDetails details = (ServiceRequestDetails) interaction;
                interactionKind = details.getCategory();
                break;
        }
        return interactionKind;
    }

    @Override
    public final void showContent() {

        switch (getInteractionKind()) {
            case 4:
                BiLogger.logEventWithIds("1399:2978:2098:1611", getCaseNumber(), getInteractionId());
                break;
        }
        // Closes the view after logging, for every kind.
        view.close();
    }

    @Override
    public final void onResult(ServiceItem item) {
        // Logs, then opens the chosen item through the same print-option gate as hideLoading.
        trackCurrent();
        handleDecision(() -> model.openDocument(item, this));
    }

    /**
     * Runs the given action unless the obligation's print option requires other handling
     */
    public final void handleDecision(Action2 function) {
        // hideEmpty runs before any branch. Each branch that starts no request calls showEmpty
        // itself, matching what the request callbacks do on completion.
        view.hideEmpty();

        if (interaction instanceof ServiceRequestDetails) {
            ServiceRequestDetails serviceRequestDetails = (ServiceRequestDetails) interaction;
            // Only category 53 with a found obligation and a non-null status is gated; every other
            // path runs the action directly.
            if (serviceRequestDetails.getCategory() == 53) {
                Obligation decisionDetails = findTreatment(serviceRequestDetails);

                if (decisionDetails != null) {
                    PrintOption status = decisionDetails.status;
                    // Stored even when the action runs, so the max-payments result can later show
                    // it as its message.
                    printMessage = decisionDetails.type;

                    if (status != null) {
                        // Ordinals 0, 1 and any above 8 run the action. Ordinal 2 and ordinals 7
                        // and 8 show an error, and 5 and 6 show the type as a title. 3 and 4
                        // replace the file download with a payments request.
                        switch (status.ordinal()) {
                            case 0:
                            case 1:
                                function.run();
                                break;

                            case 2:
                                view.showEmpty();
                                view.showException(new Exception(String.format(Locale.getDefault(), "Print decision type %s not supported yet", "Print disabled")));
                                break;

                            case 3:
                            case 4:
                                // The obligation amount, for example 150.0, is sent to the model,
                                // and the file itself is not loaded on this path.
                                float amount = decisionDetails.amount;
                                model.loadScaledPage(amount, this);
                                break;

                            case 5:
                            case 6:
                                view.showEmpty();
                                view.showTitle(printMessage);
                                break;

                            case 7:
                            case 8:
                                view.showEmpty();
                                view.showException(new Exception(String.format(Locale.getDefault(), "Print decision type %s not supported yet", "Message before credit card payment")));
                                break;

                            default:
                                function.run();
                                break;
                        }
                    } else {
                        function.run();
                    }
                } else {
                    function.run();
                }
            } else {
                function.run();
            }
        } else {
            function.run();
        }
    }

    public final void handleError(Throwable e) {
        view.showEmpty();
        // Technical errors offer a dialog whose actions either re-run refreshList or clear the
        // model's subscriptions; any other error gets the base dismiss-only dialog.
        if (isTechnicalError(e)) {
            view.showDialog(this::refreshList, () -> model.clear());
        } else {
            handleError(e, ErrorDialogAction.DISMISS_ONLY);
        }
    }

    @Override
    public final void start() {
        view.hideEmpty();
        // Must precede attach, so that requests survive an earlier destroy or clear; the view must
        // also implement ResultCallback.
        model.renewDisposables();
        model.attach((ResultCallback) view, this);
    }

    /**
     * A loaded file: the loader goes and the view previews it.
     */
    @Override
    public final void showPreview(PreviewFile file) {
        view.showEmpty();
        view.showPreview(file);
    }

    /**
     * The payments allowed for the obligation's amount, offered with the obligation type as the
     * message (handleDecision stored it in printMessage).
     */
    @Override
    public final void showPreview(ResponseMaxPayments payments) {
        view.showEmpty();
        view.showMessage(payments.getMaxPayments(), printMessage);
    }

    @Override
    public final void onError(Throwable e) {
        // Routes every model request failure through the shared technical-or-dismiss handling.
        handleError(e);
    }

    public final void handleFatalError(Throwable e) {
        // Unlike handleError(Throwable), this always exits the activity.
        view.showEmpty();
        handleError(e, ErrorDialogAction.EXIT_ACTIVITY);
    }

    /**
     * Presents the interaction data according to its type
     * Might be a ServiceRequest2 or a ServiceRequestDetails
     */
    public final void showInteraction(Interaction interaction, ArrayList<UploadItem> elements, TitledStatus titledStatus) {
        view.showEmpty();
        // Stored first, because the tracking below and every later action read it.
        this.interaction = interaction;

        // ordinal 0: service request, ordinal 1: interaction
        switch (interaction.getInteractionType().ordinal()) {
            case 0:
                ServiceRequest2 serviceRequest = (ServiceRequest2) interaction;
                String caseNumber = String.valueOf(serviceRequest.getCaseNumber());
                String interactionId = String.valueOf(serviceRequest.getInteractionId());
                // Origins 1, 3 and 4 set a screen; any other origin records none.
                switch (serviceRequest.getOrigin2()) {
                    case 1:
                        trackEvent(ScreenCode.OBLIGATION_REQUEST_DETAILS, caseNumber, interactionId);
                        break;

                    case 3:
                        trackEvent(ScreenCode.MEDICATION_APROVAL_REQUEST_DETAILS, caseNumber, interactionId);
                        break;

                    case 4:
                        trackEvent(ScreenCode.CHAT_SERVICE_REQUEST_REFUND, caseNumber, interactionId);
                        break;
                }
                // The summary button shows only for origin 1 with status 5; origin 1 with status
                // 3, for example, hides it.
                boolean isSummaryButtonVisible = serviceRequest.getOrigin2() == 1 && serviceRequest.getStatus() == 5;

                // For service requests, titledStatus must be a TitledStatusWithFlags, or this cast
                // throws.
                view.showList((TitledStatusWithFlags) titledStatus, elements, isSummaryButtonVisible);
                break;

            case 1:
                ServiceRequestDetails details = (ServiceRequestDetails) interaction;
                caseNumber = String.valueOf(details.getCaseNumber());
                interactionId = String.valueOf(details.getInteractionId());

                switch (details.getCategory()) {
                    case 22:
                        trackEvent(ScreenCode.CHAT_CASE_REFUND, caseNumber, interactionId);
                        break;

                    case 71:
                        trackEvent(ScreenCode.MEDICATION_APROVAL_CASE_DETAILS, caseNumber, interactionId);
                        break;

                    case 75:
                        trackEvent(ScreenCode.CHAT_CASE_PREAUTHORIZATION, caseNumber, interactionId);
                        // Category 75 records two screens, one after the other.
                        trackEvent(ScreenCode.CHAT_CASE_PUBLIC_CASES, caseNumber, interactionId);
                        break;

                    case 53:
                        trackEvent(ScreenCode.OBLIGATION_CASE_DETAILS, caseNumber, interactionId);
                        break;

                    case 54:
                        trackEvent(ScreenCode.CHAT_CASE_PUBLIC_CASES, caseNumber, interactionId);
                        break;
                }

                BaseServiceItem serviceItem = details.getOwner();

                if (serviceItem instanceof ObligationWrapper) {
                    ObligationWrapper obligationWrapper = (ObligationWrapper) serviceItem;
                    // A PRINTDISABLED obligation gets showProgress instead of the category list.
                    if (obligationWrapper.obligation != null && obligationWrapper.obligation.status == PrintOption.PRINTDISABLED) {
                        view.showProgress();
                    } else {
                        // For interactions, titledStatus must be a TitledStatusWithCount, as
                        // publishItem builds it.
                        view.showCategory((TitledStatusWithCount) titledStatus, elements, details);
                    }
                } else {
                    view.showCategory((TitledStatusWithCount) titledStatus, elements, details);
                }
                break;
            default:
                view.showException(new Exception("Interaction type not found"));
        }
        // Runs for every type, including the unknown-type branch, so titledStatus must be
        // non-null.
        navigator.showDialog(titledStatus.getTitle(), titledStatus.getStatus(), 0);
    }

    public final void trackCurrent() {

        // Kind 4 logs three events, kind 75 two, and kinds 53 and 54 one each.
        switch (getInteractionKind()) {
            case 4:
                BiLogger.logEventWithIds("1399:2979:2980:1611", getCaseNumber(), getInteractionId());
                BiLogger.logEventWithIds("1399:3061:3062:1611", getCaseNumber(), getInteractionId());
                BiLogger.logEventWithIds("1399:3016:3017:1611", getCaseNumber(), getInteractionId());
                break;

            case 75:
                BiLogger.logEventWithIds("1399:3061:3062:1611", getCaseNumber(), getInteractionId());
                BiLogger.logEventWithIds("1399:3016:3017:1611", getCaseNumber(), getInteractionId());
                break;

            case 53:
                BiLogger.logEventWithIds("1399:2102:2105:1611", getCaseNumber(), getInteractionId());
                break;

            case 54:
                BiLogger.logEventWithIds("1399:3016:3017:1611", getCaseNumber(), getInteractionId());
                break;
        }
    }

    public final String getInteractionId() {
        return String.valueOf(interaction.getInteractionId());
    }

    @Override
    public final void showFailure(Throwable e, ErrorDialogAction action) {
        // The passed action is ignored; every failure reported here exits the activity.
        handleError(e, ErrorDialogAction.EXIT_ACTIVITY);
    }

    @Override
    public final void destroy() {
        // Disposes all model subscriptions; start renews them before the next attach.
        model.clear();
    }

    public final String getCaseNumber() {
        return String.valueOf(interaction.getCaseNumber());
    }

    public final void trackEvent(ScreenCode screenCode, String param1, String param2) {
        // Every screen goes under the obligations-and-approvals module, with the case number and
        // then the interaction id as parameters.
        BiLogger.setCurrentScreen(FeatureModule.OBLIGATIONS_AND_APPROVALS, screenCode, param1, param2);
    }

    /**
     * Deferred action that handleDecision runs only when the print option allows it.
     */
    public interface Action2 {
        void run();
    }
}
