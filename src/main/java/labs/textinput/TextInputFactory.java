/*
 * Singleton that builds a text input presenter around the given view listener. A null listener
 * throws at once, and the shared dependencies object is only null-checked, never passed to the
 * presenter.
 */
package labs.textinput;

import dependencies.TextInputDependencies;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import presenter.TextInputPresenterImpl;

import app.status.StatusListener;
import status.TextInputPresenter;

public final class TextInputFactory {

    public static final TextInputFactory INSTANCE = new TextInputFactory();

    public static TextInputDependencies dependencies = new TextInputDependencies();

    public final TextInputPresenter createPresenter(final StatusListener textInputView) {
        Intrinsics.checkNotNullParameter(textInputView, "textInputView");
        Objects.requireNonNull(dependencies);
        return new TextInputPresenterImpl(textInputView);
    }
}
