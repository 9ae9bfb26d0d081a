/*
 * Wraps a call to BrireRaFragment.renderState as a two-argument Kotlin function. It captures the
 * fragment, the UI state, the contact-action flow and the changed flags, so the render can run
 * again with whatever Composer is passed in.
 */
package ui.brirera;

import androidx.compose.runtime.Composer;

import app.doctordetails.model.ContactAction;

import app.doctordetails2.DoctorDetailsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.StateFlow;

public final class RecoveryFragmentLambda extends Lambda implements Function2 {
    public final BrireRaFragment fragment;
    public final DoctorDetailsState uiState;
    public final StateFlow<ContactAction> flow;
    public final int changed;

    public RecoveryFragmentLambda(BrireRaFragment fragment, DoctorDetailsState state, StateFlow<ContactAction> flow, int changed) {
        super(2);
        this.fragment = fragment;
        this.uiState = state;
        this.flow = flow;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // The second argument is ignored; the stored flags are used with their lowest bit set.
        BrireRaFragment.renderState(this.fragment, this.uiState, this.flow, (Composer) composer, this.changed | 1);
        return Unit.INSTANCE;
    }
}
