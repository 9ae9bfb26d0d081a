/*
 * Display contract the text input presenter drives: setting and reading the text, the valid,
 * near-limit and over-limit counter states, and the discard prompt.
 */
package app.textinput;

import app.ui.base.PresenterView;

/**
 * View for the text input screen.
 */
public interface TextInputView extends PresenterView<TextInputPresenter> {

    void showNearLimit(String counter, String text);

    void setInputText(String text);

    void showValid(String counter);

    void setCounterDescription(int length, int max);

    void showOverLimit(String counter, String text);

    String getInputText();

    void showDiscardDialog();
}
