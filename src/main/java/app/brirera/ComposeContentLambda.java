/*
 * Composable content for the activity. Given a Composer and an int of change flags, it either
 * skips its group or calls BrireRaActivity.renderState with the view model's current uiState value
 * and its doctorsState.
 */
package app.brirera;

import androidx.compose.runtime.Composer;

import com.renletix.obnetec.ui.associated_doctor.view.BrireRaActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import toolbar3.ScreenState;
import androidx.compose.runtime.ComposerKt;

public final class ComposeContentLambda extends Lambda implements Function2 {
    public final BrireRaActivity activity;

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // Skip recomposition when nothing changed
        if ((((Number) o2).intValue() & 0xb) == 2 && composer.getSkipping()) {
            // Example: flags 2 give 2 & 0xb = 2, so a skipping composer jumps to its group end,
            // while flags 3 give 3 and force a render.
            composer.skipToGroupEnd();
        } else {
            Object provider = ComposerKt.isTraceInProgress();
            BrireRaActivity activity = this.activity;
            int i = BrireRaActivity.DEFAULT_VALUE;
            BrireRaActivity.renderState(activity, (ScreenState) activity.getViewModel().uiState.getValue(), this.activity.getViewModel().doctorsState, composer, 576);
        }
        return Unit.INSTANCE;
    }

    public ComposeContentLambda(BrireRaActivity activity) {
        super(2);
        this.activity = activity;
    }
}
