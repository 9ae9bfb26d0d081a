/*
 * Draws each lazy-list row: for a given index it works out which of its inputs changed, skips the
 * row when nothing did and the composer allows it, and otherwise reads the entity at that index
 * from the captured list and hands it to ListScreen.Item. The scope and flow are shared by all
 * rows. Flags follow the Compose layout of three bits per parameter: bits 1-3 for the item scope,
 * bits 4-6 for the index.
 */
package app.screen;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import app.doctor2.DoctorState;
import kotlinx.coroutines.flow.MutableSharedFlow;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

public final class LazyItemsContent extends Lambda<Unit> implements Function4<LazyItemScope, Integer, Composer, Integer, Unit> {
    public final List $items;

    public LazyItemsContent(List list, CoroutineScope scope, MutableSharedFlow itemsFlow) {
        super(4);
        this.$items = list;
        this.$scope = scope;
        this.$itemsFlow = itemsFlow;
    }

    public final CoroutineScope $scope;
    public final MutableSharedFlow $itemsFlow;

    @Override
    public final Unit invoke(LazyItemScope itemScopeArg, Integer indexArg, Composer composerArg, Integer changedArg) {
        int dirty;
        LazyItemScope itemScope = itemScopeArg;
        int index = indexArg.intValue();
        Composer composer = composerArg;
        int changed = changedArg.intValue();
        // A null item scope fails here, before any flag work.
        Intrinsics.checkNotNullParameter(itemScope, "$this$items");
        // Slot 0 unset by the caller means the composer is asked: 4 if the scope changed, 2 if it
        // is the same.
        if ((changed & 14) == 0) {
            dirty = changed | (composer.changed(itemScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        if ((dirty & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The list is read only once the row is not skipped; an index outside the list throws
            // from get.
            DoctorState.Loaded.DoctorUiEntity doctorUiEntity = (DoctorState.Loaded.DoctorUiEntity) this.$items.get(index);
            int itemDirty = dirty & 112 | dirty & 14;
            if ((itemDirty & 112) == 0) {
                itemDirty |= composer.changed(index) ? 32 : 16;
            }
            // Bits 7-9 hold the entity: 256 when it differs from the last composition, 128 when
            // equal.
            if ((itemDirty & 896) == 0) {
                itemDirty |= composer.changed(doctorUiEntity) ? 256 : 128;
            }
            if ((itemDirty & 5841) == 1168 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Flags are rearranged for Item's parameter order: entity bits shift down 6 into
                // slot 0 (256 becomes 4), 576 marks the scope and flow slots as static, and index
                // bits shift up 6 into bits 10-12 (32 becomes 2048).
                ListScreen.Item(doctorUiEntity, this.$scope, this.$itemsFlow, index, composer, ((itemDirty >> 6) & 14) | 576 | ((itemDirty << 6) & 7168));
            }
        }
        return Unit.INSTANCE;
    }
}
