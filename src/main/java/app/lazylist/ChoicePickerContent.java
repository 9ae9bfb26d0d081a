/*
 * Shows a bottom sheet picker. On each run that is not skipped, it remembers a
 * ModalBottomSheetState that starts expanded. It then calls BottomSheetHelperKt.BottomSheetItems
 * with that state, a fixed heading, three fixed sample entries, index 0 as the current selection
 * and NoOpAction as the selection handler, so picking an entry changes nothing here. The single
 * shared instance created in the static block is the one ComposableSingletons wraps as
 * secondContent.
 */
package app.lazylist;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.material.ModalBottomSheetValue;

/**
 * A composable body taking two arguments, the composer and an int of changed flags, and returning
 * Unit.
 */
public final class ChoicePickerContent extends Lambda implements Function2 {
    public static final ChoicePickerContent instance;

    public ChoicePickerContent() { super(2); }

    @Override
    public final Object invoke(Object composerPower, Object obj) {
        final Composer _composer;
        int n;

        _composer = (Composer) composerPower;
        n = ((Number) obj).intValue();

        ModalBottomSheetState state;
        ModalBottomSheetState.Companion defaults;
        ModalBottomSheetValue sheetValue;
        Painter modifierPower;
        Painter ownerPower;
        Object composableLambdas;

        List<String> items;
        String heading;
        int idx;
        Function1<Integer, Unit> nopAction;
        int flags;
        int formatFlags;

        // The body is skipped only when the flags masked with 0xB equal exactly 2 and the composer
        // reports skipping. Any other value, such as 0 on a first call, runs the full body.
        if ((n & 0xB) == 0x2 && _composer.getSkipping()) {
            _composer.skipToGroupEnd();
        } else {
            composableLambdas = ComposerKt.isTraceInProgress();

            sheetValue = ModalBottomSheetValue.Expanded;
            defaults = ModalBottomSheetState.Companion;
            androidx.compose.material.SwipeableDefaults animationDefaults = androidx.compose.material.SwipeableDefaults.INSTANCE;

            // The sheet state is built only when the slot still holds the empty marker, which is
            // on the first composition. Later runs read the same object back, so the sheet keeps
            // its position across recompositions.
            Object rememberedState = _composer.rememberedValue();
            if (rememberedState == Composer.Companion.getEmpty()) {
                // The confirm lambda returns true for every target value, so no change of sheet
                // value is ever refused.
                rememberedState = new ModalBottomSheetState(sheetValue, _composer.consume(CompositionLocalsKt.getLocalDensity()), (Function1<ModalBottomSheetValue, Boolean>) value -> Boolean.TRUE, androidx.compose.material.SwipeableDefaults.INSTANCE.getAnimationSpec(), false);
                _composer.updateRememberedValue(rememberedState);
            }
            state = (ModalBottomSheetState) rememberedState;
            modifierPower = null;

            heading = "יש לבחור תחום התמחות";
            String str1 = "דוגמא 1";
            String str2 = "דוגמא 2";
            String str3 = "דוגמא 3";

            items = CollectionsKt.listOf(str1, str2, str3);

            // Index 0 marks the first sample string as selected, because listOf keeps the order
            // the strings were given in.
            idx = 0;
            nopAction = NoOpAction.instance;
            flags = ModalBottomSheetState.$stable;
            ownerPower = modifierPower;

            formatFlags = flags;
            formatFlags |= 0x30180;


            // A null modifier is passed, and fixed bits are added to the flags taken from
            // ModalBottomSheetState.$stable.
            BottomSheetHelperKt.BottomSheetItems(state, ownerPower, heading, items, idx, nopAction, _composer, formatFlags, 0x12);
        }

        return Unit.INSTANCE;
    }

    static { instance = new ChoicePickerContent(); }
}
