/*
 * Holds a deferred Compose call that re-runs ActivityStateContainer with the UI state, the three
 * click callbacks and the two masks it was built with. Compose calls invoke with a composer and a
 * flags value. The flags are unboxed and dropped, and the stored change mask is passed on with bit
 * 0 set.
 */
package app.alsaza.compose;

import activity.state.ActivityStateUiState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContentLambdaWithCallbacks extends Lambda implements Function2 {
    public final ActivityStateUiState uiState;
    public final Function0<Unit> onAlsaZaDialogButtonClick;
    public final Function0<Unit> onEnterButtonClick;
    public final Function0<Unit> onAlsaZaButtonClick;
    public final int changed;
    /**
     * Passed through unchanged as the last argument, unlike changed, which has bit 0 ORed in
     * first.
     */
    public final int defaults;

    public ContentLambdaWithCallbacks(ActivityStateUiState uiState, Function0<Unit> onAlsaZaDialogButtonClick, Function0<Unit> onEnterButtonClick, Function0<Unit> onAlsaZaButtonClick, int changed, int defaults) {
        super(2);
        this.uiState = uiState;
        this.onAlsaZaDialogButtonClick = onAlsaZaDialogButtonClick;
        this.onEnterButtonClick = onEnterButtonClick;
        this.onAlsaZaButtonClick = onAlsaZaButtonClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Number) changedFlags).intValue();
        TytoActivityStateScreenKt.ActivityStateContainer(this.uiState, this.onAlsaZaDialogButtonClick, this.onEnterButtonClick, this.onAlsaZaButtonClick, (Composer) composer, this.changed | 1, this.defaults);
        return Unit.INSTANCE;
    }
}
