/*
 * Draws a text input with a hint and a length counter beneath it. drawTextField derives a change
 * flag for each argument, skips when none changed, and otherwise builds a Column holding a
 * 180-high TextField over a Row with the hint and the counter. Typed text passes through a
 * remembered filter that calls onValueChange only for text no longer than maxLength, so the
 * caller's value cannot grow past the limit through this field. When the field gains focus, a
 * remembered coroutine scope launches BringIntoViewJob with a remembered requester that is also
 * attached to the column's modifier. A restart group lets the field recompose alone with the same
 * arguments.
 */
package app.answers;


import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.CompositionLocalsKt;
import compose.ComposeGroups;

import app.parcel.LayoutNodes;

import androidx.compose.material.TextKt;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.material.TextFieldKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.SkippableUpdater;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.LayoutKt;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;

import app.menu3.BottomNavItems;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

public final class MaxLengthTextField {
    /**
     * changedFlags holds 3 bits per parameter from bit 1 (modifier 0xe, value 0x70, hideHint
     * 0x380, hint 0x1c00, maxLength 0xe000, onValueChange 0x70000) plus force bit 0; defaultFlags
     * bits 0 to 5 mark omitted arguments, but only modifier, value and hint get replacement
     * values.
     */
    public static final void drawTextField(Modifier modifier,
                                           String value,
                                           boolean hideHint,
                                           String hint,
                                           int maxLength,
                                           Function1<? super String, Unit> onValueChange,
                                           Composer composer,
                                           int changedFlags,
                                           int defaultFlags) {
        // dirty starts from the caller's flags and gains 2 (unchanged) or 4 (changed) in each slot
        // the caller left at 0, by asking the composer whether that argument differs from last
        // time.
        int dirty = changedFlags;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onValueChange, "onValueChange");
        Composer composer2 = composer.startRestartGroup(931913852);
        int modifierDefault = defaultFlags & 1;
        Modifier modifier2;
        if (modifierDefault != 0) {
            // An omitted argument gets 6 in its slot, which the skip mask below treats the same as
            // unchanged.
            dirty = changedFlags | 6;
            modifier2 = modifier;
        } else if ((changedFlags & 0xe) == 0) {
            modifier2 = modifier;
            dirty = (composer2.changed(modifier) ? 4 : 2) | changedFlags;
        } else {
            modifier2 = modifier;
        }
        int valueDefault = defaultFlags & 2;
        String value2;
        if (valueDefault != 0) {
            dirty |= 0x30;
            value2 = value;
        } else if ((changedFlags & 0x70) == 0) {
            value2 = value;
            dirty |= composer2.changed(value) ? 32 : 16;
        } else {
            value2 = value;
        }
        if ((defaultFlags & 4) != 0) {
            dirty |= 0x180;
        } else if ((changedFlags & 0x380) == 0) {
            dirty |= composer2.changed(hideHint) ? 256 : 128;
        }
        int hintDefault = defaultFlags & 8;
        String hint2;
        if (hintDefault != 0) {
            dirty |= 0xc00;
            hint2 = hint;
        } else if ((changedFlags & 0x1c00) == 0) {
            hint2 = hint;
            dirty |= composer2.changed(hint) ? 2048 : 1024;
        } else {
            hint2 = hint;
        }
        if ((defaultFlags & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changedFlags) == 0) {
            dirty |= composer2.changed(maxLength) ? 16384 : 8192;
        }
        int callbackFlag;
        // 196608 is 6 in slot 5 (6 << 15); 131072 and 65536 are 4 and 2 in that slot.
        if ((defaultFlags & 0x20) != 0) {
            callbackFlag = 196608;
            dirty |= callbackFlag;
        } else if ((0x70000 & changedFlags) == 0) {
            callbackFlag = composer2.changed(onValueChange) ? 131072 : 65536;
            dirty |= callbackFlag;
        }
        // skip when no argument changed since the last composition
        if ((0x5b6db & dirty) == 74898 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // Defaults are applied only on the drawing path: an omitted modifier becomes
            // Modifier.Companion, an omitted value or hint becomes an empty string.
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (valueDefault != 0) {
                value2 = "";
            }
            if (hintDefault != 0) {
                hint2 = "";
            }
            Object sourceMarker = ComposerKt.isTraceInProgress();
            // Remembered with no keys, so one requester lives as long as this call keeps its
            // position, shared by the modifier and the focus listener.
            composer2.startReplaceableGroup(-492369756);
            Object requesterSlot = composer2.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (requesterSlot == empty) {
                requesterSlot = androidx.compose.foundation.relocation.BringIntoViewRequesterKt.BringIntoViewRequester();
                composer2.updateRememberedValue(requesterSlot);
            }
            composer2.endReplaceableGroup();
            androidx.compose.foundation.relocation.BringIntoViewRequester requester = (androidx.compose.foundation.relocation.BringIntoViewRequester) requesterSlot;
            Object scopeSlot = compose.ComposeGroups.startRemember(composer2, 773894976, -492369756);
            // On first composition a composition-bound coroutine scope is created and wrapped in a
            // remembered canceller; later passes read the same holder back, so focus jobs run in a
            // scope that is cancelled when the field leaves composition.
            Object scopeHolder = scopeSlot == empty ? ComposeGroups.rememberScopeCanceller(EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,composer2), composer2) : scopeSlot;
            composer2.endReplaceableGroup();
            CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) scopeHolder).getCoroutineScope();
            composer2.endReplaceableGroup();
            // textColor also colours the border and the counter; hintColor is used only for the
            // hint.
            long textColor = ColorResources_androidKt.colorResource(2131099744, composer2, 0);
            long hintColor = ColorResources_androidKt.colorResource(2131100331, composer2, 0);
            Dp.Companion dpCompanion = Dp.Companion;
            // One corner radius of 6 is shared by the border and the background so their outlines
            // match.
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(6);
            FontFamily fontFamily = BottomNavItems.items;
            long fontSize = TextUnitKt.getSp(14);
            int alignment = compose.ValueClassCalls.ALIGN_START;
            TextStyle textStyle = compose.ValueClassCalls.textStyle(textColor, fontSize, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null,
                    compose.ValueClassCalls.textAlign(alignment), null, 0L, null, null, null, null, null, 4177884);
            // The hint's accessibility text is a string resource, a space, then the hint; hint
            // "Comment" gives the resource text followed by " Comment", and an empty hint leaves a
            // trailing space.
            String hintDescription = StringResources_androidKt.stringResource(2132017894, composer2, 0) + " " + hint2;
            // Reacts only to gaining focus; losing focus does nothing. A new instance is made on
            // each composition, capturing the current scope and requester.
            final class FocusListener extends kotlin.jvm.internal.Lambda implements Function1 {
                @Override
                public final Object invoke(Object obj) {
                    androidx.compose.ui.focus.FocusState focusState = (androidx.compose.ui.focus.FocusState) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState, "it");
                    if (focusState.isFocused()) {
                        // launch returns at once; the job runs in the remembered scope, so it is
                        // cancelled along with that scope.
                        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BringIntoViewJob(requester, null));
                    }
                    return Unit.INSTANCE;
                }

                public FocusListener() {
                    super(1);
                }
            }
            // The requester is attached to the caller's modifier and the focus observer wraps it,
            // so focus moving onto the TextField inside the column fires the listener.
            Modifier fieldModifier = androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(androidx.compose.foundation.relocation.BringIntoViewRequesterKt.bringIntoViewRequester(modifier2, requester), new FocusListener());
            composer2.startReplaceableGroup(-483455358);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            // The outer column stacks the text field above the hint-and-counter row.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, ((BiasAlignment.Horizontal) Alignment.Companion.getStart()), composer2, 0);
            composer2.startReplaceableGroup(-1323940314);
            ProvidableCompositionLocal densityKey = CompositionLocalsKt.getLocalDensity();
            Density density = (Density) composer2.consume(densityKey);
            ProvidableCompositionLocal layoutDirectionKey = CompositionLocalsKt.getLocalLayoutDirection();
            LayoutDirection layoutDirection = (LayoutDirection) composer2.consume(layoutDirectionKey);
            ProvidableCompositionLocal viewConfigurationKey = CompositionLocalsKt.getLocalViewConfiguration();
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer2.consume(viewConfigurationKey);
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(fieldModifier);
            if (!(composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            // Node is created on first composition at this position and reused on later passes.
            if (composer2.getInserting()) {
                composer2.createNode(nodeConstructor);
            } else {
                composer2.useNode();
            }
            composer2.disableReusing();
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // These four writes configure the column node; the row below passes the same setter
            // functions to LayoutNodes.setProperties.
            compose.Updaters.set(composer2, columnPolicy, setMeasurePolicy);
            Function2 setDensity = ComposeUiNode.Companion.getSetDensity();
            compose.Updaters.set(composer2, density, setDensity);
            Function2 setLayoutDirection = ComposeUiNode.Companion.getSetLayoutDirection();
            compose.Updaters.set(composer2, layoutDirection, setLayoutDirection);
            Function2 setViewConfiguration = ComposeUiNode.Companion.getSetViewConfiguration();
            SkippableUpdater updater = (SkippableUpdater) compose.ComposeNodeHelpers.setViewConfiguration(composer2, viewConfiguration, setViewConfiguration, composer2);
            Integer zero = 0;
            ((ComposableLambdaImpl) (Object) materializer).invoke(updater, composer2, zero);
            composer2.startReplaceableGroup(2058660585);
            TextFieldDefaults fieldDefaults = TextFieldDefaults.INSTANCE;
            long transparent = compose.ValueClassCalls.TRANSPARENT;
            // All five colour arguments are TRANSPARENT, so the field paints nothing over the
            // background set in fieldBox.
            TextFieldColors fieldColors = compose.ValueClassCalls.textFieldColors(transparent, transparent, transparent, transparent, transparent, composer2, 2096921);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Height 180 and full width; this size includes the border and both paddings applied
            // inside it.
            Modifier fieldSize = SizeKt.fillMaxWidth(compose.ValueClassCalls.height(modifierCompanion, 180), 1.0F);
            // From the outside in: size, border in textColor, padding of borderWidth, background,
            // then padding 4, so content sits 1 + 4 = 5 in from each edge and is 180 − 2 × 5 = 170
            // high.
            float borderWidth = 1;
            // borderWidth feeds both s.i_2.b and the ValueClassCalls.padding wrapped right around it, so changing it
            // moves both; the outermost inset is 4.
            Modifier fieldBox = compose.ValueClassCalls.padding(compose.ValueClassCalls.background(compose.ValueClassCalls.padding(compose.ValueClassCalls.border(fieldSize,
                    borderWidth, ColorResources_androidKt.colorResource(2131099744, composer2, 0), shape), borderWidth), ColorResources_androidKt.colorResource(2131100367, composer2, 0), shape), 4);
            Integer maxLengthBoxed = maxLength;
            composer2.startReplaceableGroup(511388516);
            // The filter is rebuilt when maxLength or onValueChange changes, so it always checks
            // the current limit and calls the current callback.
            boolean filterChanged = composer2.changed(maxLengthBoxed) | composer2.changed(onValueChange);
            Object lengthFilter = composer2.rememberedValue();
            if (filterChanged || lengthFilter == empty) {
                // forwards only input that fits within maxLength
                final class LengthFilter extends kotlin.jvm.internal.Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object obj) {
                        String text = (String) obj;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                        // Over-long input is dropped whole, not cut: with maxLength 5, value
                        // "abcd" and a paste giving "abcdxyz" (7), nothing is forwarded and the
                        // caller's value stays "abcd"; maxLength 0 lets only "" through and a
                        // negative one blocks everything.
                        if (text.length() <= maxLength) {
                            onValueChange.invoke(text);
                        }
                        return Unit.INSTANCE;
                    }

                    public LengthFilter() {
                        super(1);
                    }
                }
                lengthFilter = new LengthFilter();
                composer2.updateRememberedValue(lengthFilter);
            }
            composer2.endReplaceableGroup();
            // The value's slot, bits 4 to 6 of dirty, moves to TextField's slot 0 via (dirty >> 3)
            // & 0xe.
            TextFieldKt.TextField(value2, (Function1) lengthFilter, fieldBox, false, false, textStyle, null, null, null, null, false, null, null, null, false, 0, 0,
                    null, null, fieldColors, composer2, dirty >> 3 & 0xe, 0, 524248);
            // The row follows the TextField, so hint and counter sit below it; it reuses the
            // column's local keys and node constructor.
            composer2.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer2, 0);
            composer2.startReplaceableGroup(-1323940314);
            Density rowDensity = (Density) composer2.consume(densityKey);
            LayoutDirection rowLayoutDirection = (LayoutDirection) composer2.consume(layoutDirectionKey);
            ViewConfiguration rowViewConfiguration = (ViewConfiguration) composer2.consume(viewConfigurationKey);
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> rowMaterializer = LayoutKt.materializerOf(modifierCompanion);
            if (!(composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(nodeConstructor);
            } else {
                composer2.useNode();
            }
            SkippableUpdater rowUpdater = LayoutNodes.setProperties(composer2, composer2, rowPolicy, setMeasurePolicy, composer2, rowDensity, setDensity, composer2, rowLayoutDirection,
                    setLayoutDirection, composer2, rowViewConfiguration, setViewConfiguration, composer2);
            Integer rowZero = 0;
            ((ComposableLambdaImpl) (Object) rowMaterializer).invoke(rowUpdater, composer2, rowZero);
            composer2.startReplaceableGroup(2058660585);
            // With hideHint the text is empty but still laid out, so its weighted width keeps the
            // counter at the end of the row.
            String hintText = !hideHint ? hint2 : "";
            long hintSize = TextUnitKt.getSp(12);
            int overflow = compose.ValueClassCalls.OVERFLOW_ELLIPSIS;
            Boolean hideHintBoxed = hideHint;
            composer2.startReplaceableGroup(511388516);
            boolean hideHintChanged = composer2.changed(hideHintBoxed);
            // Rebuilt when hideHint or hintDescription changes; a hidden hint sets the content
            // description to an empty string rather than leaving it unset.
            boolean semanticsChanged = hideHintChanged | composer2.changed(hintDescription);
            Object hintSemantics = composer2.rememberedValue();
            if (semanticsChanged || hintSemantics == empty) {
                final class HintSemantics extends kotlin.jvm.internal.Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object obj) {
                        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                        SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, !hideHint ? hintDescription : "");
                        return Unit.INSTANCE;
                    }

                    public HintSemantics() {
                        super(1);
                    }
                }
                hintSemantics = new HintSemantics();
                composer2.updateRememberedValue(hintSemantics);
            }
            composer2.endReplaceableGroup();
            // mergeDescendants is false here, so the description attaches to the hint text only.
            Modifier hintModifier = compose.ValueClassCalls.padding(SemanticsModifierKt.semantics(modifierCompanion, false, (Function1) hintSemantics), 0.0F, 0.0F, 8, 0.0F, 11);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hintModifier, "<this>");
            // 1.0F is positive, so this never throws; the weight is 1 with fill true, giving the
            // hint all width left after the counter is measured.
            if ((1.0F > 0.0 ? 1 : 0) == 0) {
                String message = "invalid weight 1.0; must be greater than zero".toString();
                throw new IllegalArgumentException(message);
            }
            Function1 inspectorInfo = InspectableValueKt.getNoInspectorInfo();
            Function1 weightInspectorInfo = InspectableValueKt.getNoInspectorInfo();
            // OVERFLOW_ELLIPSIS shortens a long hint within its weighted width instead of pushing
            // the counter out of the row.
            compose.ValueClassCalls.text(hintText, hintModifier.then(new LayoutWeightElement(1.0F, true)), hintColor, hintSize, null, null, fontFamily, 0L, null, compose.ValueClassCalls.textAlign(alignment), 0L, overflow,
                    false, 1, 0, null, null, composer2, 1575936, 3120, 120240);
            // Uses String.length, the same measure as the filter, so value "abc" with maxLength
            // 200 passes (3, 200); lengths count UTF-16 units, so one emoji can count as 2.
            String counterText = StringResources_androidKt.stringResource(2132018742, new Object[]{value2.length(), maxLength}, composer2, 0);
            long counterSize = TextUnitKt.getSp(12);
            int endAlignment = compose.ValueClassCalls.ALIGN_END;
            // The counter is end-aligned, in textColor, and unweighted, so it keeps its natural
            // width.
            compose.ValueClassCalls.text(counterText, null, textColor, counterSize, null, null, fontFamily, 0L, null, compose.ValueClassCalls.textAlign(endAlignment), 0L, 0, false, 0, 0, null, null, composer2,
                    1575936, 0, 130482);
            // Closes in reverse of opening: row content group, row node, the two row groups, then
            // the column content group, column node and the column's two groups.
            composer2.endReplaceableGroup();
            composer2.endNode();
            composer2.endReplaceableGroup();
            composer2.endReplaceableGroup();
            composer2.endReplaceableGroup();
            composer2.endNode();
            composer2.endReplaceableGroup();
            composer2.endReplaceableGroup();
        }
        // Reached on both paths; Restart captures the resolved modifier, value and hint.
        ScopeUpdateScope recomposeScope = composer2.endRestartGroup();
        if (recomposeScope != null) {
            final Modifier modifier3 = modifier2;
            final String value3 = value2;
            final String hint3 = hint2;
            final class Restart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer = (Composer) obj;
                    ((Number) obj2).intValue();
                    // Bit 0 on changedFlags prevents skipping on re-entry; defaultFlags is passed
                    // unchanged, so omitted arguments are reset to their defaults again.
                    MaxLengthTextField.drawTextField(modifier3, value3, hideHint, hint3, maxLength, onValueChange, composer, changedFlags | 1, defaultFlags);
                    return Unit.INSTANCE;
                }

                public Restart() {
                    super(2);
                }
            }
            recomposeScope.updateScope(new Restart());
        }
    }
}
