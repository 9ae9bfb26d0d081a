/*
 * Stores the arguments of one renderState call (activity, ScreenState, doctorsState flow and
 * flags) so the same call can be run again. Each invoke ignores its int argument and re-renders
 * with the stored values.
 */
package app.brirera;

import androidx.compose.runtime.Composer;

import com.renletix.obnetec.ui.associated_doctor.view.BrireRaActivity;

import app.doctordetails.model.ContactAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import toolbar3.ScreenState;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ComposeRecomposeLambda extends Lambda implements Function2 {
    public final BrireRaActivity activity;
    public final ScreenState viewModel;
    public final MutableSharedFlow<ContactAction> doctorsState;
    public final int changedBits;

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Number) o2).intValue();
        // The stored flags are passed with bit 0 set, so stored flags of 576 go in as 577.
        BrireRaActivity.renderState(activity, viewModel, doctorsState, composer, changedBits | 1);
        return Unit.INSTANCE;
    }

    public ComposeRecomposeLambda(BrireRaActivity activity, ScreenState viewModel, MutableSharedFlow<ContactAction> doctorsState, int changedBits) {
        super(2);
        this.activity = activity;
        this.viewModel = viewModel;
        this.doctorsState = doctorsState;
        this.changedBits = changedBits;
    }
}
