/*
 * Draws the doctor list screen with Jetpack Compose, and Screen picks the body from the runtime
 * type of the DoctorState it gets: Content for Loaded, Footer for NoDoctors and Loading for
 * anything else. Content shows the state's title over a lazy list sized to state.doctors, whose
 * entries come from LazyItemsContent; Item composes one doctor entry. Footer and Content each
 * remember a composition coroutine scope, and the click lambdas and list entries launch work into
 * it with the events flow. Every composable here pairs startRestartGroup with endRestartGroup and
 * registers a lambda that calls it again with the same arguments, so Compose can rerun that one
 * function alone.
 */
package app.screen;

import app.common.LayoutGroups;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.CompositionLocalsKt;
import com.renletix.obnetec.R;
import kotlin.jvm.functions.Function1;

import androidx.compose.material.IconKt;
import androidx.compose.material.TextKt;
import androidx.compose.material.DividerKt;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.SkippableUpdater;

import androidx.compose.ui.layout.MeasurePolicy;


import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.flow.MutableSharedFlow;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.ClickableKt;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Color;

import androidx.compose.foundation.lazy.LazyListScope;

import app.doctor2.Outcome;
import app.doctor2.DoctorState;
import app.ui.entity.ButtonEntity;
import app.menu3.BottomNavItems;
import app.members2.ButtonsKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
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
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.ripple.RippleKt;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Holds only static composables; no instance is created and no state lives in fields.
 */
