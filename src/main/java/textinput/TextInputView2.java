/*
 * View side of text input: gives its text and shows or clears errors.
 */
package textinput;

import app.ui.base.PresenterView;

public interface TextInputView2 extends PresenterView<TextInputListener> {
    void clearError();

    String getText();

    void showError();
}
