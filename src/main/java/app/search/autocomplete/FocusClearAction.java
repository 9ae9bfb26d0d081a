/*
 * Zero-argument callback that clears focus. It asks its FocusRequester to free focus and, when a
 * SoftwareKeyboardController was supplied, hides the soft keyboard, then returns Unit.
 */
package app.search.autocomplete;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FocusClearAction extends Lambda<Unit> implements Function0<Unit> {
    public final FocusRequester focusRequester;
    public final SoftwareKeyboardController keyboardController;

    public FocusClearAction(FocusRequester focusRequester, SoftwareKeyboardController keyboardController) {
        super(0);
        this.focusRequester = focusRequester;
        this.keyboardController = keyboardController;
    }

    @Override
    public final Unit invoke() {
        FocusRequester focus;
        focus = this.focusRequester;
        focus.freeFocus();
        SoftwareKeyboardController controller = this.keyboardController;
        // The controller field may be null, and hiding is then skipped; freeing focus above runs
        // either way, with no null check on the requester.
        if (controller != null) {
            controller.hide();
        }

        return Unit.INSTANCE;
    }
}
