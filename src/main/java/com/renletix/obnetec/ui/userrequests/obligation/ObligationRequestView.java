package com.renletix.obnetec.ui.userrequests.obligation;

import datepicker.DatePickerView2;
import app.errordialog.ErrorDialogAction;
import ui.expandcard.ExpandCardState;
import phoneinput.PhoneInputPresenter;
import requestform.RequestFormView;
import textinput.TextInputListener;
import app.member.selection.SelectionPresenter;
import app.servicerequest.ServiceRequestView;

/**
 * The presenter side of the obligation request form, as the activity and the fragment see it.
 */
public interface ObligationRequestView extends ServiceRequestView {
    /**
     * Takes the same values the fragment stores with putRequestArgs and reads back in
     * onActivityCreated.
     */
    void loadRequest(String action, String reqId, String memId, int memIdCode, String caseId);

    void setNavigator(ObligationRequestPresenter.ObligationListener listener);

    ExpandCardState getUiModel();

    void showError(Throwable throwable, ErrorDialogAction errorDialogAction);

    /**
     * Receives the presenters of the form's components after the fragment has created them.
     */
    void bindComponents(TextInputListener requestComponentPresenter, PhoneInputPresenter phoneComponentPresenter, DatePickerView2 datePickerPresenter, SelectionPresenter selectionPresenter);

    void hideMainContent();

    void prepareEdit();

    void refreshOnResume();

    void sendRequest(String text, String phone);

    void attachView(RequestFormView requestFormView);

    /**
     * The code of the upload option picked in the attachment sheet, passed on to the host activity.
     */
    void onOptionSelected(int titleRes);

    /**
     * The member the request is made for, with the circle of the member's colour.
     */
    void showMemberSelection(com.renletix.obnetec.api.model.user.BasicCustomerInfo member, android.graphics.drawable.Drawable memberIcon);
}
