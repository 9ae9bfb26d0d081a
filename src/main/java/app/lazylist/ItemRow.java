/*
 * Draws one row of the lazy choice list. It reads the string at the given index and takes one of
 * two branches. The row equal to selectedIndex becomes a Row layout node with an icon followed by
 * yale_blue bold text; every other row is davy_grey bold text alone. Both kinds fill the width,
 * are clickable through a remembered callback that hands the row index to onClick, and carry a
 * semantics click label taken from label.
 */
package app.lazylist;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import com.renletix.obnetec.R;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.menu3.BottomNavItems;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.material.TextKt;

/**
 * A four-argument composable item body: the lazy item scope, the row index, the composer and the
 * changed flags.
 */
public final class ItemRow extends Lambda implements Function4 {
    public final String label;
    public final List items;
    public final Function1 onClick;
    public final int selectedIndex;

    public ItemRow(List items, int selectedIndex, Function1 function1, int i2, String label) {
        super(4);
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onClick = function1;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Modifier modifier;
        Modifier.Companion companion;
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // A null scope fails here, before any composition work starts.
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$items");
        // When the caller sent nothing in the scope bits, they are filled in with 4 if the scope
        // changed since the last run and 2 if it did not.
        if ((intValue2 & 14) == 0) {
            intValue2 |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        // The index bits are filled in the same way, with 32 if the index changed and 16 if not.
        // With both unchanged, the flags gain 2 + 16 = 18.
        if ((intValue2 & 112) == 0) {
            intValue2 |= composer.changed(intValue) ? 32 : 16;
        }
        // The row is skipped only if the flags masked with 731 equal 146 and the composer allows
        // skipping. Since 146 is 128 + 16 + 2, the caller must also have supplied the 128 bit on
        // top of the 18 above.
        if ((intValue2 & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object composableLambda = ComposerKt.isTraceInProgress();

            // The text is read straight from the list, so an index outside items throws before
            // anything is drawn.
            String str2 = (String) this.items.get(intValue);
            int i = 32;
            // Only the scope bits and index bits carry over into n3, the flag word later handed to
            // the text call.
            int n3 = intValue2 & 112 | intValue2 & 14;
            if ((n3 & 112) == 0) {
                if (!composer.changed(intValue)) {
                    i = 16;
                }
                n3 |= i;
            }
            // n3 never has any of the 896 bits set at this point, so the string is always checked.
            // It adds 256 if the string changed and 128 if not.
            if ((n3 & 896) == 0) {
                int i2 = 128;
                if (composer.changed(str2)) {
                    i2 = 256;
                }
                n3 |= i2;
            }
            if ((n3 & 5841) == 1168 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else if (intValue == this.selectedIndex) {
                composer.startReplaceableGroup(-481799969);
                Modifier clickable2;
                Dp.Companion dpCompanion = Dp.Companion;
                // Row 0 passes 0 in the second padding slot and every later row passes 24. The
                // result is then stretched to the full available width.
                Modifier modifier2 = SizeKt.fillMaxWidth(compose.ValueClassCalls.padding(Modifier.Companion, 0.0f, intValue != 0 ? ((float) 24) : (float) 0, 0.0f, 0.0f, 13), 1.0F);
                Integer index = Integer.valueOf(intValue);
                composer.startReplaceableGroup(511388516);

                // The single | evaluates both changed calls on every run instead of stopping at
                // the first true one, so the composer records both values each time.
                boolean changed = composer.changed(this.onClick) | composer.changed(index);
                Object rememberedValue = composer.rememberedValue();
                // The click callback is rebuilt only when onClick or the index changed, or when
                // nothing is stored yet. Otherwise the stored instance is reused, so the clickable
                // modifier sees the same lambda across recompositions.
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ItemSelectedCallback(onClick, intValue);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceableGroup();

                clickable2 = compose.ValueClassCalls.clickable(modifier2, false, null, (Function0) rememberedValue, 7);
                composer.startReplaceableGroup(1157296644);
                // The semantics block is cached by the same rule, but keyed only on label.
                boolean changed2 = composer.changed(this.label);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new SemanticsLabel(this.label);
                    composer.updateRememberedValue(rememberedValue2);
                }
                composer.endReplaceableGroup();

                // The semantics wrap the clickable modifier, so the click label sits on the same
                // element that handles the tap.
                Modifier modifier3 = SemanticsModifierKt.semantics(clickable2, false, (Function1) rememberedValue2);
                Objects.requireNonNull(Alignment.Companion);
                // The row's children are centered vertically and packed from the start edge by the
                // measure policy built next.
                BiasAlignment.Vertical alignment2 = ((BiasAlignment.Vertical) Alignment.Companion.getCenterVertically());
                composer.startReplaceableGroup(693286680);

                Arrangement arrangement0 = Arrangement.INSTANCE;

                MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment2, composer, 0);
                // Density, layout direction and view configuration are read from the current
                // composition locals, then written into the layout node below.
                composer.startReplaceableGroup(-1323940314);

                Density localDensity = composer.consume(CompositionLocalsKt.getLocalDensity());
                LayoutDirection localLayoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                ViewConfiguration localViewConfig = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());

                Objects.requireNonNull(ComposeUiNode.Companion);
                Function0 constructor = ComposeUiNode.Companion.getConstructor();
                Function3 materializerOfModifier = LayoutKt.materializerOf(modifier3);
                Applier<?> applier = composer.getApplier();
                // A null applier fails the instanceof test and reaches invalidApplier. The throw
                // null after it ensures that path never continues.
                if (!(applier instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                // A new layout node is created only while inserting, which is on this row's first
                // composition. Later runs reuse the existing node.
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                composer.disableReusing();

                // The measure policy and the three locals read above are pushed into the node
                // before the modifier is materialized and the children are emitted.
                compose.Updaters.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                compose.Updaters.set(composer, localDensity, ComposeUiNode.Companion.getSetDensity());
                compose.Updaters.set(composer, localLayoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());

                SkippableUpdater skipableUpdater = compose.ComposeNodeHelpers.setViewConfiguration(composer, localViewConfig, ComposeUiNode.Companion.getSetViewConfiguration(), composer);
                ComposableLambdaImpl materializer = (ComposableLambdaImpl) materializerOfModifier;
                // Materializing the modifier applies the padding, click and semantics chain to
                // this row node.
                materializer.invoke(skipableUpdater, composer, 0);

                composer.startReplaceableGroup(2058660585);
                // The icon comes first in the row and has a null content description, so the
                // semantics label is what describes the row.
                ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_item_row_painter, composer, 0), null, null, null, null, 0.0f, null, composer, 56, 124);
                companion = Modifier.Companion;
                // The text gets its own padding of 14 in the first slot. The row node already
                // carries the row-wide padding and the click handling.
                modifier = compose.ValueClassCalls.padding(companion, 14, 0.0f, 0.0f, 0.0f, 14);

                FontFamily fontFamily = BottomNavItems.items;
                Objects.requireNonNull(FontWeight.Companion);
                FontWeight weight = FontWeight.Companion.getBold();

                // n3 >> 6 & 14 moves the string-change bits into the text call's low flag bits:
                // 256 becomes 4 and 128 becomes 2. This tells the text call whether the row's
                // string changed.
                compose.ValueClassCalls.text(str2, modifier, ColorResources_androidKt.colorResource(R.color.yale_blue, composer, 0), 0L, null, weight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, n3 >> 6 & 14 | 1769520, 0, 130968);
                // Groups close in reverse order of opening: the child group, then the node, then
                // the node group, the row group and the branch group. A missing or reordered end
                // would unbalance the composer.
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
            } else {
                // No layout node is emitted for an unselected row. A single text element carries
                // the padding, click handling and semantics itself.
                composer.startReplaceableGroup(-481798771);
                Dp.Companion dpCompanion = Dp.Companion;
                // Unlike the selected row, this passes 28 in the first padding slot, along with
                // the same 24-or-0 value in the second.
                Modifier paddedModifier = SizeKt.fillMaxWidth(compose.ValueClassCalls.padding(Modifier.Companion, 28, intValue != 0 ? ((float) 24) : (float) 0, 0.0f, 0.0f, 12), 1.0F);
                Integer index = Integer.valueOf(intValue);
                composer.startReplaceableGroup(511388516);

                boolean changed = composer.changed(this.onClick) | composer.changed(index);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    // The callback class differs from the selected branch, but the caching rule is
                    // the same: it is rebuilt only when onClick or the index changed.
                    rememberedValue = new ItemSelectAction(onClick, intValue);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceableGroup();

                Modifier clickable2 = compose.ValueClassCalls.clickable(paddedModifier, false, null, (Function0) rememberedValue, 7);

                composer.startReplaceableGroup(1157296644);
                boolean changed2 = composer.changed(this.label);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new SetTextSemantics(this.label);
                    composer.updateRememberedValue(rememberedValue2);
                }
                composer.endReplaceableGroup();

                Modifier modifier4 = SemanticsModifierKt.semantics(clickable2, false, (Function1) rememberedValue2);
                FontFamily fontFamily = BottomNavItems.items;
                Objects.requireNonNull(FontWeight.Companion);
                FontWeight weight = FontWeight.Companion.getBold();

                // The text flags are shifted the same way as in the selected branch, and the text
                // is drawn in davy_grey.
                compose.ValueClassCalls.text(str2, modifier4, ColorResources_androidKt.colorResource(R.color.davy_grey, composer, 0), 0L, null, weight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, n3 >> 6 & 14 | 1769472, 0, 130968);

                composer.endReplaceableGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
