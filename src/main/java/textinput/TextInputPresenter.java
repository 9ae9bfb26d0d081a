/*
 * Presenter for a text input view. Each constructor registers this presenter with the view and
 * keeps one of two targets: a ServiceRequestView or a Navigator. validate shows an error when the
 * text is empty and clears it otherwise. submitText clears the error and sends the text to a toast
 * or to the shared view model's title.
 */
package textinput;

import addfiles.AddFilesFragment;
import addfiles.CloseDialogListener;
import app.appointments.viewmodel.CustomerProfileViewModel;
import app.servicerequest.ServiceRequestView;

public final class TextInputPresenter implements TextInputListener {
    public ServiceRequestView callback;
    public Navigator navigator;
    public TextInputView2 view;

    public interface Navigator {
    }

    @Override // app.ui.base.Presenter
    public void destroy() {
    }

    @Override // app.ui.base.Presenter
    public void start() {
    }

    @Override // textinput.TextInputListener
    public boolean validate() {
        // Only the empty string fails here; whitespace-only text passes.
        if (this.view.getText().isEmpty()) {
            this.view.showError();
            return false;
        }
        this.view.clearError();
        return true;
    }

    public TextInputPresenter(TextInputView2 textInputView2, ServiceRequestView serviceRequestView) {
        this.view = textInputView2;
        textInputView2.setPresenter(this);
        this.callback = serviceRequestView;
    }

    public TextInputPresenter(TextInputView2 textInputView2, Navigator navigator2) {
        this.view = textInputView2;
        textInputView2.setPresenter(this);
        this.navigator = navigator2;
    }

    @Override // textinput.TextInputListener
    public void submitText(String str) {
        this.view.clearError();
        ServiceRequestView serviceRequestView = this.callback;
        // Through the constructors shown, only one target is ever set, and callback is checked
        // first.
        if (serviceRequestView != null) {
            serviceRequestView.showToast(str);
        } else if (this.navigator != null) {
            // The navigator has to be a CloseDialogListener, or this cast throws a
            // ClassCastException.
            AddFilesFragment addFilesFragment = ((CloseDialogListener) this.navigator).fragment;
            CustomerProfileViewModel viewModel = addFilesFragment.getSharedViewModel();
            viewModel.titleText.setValue(str);
        }
    }
}
