package app.textinput;

import android.content.Context;
import android.text.TextWatcher;

import app.ui.base.Presenter;

/**
 * Presenter for the text input screen.
 */
public interface TextInputPresenter extends Presenter, TextWatcher {

    /**
     * Attach host activity to communicate a result or finish event
     *
     * @param context the host activity
     */
    void attach(Context context);

    /**
     * Perform save action
     */
    void onSaveClicked();

    /**
     * Close request. Passing true skips the unsaved-changes check and finishes directly.
     */
    void confirmClose(boolean clearData);
}
