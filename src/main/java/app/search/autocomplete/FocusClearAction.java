package app.search.autocomplete;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.t2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The keyboard controller may be null; in that case only the focus requester call runs.
 */
public final class FocusClearAction extends Lambda implements Function0 {
    public final FocusRequester focusRequester;
    public final t2_2 keyboardController;

    public FocusClearAction(FocusRequester focusRequester, t2_2 keyboardController) {
        super(0);
        this.focusRequester = focusRequester;
        this.keyboardController = keyboardController;
    }

    @Override
    public final Object invoke() {
        FocusRequester focus;
        focus = this.focusRequester;
        // The focus requester call always runs first, before the optional controller.
        focus.b();
        t2_2 controller = this.keyboardController;
        if (controller != null) {
            controller.a();
        }

        return Unit.INSTANCE;
    }
}
