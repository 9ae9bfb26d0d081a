/*
 * Presenter contract for text input: submit text and validate it.
 */
package textinput;

import app.ui.base.Presenter;

public interface TextInputListener extends Presenter {
    void submitText(String str);

    boolean validate();
}
