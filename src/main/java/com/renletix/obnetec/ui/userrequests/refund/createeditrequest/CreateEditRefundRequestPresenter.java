/*
 * Declares the calls between the refund form and its logic. The fragment configures an
 * implementation in onActivityCreated through setRefundView, setActivityView, setupRequest,
 * setInfoTexts and bindInputs before calling initialize, then starts and resumes it in onResume.
 * It also forwards clicks, focus changes and phone input. The host activity forwards chosen files,
 * the terms-of-use result and back presses.
 */
package com.renletix.obnetec.ui.userrequests.refund.createeditrequest;

import com.renletix.obnetec.data.refundrequest.model.Topic;

import app.errordialog.ErrorDialogAction;

import phoneinput.PhoneInputPresenter;

import refund.RefundRequestArgs;

import app.refund.callbacks.RefundRequestView;

import request.RequestAction;

import app.member.selection.SelectionPresenter;

import app.servicerequest.ServiceRequestView;

import app.ui.textinput.TextInputViewModel;

public interface CreateEditRefundRequestPresenter extends ServiceRequestView {
    void setActivityView(CreateEditRefundRequestContract.View activityView);

    /**
     * The fragment passes these straight from its arguments. isTermsOfUseApproved is true only
     * when the activity built the fragment for an edit.
     */
    void setupRequest(RequestAction action,
                      String requestId,
                      String memId,
                      int memIdCode,
                      String requestCaseId,
                      RefundRequestArgs refundRequestArgs,
                      boolean isTermsOfUseApproved);

    void setRefundView(RefundRequestView refundView);


    void initialize();

    void prefillForEdit();

    void setInfoTexts(String messageHint, String docHint);

    boolean isFormValid();

    /**
     * The fragment calls start and then resume in onResume, each time the screen comes back to the
     * foreground.
     */
    void start();

    void resume();

    void onTermsOfUseResult(boolean approved);

    TextInputViewModel getTextInputViewModel();

    void onDescriptionChanged(String newDescription);

    void onActionClicked();

    /**
     * The cancel button calls this with false and true, and the activity's back handler with false
     * and false.
     */
    void requestCancel(boolean isBack, boolean isUserAction);

    void onConfirmChecked(boolean checked);

    void onPhoneNumberChanged(boolean isEdit, String phoneNumber);

    void onTopicChanged(String topicCode, String subTopicCode);

    Topic getSelectedTopic();

    /** Only a new request may change its topic. */
    boolean canChangeTopic();

    String getTopicDescription();

    String getRequestMessage();

    void onPhoneFocusChanged(boolean hasFocus, String text);

    void handleError(Throwable th);

    void showErrorDialog(Throwable errObj, ErrorDialogAction errorDialogAction);

    void bindInputs(PhoneInputPresenter phoneInputPresenter, SelectionPresenter presenter);

    /**
     * Tracks a tap: only codes 2115 and 2306 are logged.
     */
    void onOptionSelected(boolean hasAllDetails, String code);

    void onDescriptionChanged(boolean creationMode, String description);

    void onCancel();

    boolean hasEligibilityLink();

    void onInfoClicked(String info);

    void onLogMessage(String tag, String message);

    void setValueListener(CreateEditRefundRequestPresenterImpl.ValueListener listener);

    void onCountChanged(int lines);

    /** Leaves the form: refreshes the approval when all details are there, otherwise closes. */
    void proceed(boolean hasAllDetails);

    /** The blocking dialog was confirmed and the screen is leaving. */
    void onSubmitConfirmed();
}
