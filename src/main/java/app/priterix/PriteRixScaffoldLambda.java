/*
 * Composable content block for a Compose ConstraintLayout that draws a header: a clickable back
 * image and a bold 14sp title, both placed through refs created from the captured
 * ConstraintLayoutScope. Tapping the image runs a new LaunchLoadingLambda, which launches
 * EmitLoadingLambda on the captured coroutine scope and flow. The image's accessibility comes from
 * a remembered TitleSemanticsLambda built from two string resources. ConstraintStartLambda places
 * the image and ConstraintEndLambda places the title.
 */
package app.priterix;


import app.menu3.BottomNavItems;

import androidx.compose.material.TextKt;

import androidx.compose.foundation.ImageKt;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.foundation.ClickableKt;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.TextUnitKt;

public final class PriteRixScaffoldLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    /**
     * Reset and read on every composing pass, so createRefs always follows a reset.
     */
    public final ConstraintLayoutScope $constraintSet;
    public final kotlin.jvm.functions.Function0 $onBack;
    public final CoroutineScope $scope;
    /**
     * Handed to each new LaunchLoadingLambda as the flow it emits into.
     */
    public final kotlinx.coroutines.flow.MutableSharedFlow $uiState;

    public PriteRixScaffoldLambda(ConstraintLayoutScope constraintSet, int i, kotlin.jvm.functions.Function0 onBack, CoroutineScope coroutineScope, kotlinx.coroutines.flow.MutableSharedFlow uiState) {
        super(2);
        this.$constraintSet = constraintSet;
        this.$$changed = i;
        this.$onBack = onBack;
        this.$scope = coroutineScope;
        this.$uiState = uiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // ((i & 11) ^ 2) is zero only when i & 11 equals 2. With i = 2 or 6, the composer's
        // skipping state decides; with i = 0 or 3, the body always runs.
        int i = ((Number) obj2).intValue();
        // Recompose unless the composer allows skipping this group
        if (((i & 11) ^ 2) != 0 || !composer.getSkipping()) {
            // constraintSet.reset() runs before its refs are read below.
            this.$constraintSet.reset();
            ConstraintLayoutScope constraintSet = this.$constraintSet;
            int changedFlags = this.$$changed;
            int shifted = changedFlags >> 3;
            // For example, $$changed = 0 gives shifted 0 and dirty 8, while $$changed = 256 gives
            // shifted 32, 32 & 112 = 32, and dirty 40.
            int dirty = (shifted & 112) | 8;
            // With dirty = 8, 8 & 14 is 8, so composer.changed(constraintSet) is not called; 8 &
            // 91 = 8, not 18, so the refs and children are composed.
            if ((((dirty & 14) == 0 ? dirty | (composer.changed(constraintSet) ? 4 : 2) : dirty) & 91) != 18 || !composer.getSkipping()) {
                // Only the first two refs are taken: the first places the back image and the
                // second places the title.
                ConstraintLayoutScope.ConstrainedLayoutReferences refs = constraintSet.createRefs();
                ConstrainedLayoutReference backRef = refs.component1();
                ConstrainedLayoutReference titleRef = refs.component2();
                // Both strings are read through the composer so that a configuration change
                // recomposes with the new text. The first becomes the content description and the
                // second the click-action label in TitleSemanticsLambda.
                String backLabel = StringResources_androidKt.stringResource(2132017248, composer, 0);
                String backDescription = StringResources_androidKt.stringResource(2132017167, composer, 0);
                Modifier.Companion modifier = Modifier.Companion;
                // The group around the remembered value must be closed by the endReplaceableGroup
                // call below, so that slot positions stay aligned from one pass to the next.
                composer.startReplaceableGroup(511388516);
                // Uses | instead of || so that composer.changed runs for both strings on every
                // pass; each call reads and records its own slot.
                boolean changed = composer.changed(backLabel) | composer.changed(backDescription);
                Object remembered = composer.rememberedValue();
                // The semantics lambda is rebuilt only when either string changed or the stored
                // value is the Composer.Companion.getEmpty() marker; otherwise the remembered instance is reused.
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new TitleSemanticsLambda(backLabel, backDescription);
                    composer.updateRememberedValue(remembered);
                }
                composer.endReplaceableGroup();
                // Wrapped from the inside out: semantics first, then constrainAs with
                // ConstraintStartLambda, then clickable, which runs a new LaunchLoadingLambda on
                // each tap.
                Modifier backModifier = compose.ValueClassCalls.clickable(constraintSet.constrainAs(SemanticsModifierKt.semantics(modifier, false, (kotlin.jvm.functions.Function1) remembered), backRef, ConstraintStartLambda.INSTANCE), false, null, new LaunchLoadingLambda(this.$scope, this.$uiState), 7);
                // The Image's own content description is null, so its accessibility text comes
                // only from the semantics block on its modifier.
                ImageKt.Image(PainterResources_androidKt.painterResource(2131231253, composer, 0), null, backModifier, null, null, 0.0f, null, composer, 56, 120);
                // The title gets no semantics or click handling; only the image responds to taps.
                Modifier titleModifier = constraintSet.constrainAs(modifier, titleRef, ConstraintEndLambda.INSTANCE);
                String title = StringResources_androidKt.stringResource(2132019195, composer, 0);
                FontFamily fontFamily = BottomNavItems.items;
                compose.ValueClassCalls.text(title, titleModifier, ColorResources_androidKt.colorResource(2131100370, composer, 0), TextUnitKt.getSp(14), null, FontWeight.Companion.getBold(), fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130960);
            } else {
                composer.skipToGroupEnd();
            }
        }
        else {
            // Skipping runs none of the calls above, including reset, and keeps the image and
            // title composed last time.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
