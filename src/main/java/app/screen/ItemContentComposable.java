/*
 * Replays one list row: when Compose restarts the group, this lambda calls ListScreen.Item again
 * with the entity, scope, flow and index it captured, plus the change flags from the first call.
 * It holds no state besides those captured values.
 */
package app.screen;

import androidx.compose.runtime.Composer;

import app.doctor2.DoctorState;
import app.doctor2.Outcome;
import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

public final class ItemContentComposable extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int $$changed;
    public final DoctorState.Loaded.DoctorUiEntity $item;
    public final MutableSharedFlow<Outcome> $itemsFlow;
    public final int $index;
    public final CoroutineScope $scope;

    public ItemContentComposable(DoctorState.Loaded.DoctorUiEntity doctorUiEntity, CoroutineScope scope, MutableSharedFlow<Outcome> itemsFlow, int index, int changed) {
        super(2);
        this.$item = doctorUiEntity;
        this.$scope = scope;
        this.$itemsFlow = itemsFlow;
        this.$index = index;
        this.$$changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // The composer's own flags argument is only unboxed, so a null would throw here; the flags
        // captured at construction are used in its place.
        num.intValue();
        // OR-ing in bit 0 marks the call as a forced re-run, so Item recomposes even if the other
        // flag bits report no change.
        ListScreen.Item(this.$item, this.$scope, this.$itemsFlow, this.$index, composer, this.$$changed | 1);
        return Unit.INSTANCE;
    }
}