public final class ListScreen {
    /**
     * There is no skip check here, so each call composes the chosen branch. Each branch sits in
     * its own replaceable group with a distinct key, so a switch from NoDoctors to Loaded drops
     * the Footer group's slots and inserts Content's instead of trying to reuse them.
     */
    public static final void Screen(final DoctorState state, final MutableSharedFlow<Outcome> events, Composer composer, final int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(events, "events");
        Composer composer1 = composer.startRestartGroup(1540500614);
        Object composerInfo = ComposerKt.isTraceInProgress();
        if (state instanceof DoctorState.Loaded) {
            composer1.startReplaceableGroup(-1357848245);
            Content((DoctorState.Loaded) state, events, composer1, 72);
            composer1.endReplaceableGroup();
        } else if (state instanceof DoctorState.NoDoctors) {
            composer1.startReplaceableGroup(-1357848140);
            Footer(events, composer1, 8);
            composer1.endReplaceableGroup();
        } else {
            // Any state that is neither Loaded nor NoDoctors, including one still loading, gets
            // the blank Loading box.
            composer1.startReplaceableGroup(-1357848088);
            Loading(composer1, 0);
            composer1.endReplaceableGroup();
        }
        // When endRestartGroup yields null there is nothing to attach a rerun to, so no lambda is
        // created.
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            // Re-runs this composable when the scope is invalidated
            final class ScreenContent extends kotlin.jvm.internal.Lambda implements Function2 {
                @Override
                public final Object invoke(Object p1, Object p2) {
                    Composer innerComposer = (Composer) p1;
                    ((Number) p2).intValue();
                    // The captured state and events are reused; changed gets its low bit set
                    // before the rerun.
                    ListScreen.Screen(state, events, innerComposer, changed | 1);
                    return Unit.INSTANCE;
                }

                public ScreenContent() {
                    super(2);
                }
            }
            scope.updateScope(new ScreenContent());
        }
    }

    /**
     * Skips only when changed is 0 and the composer allows skipping; otherwise it draws a Box that
     * fills all available space with a white background. Trace: on a rerun from the restart lambda
     * below, changed is 0 | 1 = 1, so the first condition is false and the Box is drawn again
     * rather than skipped.
     */
    public static final void Loading(Composer composer, final int changed) {
        Composer composer1 = composer.startRestartGroup(-710820827);
        if (changed == 0 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            Object composerInfo = ComposerKt.isTraceInProgress();
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            // Only checks that the Color companion is non-null; the colour itself comes from
            // ValueClassCalls.WHITE.
            Objects.requireNonNull(Color.Companion);
            androidx.compose.foundation.layout.BoxKt.Box(compose.ValueClassCalls.background(modifier, compose.ValueClassCalls.WHITE), composer1, 0);
        }
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            final class LoadingContent extends kotlin.jvm.internal.Lambda implements Function2 {
                @Override
                public final Object invoke(Object p1, Object p2) {
                    Composer innerComposer = (Composer) p1;
                    ((Number) p2).intValue();
                    ListScreen.Loading(innerComposer, changed | 1);
                    return Unit.INSTANCE;
                }

                public LoadingContent() {
                    super(2);
                }
            }
            scope.updateScope(new LoadingContent());
        }
    }

    /**
     * NoDoctors body: a weighted area holding an image and a label placed by constraints, then a
     * DividerKt.a call, then two buttons whose clicks emit through events.
     */
    public static final void Footer(final MutableSharedFlow<Outcome> events, Composer composer, final int index) {
        // Every group and node started after this must be closed in reverse order before
        // endRestartGroup; otherwise the slot table read on the next recomposition no longer lines
        // up with what is composed.
        Composer composer1 = composer.startRestartGroup(-1018377127);
        Object composerInfo = ComposerKt.isTraceInProgress();
        // startRemember takes the two group keys that the two endReplaceableGroup calls below
        // close, and returns the slot's remembered value. Only when that slot holds Composer's
        // empty marker is a new composition coroutine scope created and stored through
        // rememberScopeCanceller, so later recompositions get the same holder back.
        Object remembered = compose.ComposeGroups.startRemember(composer1, 773894976, -492369756);
        Object empty = Composer.Companion.getEmpty();
        Object scopeHolder = remembered == empty ? compose.ComposeGroups.rememberScopeCanceller(EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,composer1), composer1) : remembered;
        composer1.endReplaceableGroup();
        // Both click lambdas capture this scope; because it comes from the remembered holder, a
        // recomposition does not give them a different one.
        final CoroutineScope scope = ((CompositionScopedCoroutineScopeCanceller) scopeHolder).getCoroutineScope();
        composer1.endReplaceableGroup();
        Modifier.Companion modifier = Modifier.Companion;
        Objects.requireNonNull(Color.Companion);
        Modifier modifier2 = compose.ValueClassCalls.background(modifier, compose.ValueClassCalls.WHITE, RectangleShapeKt.getRectangleShape());
        // Starts the Column with top arrangement and start alignment. The keys opened here,
        // -483455358 and then -1323940314, are closed after endNode at the end of the method, in
        // the opposite order.
        composer1.startReplaceableGroup(-483455358);
        Arrangement arrangement = Arrangement.INSTANCE;
        Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
        Objects.requireNonNull(Alignment.Companion);
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, ((BiasAlignment.Horizontal) Alignment.Companion.getStart()), composer1, 0);
        composer1.startReplaceableGroup(-1323940314);
        // Density, layout direction and view configuration are read from composition locals at
        // this point, so the node gets the values in effect for this part of the tree.
        ProvidableCompositionLocal compositionLocal = CompositionLocalsKt.getLocalDensity();
        Density density = (Density) composer1.consume(compositionLocal);
        ProvidableCompositionLocal localLayoutDirection = CompositionLocalsKt.getLocalLayoutDirection();
        LayoutDirection layoutDirection = (LayoutDirection) composer1.consume(localLayoutDirection);
        ProvidableCompositionLocal localViewConfiguration = CompositionLocalsKt.getLocalViewConfiguration();
        ViewConfiguration viewConfiguration = (ViewConfiguration) composer1.consume(localViewConfiguration);
        Objects.requireNonNull(ComposeUiNode.Companion);
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        // materializerOf turns the white, rectangle-shaped background modifier into content that
        // is invoked with the node's updater once the node exists; that call is the only way the
        // modifier reaches the node.
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> content = LayoutKt.materializerOf(modifier2);
        // If w() is not an Applier, ComposablesKt.invalidApplier() is called, and should it return, throw null raises a
        // NullPointerException, so nothing below runs with another type.
        if (!(composer1.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        // While inserting, createNode builds a new node with the ComposeUiNode constructor; on
        // recomposition useNode takes the node already at this position. Either way the properties
        // below are written afterwards.
        composer1.startReusableNode();
        if (composer1.getInserting()) {
            composer1.createNode(nodeFactory);
        } else {
            composer1.useNode();
        }
        composer1.disableReusing();
        // Each set writes one value through the matching ComposeUiNode setter. View configuration
        // goes through ComposeNodeHelpers, which also returns the SkippableUpdater handed to the
        // materialized modifier content.
        compose.Updaters.set(composer1, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        compose.Updaters.set(composer1, density, ComposeUiNode.Companion.getSetDensity());
        compose.Updaters.set(composer1, layoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
        SkippableUpdater updater = compose.ComposeNodeHelpers.setViewConfiguration(composer1, viewConfiguration, ComposeUiNode.Companion.getSetViewConfiguration(), composer1);
        Integer integer = 0;
        ((ComposableLambdaImpl) (Object) content).invoke(updater, composer1, integer);
        // Group 2058660585 wraps the column's children and is the first one ended in the closing
        // run near the end of the method.
        composer1.startReplaceableGroup(2058660585);
        Modifier.Companion modifier3 = Modifier.Companion;
        Dp.Companion horizontal = Dp.Companion;
        // The constraint area is padded and then given weight 1 with fill true. In this column it
        // therefore takes the height left once the divider and the buttons are measured.
        Modifier qualifier = compose.ValueClassCalls.padding(modifier3, 22, 0.0f, 2);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qualifier, "<this>");
        // Layout weight must be positive
        if ((1.0f > 0.0f ? 1 : 0) == 0) {
            String message = "invalid weight 1.0; must be greater than zero".toString();
            throw new IllegalArgumentException(message);
        }
        Function1 defaultInspectorInfo = InspectableValueKt.getNoInspectorInfo();
        Function1 inspectorInfo = InspectableValueKt.getNoInspectorInfo();
        Modifier weighted = qualifier.then(new LayoutWeightElement(1.0f, true));
        // The image and its label are placed by constraintlayout-compose's ConstraintLayout, which
        // owns the measurer, the scope and the measure policy.
        final class ButtonContent extends kotlin.jvm.internal.Lambda implements Function3 {
            @Override
            public final Object invoke(Object p0, Object p1, Object p2) {
                ConstraintLayoutScope constraintScope = (ConstraintLayoutScope) p0;
                Composer innerComposer = (Composer) p1;
                // Keeps bits 0, 1 and 3 of the change argument. The body is skipped only when the
                // result is exactly 2 and the composer allows skipping: p2 = 2 gives 2 & 0xb = 2
                // and skips, while p2 = 3 gives 3 and composes.
                int changedBits = ((Number) p2).intValue() & 0xb;
                int notChanged = 2;
                if ((changedBits ^ 2) == 0 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    Objects.requireNonNull(constraintScope);
                    // reset clears the scope's references before createRefs runs, so each
                    // composition creates its refs from a fresh scope instead of adding to the
                    // last one.
                    constraintScope.reset();
                    ConstraintLayoutScope layoutScope = constraintScope;
                    // Evaluates to 8: 0 >> 3 is 0, & 0x70 is 0, and | 8 gives 8. Since 8 & 0xe is
                    // 8, changed(layoutScope) is not called, and 8 & 0x5b is 8, not 18, so the
                    // else branch is taken.
                    int scopeFlags = 0 >> 3 & 0x70 | 8;
                    if ((((scopeFlags & 0xe) == 0 ? scopeFlags | (innerComposer.changed(layoutScope) ? 4 : notChanged) : scopeFlags) & 0x5b) == 18 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        ConstraintLayoutScope.ConstrainedLayoutReferences refs = layoutScope.createRefs();
                        // component1 is the image and component2 the title text. The image's
                        // constraints refer to the text, so text must exist before the image's
                        // constraint lambda is built.
                        ConstrainedLayoutReference button = refs.component1();
                        ConstrainedLayoutReference text = refs.component2();
                        Modifier.Companion base = Modifier.Companion;
                        Dp.Companion qualifier2 = Dp.Companion;
                        Modifier modifier4 = compose.ValueClassCalls.size(base, 80);
                        innerComposer.startReplaceableGroup(1157296644);
                        // The StartConstraints lambda is rebuilt only when changed(text) reports a
                        // different reference or the slot is still empty; otherwise the stored
                        // lambda keeps its identity between compositions.
                        boolean textChanged = innerComposer.changed(text);
                        Object o14 = innerComposer.rememberedValue();
                        if (textChanged || o14 == Composer.Companion.getEmpty()) {
                            o14 = new StartConstraints(text);
                            innerComposer.updateRememberedValue(o14);
                        }
                        innerComposer.endReplaceableGroup();
                        // The 80-sized image is constrained so that its end meets the text's
                        // start, with its top and bottom linked to the parent.
                        Modifier modifier11 = layoutScope.constrainAs(modifier4, button, (Function1) o14);
                        Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_list_screen_painter_3, innerComposer, 0);
                        Objects.requireNonNull(androidx.compose.ui.layout.ContentScale.Companion);
                        // No content description is passed; ContentScale.Crop scales the painter
                        // to fill the 80 box and crops what overflows.
                        ImageKt.Image(painter, null, modifier11, null, androidx.compose.ui.layout.ContentScale.Companion.getCrop(), 0.0f, null, innerComposer, 24632, 104);
                        // EndConstraints.INSTANCE links the text to all four parent edges, and the
                        // padding helper gets 30 as its second value.
                        Modifier modifier12 = layoutScope.constrainAs(compose.ValueClassCalls.padding(base, 0.0f, 30, 0.0f, 0.0f, 13), text, EndConstraints.INSTANCE);
                        String key = StringResources_androidKt.stringResource(R.string.doctor_search_result_no_results_title, innerComposer, 0);
                        // The FontFamily is read from BottomNavItems.items. The local regular
                        // holds FontWeight Medium.
                        FontFamily currentTypography = BottomNavItems.items;
                        Objects.requireNonNull(FontWeight.Companion);
                        FontWeight regular = FontWeight.Companion.getMedium();
                        long sp = TextUnitKt.getSp(24);
                        // Same colour resource as the DividerKt.a call that follows this layout.
                        long color = ColorResources_androidKt.colorResource(R.color.yale_blue, innerComposer, 0);
                        Objects.requireNonNull(TextAlign.Companion);
                        // The title is drawn at 24 sp with medium weight and centred through
                        // textAlign(ALIGN_CENTER).
                        compose.ValueClassCalls.text(key, modifier12, color, sp, null, regular, currentTypography, 0L, null, compose.ValueClassCalls.textAlign(compose.ValueClassCalls.ALIGN_CENTER), 0L, 0, false, 0, 0, null, null, innerComposer, 1772544, 0, 130448);
                    }
                    Objects.requireNonNull(constraintScope);
                }
                return Unit.INSTANCE;
            }

            public ButtonContent() {
                super(3);
            }
        }
        // The weighted modifier and a new ButtonContent go to the constraintLayout helper;
        // ButtonContent expects a ConstraintLayoutScope, a Composer and a change value as its
        // three arguments.
        compose.ValueClassCalls.constraintLayout(weighted, new ButtonContent(), composer1, 0);
        // The divider comes right after the weighted area, so the weight places it just above the
        // buttons.
        compose.ValueClassCalls.divider(null, ColorResources_androidKt.colorResource(R.color.yale_blue, composer1, 0), 0.0f, 0.0f, composer1, 0, 13);
        float sidePadding = 20;
        // Padding for the button group, with sidePadding passed as both the first and the third
        // value.
        Modifier modifier4 = compose.ValueClassCalls.padding(modifier3, sidePadding, 30, sidePadding, 10);
        String retryLabel = StringResources_androidKt.stringResource(R.string.back_to_search, composer1, 0);
        // Both handlers hand the same scope and events to kotlinx.coroutines.BuildersKt.d with a fresh suspend object:
        // retry uses FirstNoResultEmitSuspend, the call button SecondNoResultEmitSuspend. They run
        // on click, not while composing.
        final class OnRetryClick extends kotlin.jvm.internal.Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // The Job returned by launch is not kept, so a second click starts another
                // coroutine instead of waiting for the first one.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FirstNoResultEmitSuspend(events, null));
                return Unit.INSTANCE;
            }

            public OnRetryClick() {
                super(0);
            }
        }
        // The retry entry is the first ButtonEntity given to blueButtonGroup and the call entry
        // the second; both use the same constructor shape.
        ButtonEntity retryButton = new ButtonEntity(retryLabel, null, new OnRetryClick(), 2, null);
        String callLabel = StringResources_androidKt.stringResource(R.string.screen_event_dialog_button, composer1, 0);
        final class OnCallClick extends kotlin.jvm.internal.Lambda implements Function0 {
            @Override
            public final Object invoke() {
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SecondNoResultEmitSuspend(events, null));
                return Unit.INSTANCE;
            }

            public OnCallClick() {
                super(0);
            }
        }
        ButtonsKt.blueButtonGroup(modifier4, retryButton, new ButtonEntity(callLabel, null, new OnCallClick(), 2, null), composer1, 0, 0);
        // Closing run, innermost first: 2058660585, the Column node, -1323940314, then -483455358.
        // Dropping or reordering one of them leaves a group open and misaligns the slots on the
        // next recomposition.
        composer1.endReplaceableGroup();
        composer1.endNode();
        composer1.endReplaceableGroup();
        composer1.endReplaceableGroup();
        ScopeUpdateScope restartScope = composer1.endRestartGroup();
        if (restartScope != null) {
            final class FooterRetry extends kotlin.jvm.internal.Lambda implements Function2 {
                @Override
                public final Object invoke(Object p1, Object p2) {
                    Composer innerComposer = (Composer) p1;
                    ((Number) p2).intValue();
                    // Reruns Footer with the same events flow; index gets its low bit set, as in
                    // the other restart lambdas.
                    ListScreen.Footer(events, innerComposer, index | 1);
                    return Unit.INSTANCE;
                }

                public FooterRetry() {
                    super(2);
                }
            }
            restartScope.updateScope(new FooterRetry());
        }
    }

    /**
     * Uses the same remembered scope and Column node setup as Footer, but with horizontal centring
     * and no buttons. state and events are captured by the list builder and by the restart lambda,
     * so a rerun sees the objects passed to this call.
     */
    public static final void Content(final DoctorState.Loaded state, final MutableSharedFlow<Outcome> events, Composer composer, final int index) {
        Composer composer1 = composer.startRestartGroup(2072848872);
        Object composerInfo = ComposerKt.isTraceInProgress();
        Object remembered = compose.ComposeGroups.startRemember(composer1, 773894976, -492369756);
        Object empty = Composer.Companion.getEmpty();
        Object scopeHolder = remembered == empty ? compose.ComposeGroups.rememberScopeCanceller(EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,composer1), composer1) : remembered;
        composer1.endReplaceableGroup();
        // Passed to every list entry through LazyItemsContent, so all rows launch into this one
        // remembered scope.
        final CoroutineScope scope = ((CompositionScopedCoroutineScopeCanceller) scopeHolder).getCoroutineScope();
        composer1.endReplaceableGroup();
        Modifier.Companion modifier = Modifier.Companion;
        Objects.requireNonNull(Color.Companion);
        Modifier modifier2 = compose.ValueClassCalls.background(modifier, compose.ValueClassCalls.WHITE, RectangleShapeKt.getRectangleShape());
        Objects.requireNonNull(Alignment.Companion);
        // Centre alignment places the title and the LazyColumn on the column's horizontal middle.
        BiasAlignment.Horizontal center = ((BiasAlignment.Horizontal) Alignment.Companion.getCenterHorizontally());
        composer1.startReplaceableGroup(-483455358);
        Arrangement arrangement = Arrangement.INSTANCE;
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), center, composer1, 0);
        composer1.startReplaceableGroup(-1323940314);
        ProvidableCompositionLocal compositionLocal = CompositionLocalsKt.getLocalDensity();
        Density density = (Density) composer1.consume(compositionLocal);
        ProvidableCompositionLocal compositionLocal2 = CompositionLocalsKt.getLocalLayoutDirection();
        LayoutDirection layoutDirection = (LayoutDirection) composer1.consume(compositionLocal2);
        ProvidableCompositionLocal compositionLocal3 = CompositionLocalsKt.getLocalViewConfiguration();
        ViewConfiguration viewConfiguration = (ViewConfiguration) composer1.consume(compositionLocal3);
        Objects.requireNonNull(ComposeUiNode.Companion);
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> content = LayoutKt.materializerOf(modifier2);
        if (!(composer1.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer1.startReusableNode();
        if (composer1.getInserting()) {
            composer1.createNode(nodeFactory);
        } else {
            composer1.useNode();
        }
        composer1.disableReusing();
        compose.Updaters.set(composer1, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        compose.Updaters.set(composer1, density, ComposeUiNode.Companion.getSetDensity());
        compose.Updaters.set(composer1, layoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
        SkippableUpdater updater = compose.ComposeNodeHelpers.setViewConfiguration(composer1, viewConfiguration, ComposeUiNode.Companion.getSetViewConfiguration(), composer1);
        Integer integer = 0;
        ((ComposableLambdaImpl) (Object) content).invoke(updater, composer1, integer);
        composer1.startReplaceableGroup(2058660585);
        Modifier.Companion modifier3 = Modifier.Companion;
        Dp.Companion qualifier = Dp.Companion;
        Modifier padding = compose.ValueClassCalls.padding(modifier3, 0.0f, 30, 0.0f, 0.0f, 13);
        // The title is shown as stored in state.title, at 18 sp with FontWeight Normal, which the
        // local bold holds.
        String upperCaseNoResult = state.title;
        FontFamily currentTypography = BottomNavItems.items;
        Objects.requireNonNull(FontWeight.Companion);
        FontWeight bold = FontWeight.Companion.getNormal();
        long sp = TextUnitKt.getSp(18);
        compose.ValueClassCalls.text(upperCaseNoResult, padding, ColorResources_androidKt.colorResource(R.color.show_comment_input_click_context_compat, composer1, 0), sp, null, bold, currentTypography, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer1, 1772592, 0, 130960);
        // Builds the lazy list's content. It reads state.doctors when it runs and declares exactly
        // doctors.size entries, so an empty list declares none and only the title is shown.
        final class ListBuilder extends kotlin.jvm.internal.Lambda implements Function1 {
            @Override
            public final Object invoke(Object p1) {
                LazyListScope $this$LazyColumn = (LazyListScope) p1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
                List<DoctorState.Loaded.DoctorUiEntity> items = state.doctors;
                CoroutineScope coroutineScope = scope;
                MutableSharedFlow<Outcome> itemEvents = events;
                // Follows LazyListScope.items(count, key, contentType, itemContent): null as key,
                // ListItemGetter(items) as contentType, and a composable lambda with a fixed key
                // that wraps LazyItemsContent with the list, the shared scope and events.
                $this$LazyColumn.items(items.size(), null, new ListItemGetter(items), (Function4) ComposableLambdaKt.composableLambdaInstance(-1091073711, true, new LazyItemsContent(items, coroutineScope, itemEvents)));
                return Unit.INSTANCE;
            }

            public ListBuilder() {
                super(1);
            }
        }
        // Apart from the builder, the lazyColumn helper receives only nulls and false.
        compose.ValueClassCalls.lazyColumn(null, null, null, false, null, null, null, false, new ListBuilder(), composer1, 0, 255);
        // Closes 2058660585, the Column node, -1323940314 and -483455358 in the reverse of their
        // opening order.
        composer1.endReplaceableGroup();
        composer1.endNode();
        composer1.endReplaceableGroup();
        composer1.endReplaceableGroup();
        ScopeUpdateScope restartScope = composer1.endRestartGroup();
        if (restartScope != null) {
            final class ContentRetry extends kotlin.jvm.internal.Lambda implements Function2 {
                @Override
                public final Object invoke(Object p1, Object p2) {
                    Composer innerComposer = (Composer) p1;
                    ((Number) p2).intValue();
                    // Reruns Content with the captured state and events; index gets its low bit
                    // set.
                    ListScreen.Content(state, events, innerComposer, index | 1);
                    return Unit.INSTANCE;
                }

                public ContentRetry() {
                    super(2);
                }
            }
            restartScope.updateScope(new ContentRetry());
        }
    }

    /**
     * One entry: a selectable row whose click runs CollectItemsAction with scope, events and
     * index. The row holds a weighted column with the name, the subtitle, an optional badge, note
     * and disclaimer, plus a trailing icon when selected; a DividerKt.a call follows the row.
     */
    public static final void Item(final DoctorState.Loaded.DoctorUiEntity item, final CoroutineScope scope, final MutableSharedFlow events, final int index, Composer composer, final int changed) {
        // Nesting runs: outer Column (row plus divider), then Row (text column plus trailing
        // icon), then Column (name, details row, address, disclaimer row), then the detail and
        // disclaimer Rows. Each level opens its keys, a node and 2058660585, and closes them in
        // reverse after its children.
        Composer composer1 = composer.startRestartGroup(677146698);
        Object composerInfo = ComposerKt.isTraceInProgress();
        composer1.startReplaceableGroup(-483455358);
        // modifier is the bare Modifier.Companion. The outer column is materialized from it, so
        // the column itself gets no padding or background.
        Modifier modifier = Modifier.Companion;
        Arrangement arrangement = Arrangement.INSTANCE;
        Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
        Objects.requireNonNull(Alignment.Companion);
        BiasAlignment.Horizontal start = ((BiasAlignment.Horizontal) Alignment.Companion.getStart());
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, start, composer1, 0);
        composer1.startReplaceableGroup(-1323940314);
        ProvidableCompositionLocal compositionLocal = CompositionLocalsKt.getLocalDensity();
        Density density = (Density) composer1.consume(compositionLocal);
        ProvidableCompositionLocal compositionLocal2 = CompositionLocalsKt.getLocalLayoutDirection();
        LayoutDirection layoutDirection = (LayoutDirection) composer1.consume(compositionLocal2);
        ProvidableCompositionLocal compositionLocal3 = CompositionLocalsKt.getLocalViewConfiguration();
        ViewConfiguration viewConfiguration = (ViewConfiguration) composer1.consume(compositionLocal3);
        Objects.requireNonNull(ComposeUiNode.Companion);
        // The same nodeFactory is used for every node created below; they differ only in measure
        // policy and modifier.
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> content = LayoutKt.materializerOf(modifier);
        if (!(composer1.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer1.startReusableNode();
        if (composer1.getInserting()) {
            composer1.createNode(nodeFactory);
        } else {
            composer1.useNode();
        }
        composer1.disableReusing();
        // The four setter functions are kept in locals because LayoutNodes.setProperties reuses
        // them for each nested Row and Column.
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        compose.Updaters.set(composer1, columnMeasurePolicy, setMeasurePolicy);
        Function2 setDensity = ComposeUiNode.Companion.getSetDensity();
        compose.Updaters.set(composer1, density, setDensity);
        Function2 setLayoutDirection = ComposeUiNode.Companion.getSetLayoutDirection();
        compose.Updaters.set(composer1, layoutDirection, setLayoutDirection);
        Function2 setViewConfiguration = ComposeUiNode.Companion.getSetViewConfiguration();
        SkippableUpdater updater = (SkippableUpdater) compose.ComposeNodeHelpers.setViewConfiguration(composer1, viewConfiguration, setViewConfiguration, composer1);
        Integer integer = 0;
        ((ComposableLambdaImpl) (Object) content).invoke(updater, composer1, integer);
        composer1.startReplaceableGroup(2058660585);
        // item.isAssignable (the member may change to this doctor) drives both the selectable state here and the
        // trailing icon further down; the badge marks her current doctor (isAssociated).
        boolean expanded = item.isAssignable;
        Indication ripple = compose.ValueClassCalls.rememberRipple(0.0f, composer1, 0, 7);
        // The interaction source is looked up under group -492369756; when the slot holds the
        // empty marker, createInteractionSource builds one.
        composer1.startReplaceableGroup(-492369756);
        Object interactionSlot = composer1.rememberedValue();
        if (interactionSlot == Composer.Companion.getEmpty()) {
            interactionSlot = app.common.FragmentKt.createInteractionSource(composer1);
        }
        composer1.endReplaceableGroup();
        MutableInteractionSource interactionSource = (MutableInteractionSource) interactionSlot;
        // CollectItemsAction captures only scope, events and index from this call; the item itself
        // is not handed to it. A new action object is built on each composition.
        Modifier selectable = compose.ValueClassCalls.clickableIndicated(modifier, interactionSource, ripple, expanded, null, null, new CollectItemsAction(scope, events, index), 24);
        float spacing = 16;
        // Row padding gets 30 and then spacing, which is 16; the same spacing later sizes the
        // disclaimer icon.
        Modifier rowModifier = compose.ValueClassCalls.padding(selectable, 30, spacing);
        BiasAlignment.Vertical centerVertically = ((BiasAlignment.Vertical) Alignment.Companion.getCenterVertically());
        composer1.startReplaceableGroup(693286680);
        Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.getStart();
        // Row children are packed from the start and centred vertically, so the trailing icon
        // follows the weighted text column.
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, centerVertically, composer1, 0);
        composer1.startReplaceableGroup(-1323940314);
        ProvidableCompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
        Density density2 = (Density) composer1.consume(localDensity);
        ProvidableCompositionLocal compositionLocal6 = CompositionLocalsKt.getLocalLayoutDirection();
        LayoutDirection layoutDirection2 = (LayoutDirection) composer1.consume(compositionLocal6);
        ProvidableCompositionLocal compositionLocal7 = CompositionLocalsKt.getLocalViewConfiguration();
        ViewConfiguration viewConfiguration2 = (ViewConfiguration) composer1.consume(compositionLocal7);
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> rowContent = LayoutKt.materializerOf(rowModifier);
        if (!(composer1.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer1.startReusableNode();
        if (composer1.getInserting()) {
            composer1.createNode(nodeFactory);
        } else {
            composer1.useNode();
        }
        // setProperties receives each value next to its setter (measure policy, density, layout
        // direction, view configuration) and returns the updater passed to the row's materialized
        // modifier content.
        SkippableUpdater rowUpdater = app.parcel.LayoutNodes.setProperties(composer1, composer1, rowPolicy, setMeasurePolicy, composer1, density2, setDensity, composer1, layoutDirection2, setLayoutDirection, composer1, viewConfiguration2, setViewConfiguration, composer1);
        Integer integer1 = 0;
        ((ComposableLambdaImpl) (Object) rowContent).invoke(rowUpdater, composer1, integer1);
        composer1.startReplaceableGroup(2058660585);
        // Layout weight must be positive
        if ((1.0f > 0.0f ? 1 : 0) == 0) {
            String message = "invalid weight 1.0; must be greater than zero".toString();
            throw new IllegalArgumentException(message);
        }
        Function1 defaultInspectorInfo = InspectableValueKt.getNoInspectorInfo();
        Function1 inspectorInfo = InspectableValueKt.getNoInspectorInfo();
        // Weight 1 with fill true makes the text column take the row width left after the trailing
        // icon, which pushes the icon to the row's end.
        LayoutWeightElement weight = new LayoutWeightElement(1.0f, true);
        modifier.then(weight);
        MeasurePolicy columnPolicy = compose.ComposeGroups.startColumn(composer1, -483455358, verticalArrangement, start, composer1, -1323940314);
        Density density3 = (Density) composer1.consume(compositionLocal);
        LayoutDirection layoutDirection3 = (LayoutDirection) composer1.consume(compositionLocal2);
        ViewConfiguration viewConfiguration3 = (ViewConfiguration) composer1.consume(compositionLocal3);
        // The text column's node is materialized from the weight element alone.
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> columnContent = LayoutKt.materializerOf(weight);
        if (!(composer1.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer1.startReusableNode();
        if (composer1.getInserting()) {
            composer1.createNode(nodeFactory);
        } else {
            composer1.useNode();
        }
        SkippableUpdater columnUpdater = app.parcel.LayoutNodes.setProperties(composer1, composer1, columnPolicy, setMeasurePolicy, composer1, density3, setDensity, composer1, layoutDirection3, setLayoutDirection, composer1, viewConfiguration3, setViewConfiguration, composer1);
        Integer integer2 = 0;
        ((ComposableLambdaImpl) (Object) columnContent).invoke(columnUpdater, composer1, integer2);
        composer1.startReplaceableGroup(2058660585);
        String name = item.name;
        FontFamily currentTypography = BottomNavItems.items;
        Objects.requireNonNull(FontWeight.Companion);
        FontWeight regular;
        // regular and disclaimerWeight both hold FontWeight Medium, so the name and the disclaimer
        // text share one weight.
        FontWeight disclaimerWeight = regular = FontWeight.Companion.getMedium();
        long sp = TextUnitKt.getSp(18);
        // The name line is drawn at 18 sp, medium weight, in the yale_blue colour resource.
        compose.ValueClassCalls.text(name, null, ColorResources_androidKt.colorResource(R.color.yale_blue, composer1, 0), sp, null, regular, currentTypography, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer1, 1772544, 0, 130962);
        composer1.startReplaceableGroup(693286680);
        // The details row reuses the outer row's start arrangement and vertical centring and has
        // no modifier of its own.
        MeasurePolicy detailsRowPolicy = RowKt.rowMeasurePolicy(rowArrangement, centerVertically, composer1, 0);
        composer1.startReplaceableGroup(-1323940314);
        ProvidableCompositionLocal compositionLocal9 = CompositionLocalsKt.getLocalDensity();
        Density density4 = (Density) composer1.consume(compositionLocal9);
        ProvidableCompositionLocal compositionLocal10 = CompositionLocalsKt.getLocalLayoutDirection();
        LayoutDirection layoutDirection4 = (LayoutDirection) composer1.consume(compositionLocal10);
        ProvidableCompositionLocal compositionLocal11 = CompositionLocalsKt.getLocalViewConfiguration();
        ViewConfiguration viewConfiguration4 = (ViewConfiguration) composer1.consume(compositionLocal11);
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> detailsContent = LayoutKt.materializerOf(modifier);
        if (!(composer1.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer1.startReusableNode();
        if (composer1.getInserting()) {
            composer1.createNode(nodeFactory);
        } else {
            composer1.useNode();
        }
        SkippableUpdater detailsUpdater = app.parcel.LayoutNodes.setProperties(composer1, composer1, detailsRowPolicy, setMeasurePolicy, composer1, density4, setDensity, composer1, layoutDirection4, setLayoutDirection, composer1, viewConfiguration4, setViewConfiguration, composer1);
        Integer integer3 = 0;
        ((ComposableLambdaImpl) (Object) detailsContent).invoke(detailsUpdater, composer1, integer3);
        composer1.startReplaceableGroup(2058660585);
        // allowedDays holds item.speciality and is drawn at 16 sp with FontWeight Normal from the
        // local bold.
        String allowedDays = item.speciality;
        FontWeight bold = FontWeight.Companion.getNormal();
        long sp2 = TextUnitKt.getSp(16);
        compose.ValueClassCalls.text(allowedDays, null, ColorResources_androidKt.colorResource(R.color.show_comment_input_click_context_compat, composer1, 0), sp2, null, bold, currentTypography, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer1, 1772544, 0, 130962);
        // The badge sits in its own group keyed -135965317, so toggling isAssociated inserts or
        // removes only that group and leaves the slots after it in place.
        composer1.startReplaceableGroup(-135965317);
        if (item.isAssociated) {
            // Padding applied before the circle-shaped background stays outside the fill; the
            // padding applied after it insets the white 12 sp label inside the badge.
            Modifier badge = compose.ValueClassCalls.background(compose.ValueClassCalls.padding(modifier, 10, 0.0f, 0.0f, 0.0f, 14), ColorResources_androidKt.colorResource(R.color.list_screen_badge, composer1, 0), RoundedCornerShapeKt.getCircleShape());
            Modifier padding = compose.ValueClassCalls.padding(badge, 8, 0.0f, 2);
            String autoAccept = StringResources_androidKt.stringResource(R.string.list_screen_auto_accept, composer1, 0);
            long sp3 = TextUnitKt.getSp(12);
            compose.ValueClassCalls.text(autoAccept, padding, ColorResources_androidKt.colorResource(R.color.white, composer1, 0), sp3, null, bold, currentTypography, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer1, 1772544, 0, 130960);
        }
        composer1.endReplaceableGroup();
        // Closes the details row: 2058660585, endNode, -1323940314, then 693286680.
        composer1.endReplaceableGroup();
        composer1.endNode();
        composer1.endReplaceableGroup();
        composer1.endReplaceableGroup();
        // The address line appears only when item.address is non-null, and its own group keeps the
        // later disclaimer group aligned either way.
        composer1.startReplaceableGroup(-135964411);
        if (item.address != null) {
            Modifier string = compose.ValueClassCalls.padding(modifier, 0.0f, 4, 0.0f, 0.0f, 13);
            String invoke = item.address;
            long sp4 = TextUnitKt.getSp(16);
            compose.ValueClassCalls.text(invoke, string, ColorResources_androidKt.colorResource(R.color.davy_grey, composer1, 0), sp4, null, bold, currentTypography, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer1, 1772592, 0, 130960);
        }
        composer1.endReplaceableGroup();
        composer1.startReplaceableGroup(276573874);
        // A null disclaimer skips the whole row, icon and text. Inside the branch,
        // LayoutGroups.endLayout(composer1) stands where the other rows have their M, N, M, M run.
        if (item.ineligibility != null) {
            // Disclaimer row: an icon and then the text, both tinted with list_screen_badge, with
            // 8 passed as the padding helper's second value.
            Modifier disclaimer = compose.ValueClassCalls.padding(modifier, 0.0f, 8, 0.0f, 0.0f, 13);
            composer1.startReplaceableGroup(693286680);
            MeasurePolicy disclaimerRowPolicy = RowKt.rowMeasurePolicy(rowArrangement, centerVertically, composer1, 0);
            composer1.startReplaceableGroup(-1323940314);
            Density density5 = (Density) composer1.consume(compositionLocal9);
            LayoutDirection layoutDirection5 = (LayoutDirection) composer1.consume(compositionLocal10);
            ViewConfiguration viewConfiguration5 = (ViewConfiguration) composer1.consume(compositionLocal11);
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> disclaimerContent = LayoutKt.materializerOf(disclaimer);
            if (!(composer1.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(nodeFactory);
            } else {
                composer1.useNode();
            }
            SkippableUpdater disclaimerUpdater = app.parcel.LayoutNodes.setProperties(composer1, composer1, disclaimerRowPolicy, setMeasurePolicy, composer1, density5, setDensity, composer1, layoutDirection5, setLayoutDirection, composer1, viewConfiguration5, setViewConfiguration, composer1);
            Integer integer4 = 0;
            ((ComposableLambdaImpl) (Object) disclaimerContent).invoke(disclaimerUpdater, composer1, integer4);
            composer1.startReplaceableGroup(2058660585);
            // The icon is sized with spacing, the same 16 that was passed to the row's padding.
            Modifier qualifier4 = compose.ValueClassCalls.size(modifier, spacing);
            compose.ValueClassCalls.icon(PainterResources_androidKt.painterResource(R.drawable.ic_list_screen_painter_2, composer1, 0), null, qualifier4, ColorResources_androidKt.colorResource(R.color.list_screen_badge, composer1, 0), composer1, 440, 0);
            Modifier disclaimer2 = compose.ValueClassCalls.padding(modifier, 4, 0.0f, 0.0f, 0.0f, 14);
            String disclaimerText = item.ineligibility;
            long sp5 = TextUnitKt.getSp(14);
            compose.ValueClassCalls.text(disclaimerText, disclaimer2, ColorResources_androidKt.colorResource(R.color.list_screen_badge, composer1, 0), sp5, null, disclaimerWeight, currentTypography, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer1, 1772592, 0, 130960);
            LayoutGroups.endLayout(composer1);
        }
        composer1.endReplaceableGroup();
        // Closes the text column: 2058660585, endNode, then the two group ends matching the keys
        // handed to startColumn.
        composer1.endReplaceableGroup();
        composer1.endNode();
        composer1.endReplaceableGroup();
        composer1.endReplaceableGroup();
        // Group -1631412920 wraps the optional icon, so whether it is present does not shift the
        // row's closing groups.
        composer1.startReplaceableGroup(-1631412920);
        if (item.isAssignable) {
            compose.ValueClassCalls.icon(PainterResources_androidKt.painterResource(R.drawable.ic_list_screen_painter, composer1, 0), null, null, ColorResources_androidKt.colorResource(R.color.yale_blue, composer1, 0), composer1, 56, 4);
        }
        composer1.endReplaceableGroup();
        // Closes the row: 2058660585, endNode, -1323940314, then 693286680.
        composer1.endReplaceableGroup();
        composer1.endNode();
        composer1.endReplaceableGroup();
        composer1.endReplaceableGroup();
        // The divider is a child of the outer column placed after the row, so it lies below the
        // row's padding and click area.
        compose.ValueClassCalls.divider(null, ColorResources_androidKt.colorResource(R.color.prite_rix_color, composer1, 0), 0.0f, 0.0f, composer1, 0, 13);
        // Closes the outer column: 2058660585, endNode, -1323940314, then -483455358.
        composer1.endReplaceableGroup();
        composer1.endNode();
        composer1.endReplaceableGroup();
        composer1.endReplaceableGroup();
        ScopeUpdateScope restartScope = composer1.endRestartGroup();
        if (restartScope != null) {
            // ItemRetry holds the five arguments in fields instead of capturing locals.
            restartScope.updateScope(new ItemRetry(item, scope, events, index, changed));
        }
    }

    /** Reruns Item with the same values; changed is passed on as it came. */
    private static final class ItemRetry extends kotlin.jvm.internal.Lambda implements Function2 {
        /**
         * These fields hold the exact arguments of the Item call that registered this lambda.
         * Because they are final, each rerun uses the same item, scope, flow and index.
         */
        private final DoctorState.Loaded.DoctorUiEntity item;
        private final CoroutineScope scope;
        private final MutableSharedFlow events;
        private final int index;
        private final int changed;

        ItemRetry(DoctorState.Loaded.DoctorUiEntity item, CoroutineScope scope, MutableSharedFlow events, int index, int changed) {
            super(2);
            this.item = item;
            this.scope = scope;
            this.events = events;
            this.index = index;
            this.changed = changed;
        }

        @Override
        public final Object invoke(Object composerArg, Object changedArg) {
            ((Number) changedArg).intValue();
            Item(item, scope, events, index, (Composer) composerArg, changed);
            return Unit.INSTANCE;
        }
    }
}
