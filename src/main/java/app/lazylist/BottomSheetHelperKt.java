/*
 * Builds a modal bottom sheet that shows a header image, a title, a divider and a lazy list of
 * string choices, and reports the chosen index through a callback. BottomSheet fills in defaulted
 * arguments and hands BottomSheetCore a lambda that calls BottomSheetItems as the sheet content.
 * BottomSheetCore wraps that content in a modal sheet layout. It also keeps a remembered expanded
 * flag in step with the sheet value and enables a back handler only while that flag is true. Each
 * function ends its restart group by registering a lambda that calls itself again, so Compose can
 * recompose it on its own.
 */
package app.lazylist;


import android.content.res.Configuration;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.parcel.LayoutNodes;

import androidx.compose.material.TextKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ModalBottomSheetValue;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.SkippableUpdater;

import androidx.compose.ui.layout.MeasurePolicy;

import com.renletix.obnetec.R;
import compose.ComposeGroups;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.ImageKt;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Color;

import androidx.compose.ui.text.font.FontFamily;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.material.DividerKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.ResultKt;

public final class BottomSheetHelperKt {
    /**
     * The changed mask holds three bits per parameter, starting at bit 1: state 0xe, painter 0x70,
     * title 0x380, items 0x1c00, selectedIndex 0xe000 and onItemSelected 0x70000. Bit 0 forces
     * recomposition. The defaults mask has one bit per parameter position: 2 for painter and 0x10
     * for selectedIndex.
     */
    public static final void BottomSheet(ModalBottomSheetState state, Painter painter, String title, List<String> items, int selectedIndex,
            Function1<? super Integer, Unit> onItemSelected, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onItemSelected, "onItemSelected");
        Composer composer2 = composer.startRestartGroup(-559678130);
        Painter headerPainter;
        int dirty;
        // A defaulted painter loads the header drawable, and its change bits (0x70) are cleared
        // because they describe an argument that is not used.
        if ((defaults & 2) != 0) {
            headerPainter = PainterResources_androidKt.painterResource(R.drawable.ic_bottom_sheet_header_painter, composer2, 0);
            dirty = changed & ~0x70;
        } else {
            headerPainter = painter;
            dirty = changed;
        }
        // A defaulted selectedIndex becomes 0, the first item.
        int index = (defaults & 0x10) != 0 ? 0 : selectedIndex;
        Object marker = ComposerKt.isTraceInProgress();
        // The lambdas below capture these copies, so they see the resolved painter and index, not
        // the raw arguments.
        Painter painterArg = headerPainter;
        int indexArg = index;
        int dirtyArg = dirty;
        final class SheetContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                Composer innerComposer = (Composer) composerArg;
                // (changed & 0xb) == 2 is the no-change pattern for a parameterless composable
                // lambda, so the body is skipped when the composer allows it.
                if ((((Number) changedArg).intValue() & 0xb) == 2 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    Object innerMarker = ComposerKt.isTraceInProgress();
                    ModalBottomSheetState sheetState = state;
                    Painter sheetPainter = painterArg;
                    String sheetTitle = title;
                    List<String> sheetItems = items;
                    int sheetIndex = indexArg;
                    Function1<? super Integer, Unit> callback = onItemSelected;
                    // Builds the mask for BottomSheetItems. The state, title, selectedIndex and
                    // onItemSelected bits are copied at the same positions because both functions
                    // take their parameters in the same order. 0x1040 supplies fixed bits for the
                    // painter and items slots, and defaults is 0 because painter and index are
                    // already resolved.
                    int flags = ModalBottomSheetState.$stable | 0x1040;
                    int outerDirty = dirtyArg;
                    BottomSheetHelperKt.BottomSheetItems(sheetState, sheetPainter, sheetTitle, sheetItems, sheetIndex, callback, innerComposer,
                            flags | outerDirty & 0xe | outerDirty & 0x380 | 0xe000 & outerDirty | outerDirty & 0x70000, 0);
                }
                return Unit.INSTANCE;
            }

            public SheetContent() {
                super(2);
            }
        }
        // state's bits (dirty & 0xe) pass through unchanged because state is also
        // BottomSheetCore's first parameter, and 0x30 fills the content slot with fixed bits. The
        // keyed composableLambda keeps one lambda instance across recompositions.
        BottomSheetCore(state, (Function2) ComposableLambdaKt.composableLambda(composer2, -312088843, true, new SheetContent()), composer2, ModalBottomSheetState.$stable | 0x30 | dirty & 0xe);
        // endRestartGroup returns null when nothing read in the group can invalidate it, and then
        // no restart lambda is registered.
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            final class BottomSheetRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer innerComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // Restarts with the resolved painter and index but the original defaults mask,
                    // so a defaulted painter is loaded from the resource again. changed | 1 sets
                    // the force bit.
                    BottomSheetHelperKt.BottomSheet(state, painterArg, title, items, indexArg, onItemSelected, innerComposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                }

                public BottomSheetRestart() {
                    super(2);
                }
            }
            scope.updateScope(new BottomSheetRestart());
        }
    }

    /**
     * state's change bits sit at 0xe and content's at 0x70, with bit 0 as the force bit.
     */
    public static final void BottomSheetCore(ModalBottomSheetState state, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer composer2 = composer.startRestartGroup(1294290237);
        // Unknown bits (0) are worked out here: state gets 4 if it differs from the last
        // composition and 2 if it is the same, and content gets 32 or 16 in the same way.
        if ((changed & 0xe) == 0) {
            dirty = (composer2.changed(state) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer2.changed(content) ? 32 : 16;
        }
        // 0x5b checks the force bit and the low bits of both slots. 18 = 2 + 16 means neither
        // parameter changed and nothing was forced, so the whole body is skipped when the composer
        // is skipping.
        if ((dirty & 0x5b) == 18 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            Object marker = ComposerKt.isTraceInProgress();
            // The coroutine scope is remembered and tied to this composition, so coroutines
            // started from the back handler are cancelled when the sheet leaves composition. The
            // two endReplaceableGroup calls close the two groups keyed in startRemember.
            Object remembered = compose.ComposeGroups.startRemember(composer2, 773894976, -492369756);
            Object empty = Composer.Companion.getEmpty();
            Object scopeHolder = remembered == empty ? ComposeGroups.rememberScopeCanceller(EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,composer2), composer2) : remembered;
            composer2.endReplaceableGroup();
            CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) scopeHolder).getCoroutineScope();
            composer2.endReplaceableGroup();
            Objects.requireNonNull(Color.Companion);
            long sheetBackgroundColor = compose.ValueClassCalls.TRANSPARENT;
            int dirtyArg = dirty;
            final class SheetLayoutContent extends Lambda implements Function3 {
                @Override
                public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                    ColumnScope columnScope = (ColumnScope) scopeArg;
                    Composer innerComposer = (Composer) composerArg;
                    int innerChanged = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(columnScope, "$this$ModalBottomSheetLayout");
                    // (innerChanged & 0x51) == 16 is the no-change pattern for this scoped lambda.
                    // The ColumnScope receiver is only null-checked.
                    if ((innerChanged & 0x51) == 16 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        Object innerMarker = ComposerKt.isTraceInProgress();
                        // dirty >> 3 & 0xe moves content's own change bits from the 0x70 slot down
                        // to slot 0. For example, 32 (changed) becomes 4.
                        content.invoke(innerComposer, dirtyArg >> 3 & 0xe);
                    }
                    return Unit.INSTANCE;
                }

                public SheetLayoutContent() {
                    super(3);
                }
            }
            ComposableLambda sheetContent = ComposableLambdaKt.composableLambda(composer2, 1534081643, true, new SheetLayoutContent());
            Objects.requireNonNull(ComposableSingletons.instance);
            // The screen content behind the sheet comes from ComposableSingletons.secondContent,
            // not from this function's parameters.
            ComposableLambdaImpl screenContent = ComposableSingletons.secondContent;
            // dirty << 6 & 0x380 moves the state bits (0xe) into the third slot, because state is
            // the third argument of modalBottomSheetLayout.
            int flags = ModalBottomSheetState.$stable << 6 | 0x6030006 | dirty << 6 & 0x380;
            CoroutineScope launchScope = coroutineScope;
            // 218 = 2 + 8 + 16 + 64 + 128 marks parameters 1, 3, 4, 6 and 7 as defaulted, which
            // are exactly the null, 0.0F and 0L arguments. Sheet content, state, background colour
            // and screen content are passed explicitly.
            compose.ValueClassCalls.modalBottomSheetLayout((Function3) sheetContent, null, state, null, 0.0F, sheetBackgroundColor, 0L, 0L, (Function2) screenContent, composer2, flags, 218);
            // remembers whether the sheet is expanded, so a back press can hide it
            composer2.startReplaceableGroup(-492369756);
            // The flag is created as false on first composition and stored once. Later
            // recompositions read the same MutableState, so its value survives them.
            Object expandedHolder = composer2.rememberedValue();
            if (expandedHolder == empty) {
                expandedHolder = SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer2.updateRememberedValue(expandedHolder);
            }
            composer2.endReplaceableGroup();
            MutableState expanded = (MutableState) expandedHolder;
            final class BackPressHandler extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    // A back callback cannot suspend, so the work is launched in the composition's
                    // scope instead of awaited, and BottomSheetSettler receives the sheet state.
                    kotlinx.coroutines.BuildersKt.launch(launchScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BottomSheetSettler(state, null));
                    return Unit.INSTANCE;
                }

                public BackPressHandler() {
                    super(0);
                }
            }
            // The handler is enabled only while the flag is true. While it is false, back presses
            // are left to other handlers.
            androidx.activity.compose.BackHandlerKt.BackHandler((Boolean) expanded.getValue(), new BackPressHandler(), composer2, 0, 0);
            @DebugMetadata(c = "com.renletix.obnetec.ui.compose.helper.BottomSheetHelperKt$BottomSheetCore$3", f = "BottomSheetHelper.kt", l = {}, m = "invokeSuspend")
            final class ExpandedStateEffect extends SuspendLambda implements Function2<Object, Object, Object> {
                public ExpandedStateEffect(Continuation<? super ExpandedStateEffect> completion) {
                    super(2, (Continuation) completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) new ExpandedStateEffect((Continuation) completion);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    ResultKt.throwOnFailure(result);
                    MutableState<Boolean> expandedState = expanded;
                    ModalBottomSheetValue currentValue = state.getCurrentValue();
                    boolean isExpanded = true;
                    // Only ordinal 1 is mapped to case 1. In Material's enum order (Hidden,
                    // Expanded, HalfExpanded) that is Expanded, so both Hidden and HalfExpanded
                    // write false.
                    switch (SheetValueMapping.sheetValues[currentValue.ordinal()]) {
                        case 1:
                            break;
                        default:
                            isExpanded = false;
                            break;
                    }
                    expandedState.setValue(isExpanded);
                    return Unit.INSTANCE;
                }

                @Override
                public final Object invoke(Object scopeArg, Object completionArg) {
                    // Runs the body at once on a fresh instance. The body never suspends, so one
                    // invokeSuspend call finishes the work.
                    ExpandedStateEffect effect = (ExpandedStateEffect) (Object) create((CoroutineScope) scopeArg, (Continuation) completionArg);
                    Unit unit = Unit.INSTANCE;
                    effect.invokeSuspend(unit);
                    return unit;
                }

                public final class SheetValueMapping {
                    public static final int[] sheetValues;

                    static {
                        // Every other ordinal keeps the array's default 0 and falls to the default
                        // branch.
                        int[] mapping = new int[ModalBottomSheetValue.values().length];
                        mapping[1] = 1;
                        sheetValues = mapping;
                    }
                }
            }
            // The expanded flag is recomputed from state.getCurrentValue() by this effect.
            EffectsKt.LaunchedEffect(state.getCurrentValue(), new ExpandedStateEffect(null), composer2, 0);
        }
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            final class BottomSheetCoreRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer innerComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // changed | 1 makes the restarted call recompose instead of skipping.
                    BottomSheetHelperKt.BottomSheetCore(state, content, innerComposer, changed | 1);
                    return Unit.INSTANCE;
                }

                public BottomSheetCoreRestart() {
                    super(2);
                }
            }
            scope.updateScope(new BottomSheetCoreRestart());
        }
    }

    /**
     * Uses the same parameter order, changed layout and defaults bits as BottomSheet. state is
     * read only by the launched effect and passed on to the restart lambda.
     */
    public static final void BottomSheetItems(ModalBottomSheetState state, Painter painter, String title, List items, int selectedIndex, Function1 onItemSelected, Composer composer, int changed, int defaults) {
        Composer composer2 = composer.startRestartGroup(136887131);
        Integer zero = 0;
        Painter headerPainter;
        int dirty;
        if ((defaults & 2) != 0) {
            headerPainter = PainterResources_androidKt.painterResource(R.drawable.ic_bottom_sheet_header_painter, composer2, 0);
            dirty = changed & ~0x70;
        } else {
            headerPainter = painter;
            dirty = changed;
        }
        if ((defaults & 0x10) != 0) {
            selectedIndex = 0;
        }
        Object marker = ComposerKt.isTraceInProgress();
        // Takes 70% of the screen height in dp, rounded to a whole number. For example, 731 dp
        // gives 511.7, which rounds to 512, and this caps the sheet's height below.
        float maxSheetHeight = MathKt.roundToInt(composer2.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).screenHeightDp * 0.7);
        Dp.Companion dpCompanion = Dp.Companion;
        // Localised label handed to ListContent along with the items.
        String itemsLabel = StringResources_androidKt.stringResource(R.string.a11y_general_action_choose, composer2, 0);
        // The FocusRequester is created only on first composition. Later passes reuse it, so the
        // title's modifier and the effect share one instance.
        composer2.startReplaceableGroup(-492369756);
        Object remembered = composer2.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (remembered == empty) {
            remembered = new FocusRequester();
            composer2.updateRememberedValue(remembered);
        }
        composer2.endReplaceableGroup();
        FocusRequester focusRequester = (FocusRequester) remembered;
        Object scopeRemembered = compose.ComposeGroups.startRemember(composer2, 773894976, -492369756);
        Object scopeHolder = scopeRemembered == empty ? ComposeGroups.rememberScopeCanceller(EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,composer2), composer2) : scopeRemembered;
        composer2.endReplaceableGroup();
        CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) scopeHolder).getCoroutineScope();
        composer2.endReplaceableGroup();
        // Keyed on the current sheet value, so the launcher restarts with the composition scope
        // and the shared focus requester each time the sheet changes value.
        EffectsKt.LaunchedEffect(state.getCurrentValue(), new BottomSheetContentLauncher(state, coroutineScope, focusRequester, null), composer2, 0);
        Modifier.Companion baseModifier = Modifier.Companion;
        // The chain is a white rectangular background, a height bounded to 0..maxSheetHeight (1 is
        // heightIn's defaults mask), then full width. The padding of 30 is added after this, so it
        // sits inside the background.
        Modifier sheetModifier = SizeKt.fillMaxWidth(compose.ValueClassCalls.heightIn(compose.ValueClassCalls.background(baseModifier, ColorResources_androidKt.colorResource(R.color.white, composer2, 0), RectangleShapeKt.getRectangleShape()), 0.0F, maxSheetHeight, 1), 1.0F);
        float padding = 30;
        Modifier paddedModifier = compose.ValueClassCalls.padding(sheetModifier, padding);
        composer2.startReplaceableGroup(-483455358);
        Arrangement arrangement = Arrangement.INSTANCE;
        Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
        Objects.requireNonNull(Alignment.Companion);
        // The outer column stacks children from the top and aligns them to the start edge.
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, ((BiasAlignment.Horizontal) Alignment.Companion.getStart()), composer2, 0);
        composer2.startReplaceableGroup(-1323940314);
        ProvidableCompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
        Density density = (Density) composer2.consume(localDensity);
        ProvidableCompositionLocal localLayoutDirection = CompositionLocalsKt.getLocalLayoutDirection();
        LayoutDirection layoutDirection = (LayoutDirection) composer2.consume(localLayoutDirection);
        ProvidableCompositionLocal localViewConfiguration = CompositionLocalsKt.getLocalViewConfiguration();
        ViewConfiguration viewConfiguration = (ViewConfiguration) composer2.consume(localViewConfiguration);
        Objects.requireNonNull(ComposeUiNode.Companion);
        Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(paddedModifier);
        // A layout node needs a UI applier. Any other applier ends composition here through
        // invalidApplier.
        if (!(composer2.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer2.startReusableNode();
        // On first composition a new layout node is created. On recomposition the node already at
        // this position is reused.
        if (composer2.getInserting()) {
            composer2.createNode(nodeConstructor);
        } else {
            composer2.useNode();
        }
        composer2.disableReusing();
        // Pushes the measure policy, density, layout direction and view configuration read above
        // into the node. The same setter functions are reused for the inner column.
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        compose.Updaters.set(composer2, columnPolicy, setMeasurePolicy);
        Function2 setDensity = ComposeUiNode.Companion.getSetDensity();
        compose.Updaters.set(composer2, density, setDensity);
        Function2 setLayoutDirection = ComposeUiNode.Companion.getSetLayoutDirection();
        compose.Updaters.set(composer2, layoutDirection, setLayoutDirection);
        Function2 setViewConfiguration = ComposeUiNode.Companion.getSetViewConfiguration();
        SkippableUpdater updater = (SkippableUpdater) compose.ComposeNodeHelpers.setViewConfiguration(composer2, viewConfiguration, setViewConfiguration, composer2);
        ((ComposableLambdaImpl) (Object) materializer).invoke(updater, composer2, zero);
        composer2.startReplaceableGroup(2058660585);
        // The inner header column uses the same top arrangement but centres its children
        // horizontally, and has no modifier of its own.
        MeasurePolicy innerColumnPolicy = compose.ComposeGroups.startColumn(composer2, -483455358, top, ((BiasAlignment.Horizontal) Alignment.Companion.getCenterHorizontally()), composer2, -1323940314);
        Density innerDensity = (Density) composer2.consume(localDensity);
        LayoutDirection innerLayoutDirection = (LayoutDirection) composer2.consume(localLayoutDirection);
        ViewConfiguration innerViewConfiguration = (ViewConfiguration) composer2.consume(localViewConfiguration);
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> innerMaterializer = LayoutKt.materializerOf(baseModifier);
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
        // Sets the same four properties on the inner node in one call.
        SkippableUpdater innerUpdater = LayoutNodes.setProperties(composer2, composer2, innerColumnPolicy, setMeasurePolicy, composer2, innerDensity, setDensity, composer2, innerLayoutDirection, setLayoutDirection, composer2, innerViewConfiguration, setViewConfiguration, composer2);
        ((ComposableLambdaImpl) (Object) innerMaterializer).invoke(innerUpdater, composer2, zero);
        composer2.startReplaceableGroup(2058660585);
        // 56 and 124 are the changed and defaults masks for this Image call.
        ImageKt.Image(headerPainter, null, null, null, null, 0.0F, null, composer2, 56, 124);
        // The title is focusable and bound to the remembered requester, so focus can be moved to
        // it from code.
        Modifier focusModifier = androidx.compose.foundation.FocusableKt.focusable(androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(baseModifier, focusRequester), true, null);
        float titleTopPadding;
        // Both the title and the divider get 10 of top padding. The 13 passed with it marks start,
        // end and bottom as defaulted, leaving only top set.
        float dividerTopPadding = titleTopPadding = 10;
        Modifier titleModifier = compose.ValueClassCalls.padding(focusModifier, 0.0F, titleTopPadding, 0.0F, 0.0F, 13);
        FontFamily fontFamily = app.menu3.BottomNavItems.items;
        Objects.requireNonNull(FontWeight.Companion);
        FontWeight fontWeight = FontWeight.Companion.getNormal();
        long fontSize = TextUnitKt.getSp(18);
        // dirty >> 6 & 0xe moves title's bits (0x380) into the Text call's first slot. For
        // example, 0x100 becomes 0x4, so an unchanged title lets the Text skip.
        compose.ValueClassCalls.text(title, titleModifier, ColorResources_androidKt.colorResource(R.color.davy_grey, composer2, 0), fontSize, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer2, dirty >> 6 & 0xe | 0x1b0c00, 0, 130960);
        compose.ValueClassCalls.divider(compose.ValueClassCalls.padding(baseModifier, 0.0F, dividerTopPadding, 0.0F, 0.0F, 13), ColorResources_androidKt.colorResource(R.color.pale_aqua, composer2, 0), 0.0F, 0.0F, composer2, 6,
                12);
        // Closes in reverse order of opening: the inner content group, the inner node, then the
        // two groups around the inner column.
        composer2.endReplaceableGroup();
        composer2.endNode();
        composer2.endReplaceableGroup();
        composer2.endReplaceableGroup();
        // Uses the same 30 as the sheet padding, together with 0.
        PaddingValues contentPadding = compose.ValueClassCalls.paddingValues(padding, 0.0F);
        Arrangement.HorizontalOrVertical itemSpacing = compose.ValueClassCalls.spacedBy(14);
        // Items are spaced 14 apart, and the scroll state is remembered starting at index 0 with
        // offset 0. ListContent receives the items, the resolved index, the callback, the mask and
        // the label.
        compose.ValueClassCalls.lazyColumn(null, androidx.compose.foundation.lazy.LazyListStateKt.rememberLazyListState(0, 0, composer2, 0, 3), contentPadding, false, itemSpacing, null, null, false, new ListContent(items, selectedIndex, onItemSelected, dirty, itemsLabel), composer2,
                24960, 233);
        // Closes the outer column in reverse order: its content group, its node, then the two
        // groups opened before the policy and density reads.
        composer2.endReplaceableGroup();
        composer2.endNode();
        composer2.endReplaceableGroup();
        composer2.endReplaceableGroup();
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            // Registers the restart with the resolved painter and index but the original changed
            // and defaults masks.
            scope.updateScope(new ScreenInvoker(state, headerPainter, title, items, selectedIndex, onItemSelected, changed, defaults));
        }
    }
}
