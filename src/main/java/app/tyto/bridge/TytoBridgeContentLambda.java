/*
 * Compose content lambda. Invoked with a Composer and an int, it calls
 * TytoBridgeActivity.renderScreen with the captured activity and view model.
 */
package app.tyto.bridge;

import app.tyto.dialog.TytoBridgeActivityViewModel;

import com.renletix.obnetec.ui.tyto.bridge.view.TytoBridgeActivity;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class TytoBridgeContentLambda extends Lambda implements Function2 {
    public final TytoBridgeActivity activity;
    public final int changed;
    public final TytoBridgeActivityViewModel viewModel;

    public TytoBridgeContentLambda(TytoBridgeActivity tytoBridgeActivity, TytoBridgeActivityViewModel tytoBridgeActivityViewModel, int i) {
        super(2);
        this.activity = tytoBridgeActivity;
        this.viewModel = tytoBridgeActivityViewModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // renderScreen gets the changed flags captured at construction, with the low bit forced
        // on. For example, 6 becomes 7 and 7 stays 7.
        TytoBridgeActivity.renderScreen(this.activity, this.viewModel, (Composer) obj, this.changed | 1);
        return Unit.INSTANCE;
    }
}
