/*
 * Draws a bordered, shadowed card with one row per member. Each row has an animated check circle
 * and a description text, is clickable, and reports its zero-based position to the caller;
 * dividers separate the rows. MemberList drives the Composer by hand, opening restart, replaceable
 * and node groups and closing them in reverse order, so any added or removed start call needs its
 * matching end. Per-item semantics and click lambdas are remembered in composer slots keyed on
 * their inputs. A Restart lambda is registered at the end so Compose can re-run the function with
 * the same arguments.
 */
package app.members2;

import app.common.LayoutGroups;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.CompositionLocalsKt;

import app.menu3.BottomNavItems;
import app.ui.entity.ToggleEntity;

import androidx.compose.material.TextKt;

import androidx.compose.runtime.State;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.LayoutKt;

import com.renletix.obnetec.R;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import androidx.compose.animation.core.TransitionKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.FiniteAnimationSpec;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.Indication;

import kotlin.collections.CollectionsKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.graphics.RectangleShapeKt;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.ripple.RippleKt;
import androidx.compose.material.DividerKt;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.font.FontFamily;
import app.ui.shadow.DrawBehindShadow;

public final class MemberListKt {
    /**
     * Member states come from memberList. In defaultFlags, bit 0 swaps in Modifier.Companion and
     * bit 2 (value 4) forces enabled to true; changedFlags is only forwarded to the restart
     * lambda. An empty list emits the card column with no rows.
     */
    public static final void MemberList(Modifier modifier, List<ToggleEntity> memberList, boolean enabled, kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onMemberSelected,
            Composer composer, int changedFlags, int defaultFlags) {
        // Both checks throw at once for a null list or callback, before any group is opened, so no
        // group is left unbalanced.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(memberList, "memberList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onMemberSelected, "onMemberSelected");
        // Every call on the returned composer below must be balanced; this restart group is closed
        // by endRestartGroup at the end of the method.
        Composer restartComposer = composer.startRestartGroup(890260173);
        Modifier actualModifier;
        if ((defaultFlags & 1) != 0) {
            actualModifier = Modifier.Companion;
        } else {
            actualModifier = modifier;
        }
        if ((defaultFlags & 4) != 0) {
            enabled = true;
        }
        Object empty = ComposerKt.isTraceInProgress();
        // gap 4 serves as the card's corner radius and as a shadow argument; largeGap 10 is also
        // reused as the text's start padding.
        float gap = 4;
        Dp.Companion unit = Dp.Companion;
        RoundedCornerShape shape = compose.ValueClassCalls.roundedCornerShape(gap);
        float largeGap = 10;
        // The shadow wraps the caller's modifier first, so the border and background are chained
        // after it.
        Modifier padded = DrawBehindShadow.shadow(actualModifier, 0.0F, gap, largeGap, 2, 35);
        float borderWidth = 1;
        // The border is 1 wide on a rectangle shape and uses the lava color only when disabled,
        // transparent otherwise; the white background uses the rounded shape. borderWidth is
        // reused later in the check circle's padding.
        Modifier container = compose.ValueClassCalls.background(compose.ValueClassCalls.border(padded, borderWidth, ColorResources_androidKt.colorResource(!enabled ? R.color.lava : R.color.transparent, restartComposer, 0),
                RectangleShapeKt.getRectangleShape()), ColorResources_androidKt.colorResource(R.color.white, restartComposer, 0), shape);
        restartComposer.startReplaceableGroup(-483455358);
        Arrangement arrangement = Arrangement.INSTANCE;
        Arrangement.Vertical vertical = Arrangement.INSTANCE.getTop();
        Objects.requireNonNull(Alignment.Companion);
        // The outer column stacks rows from the top with start alignment.
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(vertical, ((BiasAlignment.Horizontal) Alignment.Companion.getStart()), restartComposer, 0);
        restartComposer.startReplaceableGroup(-1323940314);
        // Density, layout direction and view configuration are read from composition locals and
        // pushed into the new node by the setters below.
        Density density = restartComposer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        Objects.requireNonNull(ComposeUiNode.Companion);
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        kotlin.jvm.functions.Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, kotlin.Unit> materializer = LayoutKt.materializerOf(container);
        // Nodes can only be emitted into an Applier applier. Otherwise V() runs and the code
        // throws.
        if (!(restartComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        restartComposer.startReusableNode();
        // composer.getInserting() picks creating the node from the constructor, and otherwise G() reuses the
        // existing node. The setters below run either way.
        if (restartComposer.getInserting()) {
            restartComposer.createNode(constructor);
        } else {
            restartComposer.useNode();
        }
        restartComposer.disableReusing();
        compose.Updaters.set(restartComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        compose.Updaters.set(restartComposer, density, ComposeUiNode.Companion.getSetDensity());
        compose.Updaters.set(restartComposer, layoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
        SkippableUpdater scope = compose.ComposeNodeHelpers.setViewConfiguration(restartComposer, viewConfiguration, ComposeUiNode.Companion.getSetViewConfiguration(), restartComposer);
        // The materializer applies the container modifier to the node and is called with 0 as its
        // changed value.
        Integer integer = 0;
        ((ComposableLambdaImpl) (Object) materializer).invoke(scope, restartComposer, integer);
        // This content group holds every member row and is closed along with the column by the
        // final endLayout call.
        restartComposer.startReplaceableGroup(2058660585);
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(memberList, 10));
        Iterator<ToggleEntity> iterator = memberList.iterator();
        int index = 0;
        // Items are walked by iterator with a manual index so each row knows its position. The
        // index only goes negative after passing Integer.MAX_VALUE, and throwIndexOverflow then
        // throws.
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ToggleEntity member = (ToggleEntity) item;
            // Both labels follow isChecked. A checked member is described as chosen and offers a
            // remove action; an unchecked one gets the list's text and a choose action.
            String semanticsText = StringResources_androidKt.stringResource(member.isChecked() ? R.string.chosen : R.string.member_list_semantics_text, restartComposer, 0);
            String actionLabel = StringResources_androidKt.stringResource(member.isChecked() ? R.string.a11y_general_action_remove : R.string.action_choose, restartComposer, 0);
            // Each member gets its own column holding the clickable row and, unless it is the
            // last, a divider.
            restartComposer.startReplaceableGroup(-483455358);
            Modifier.Companion baseModifier = Modifier.Companion;
            Arrangement itemArrangement = Arrangement.INSTANCE;
            Arrangement.Vertical itemVertical = Arrangement.INSTANCE.getTop();
            Objects.requireNonNull(Alignment.Companion);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(itemVertical, ((BiasAlignment.Horizontal) Alignment.Companion.getStart()), restartComposer, 0);
            restartComposer.startReplaceableGroup(-1323940314);
            // These locals, the node constructor and the four setters are fetched once per item
            // and reused for the row and for the box inside it.
            ProvidableCompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
            Density columnDensity = (Density) restartComposer.consume(localDensity);
            ProvidableCompositionLocal localLayoutDirection = CompositionLocalsKt.getLocalLayoutDirection();
            LayoutDirection columnLayoutDirection = (LayoutDirection) restartComposer.consume(localLayoutDirection);
            ProvidableCompositionLocal localViewConfiguration = CompositionLocalsKt.getLocalViewConfiguration();
            ViewConfiguration columnViewConfiguration = (ViewConfiguration) restartComposer.consume(localViewConfiguration);
            Objects.requireNonNull(ComposeUiNode.Companion);
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            kotlin.jvm.functions.Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, kotlin.Unit> columnMaterializer = LayoutKt.materializerOf(baseModifier);
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeConstructor);
            } else {
                restartComposer.useNode();
            }
            restartComposer.disableReusing();
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            compose.Updaters.set(restartComposer, columnMeasurePolicy, setMeasurePolicy);
            Function2 setDensity = ComposeUiNode.Companion.getSetDensity();
            compose.Updaters.set(restartComposer, columnDensity, setDensity);
            Function2 setLayoutDirection = ComposeUiNode.Companion.getSetLayoutDirection();
            compose.Updaters.set(restartComposer, columnLayoutDirection, setLayoutDirection);
            Function2 setViewConfiguration = ComposeUiNode.Companion.getSetViewConfiguration();
            SkippableUpdater columnScope = (SkippableUpdater) compose.ComposeNodeHelpers.setViewConfiguration(restartComposer, columnViewConfiguration, setViewConfiguration, restartComposer);
            Integer integer1 = 0;
            ((ComposableLambdaImpl) (Object) columnMaterializer).invoke(columnScope, restartComposer, integer1);
            restartComposer.startReplaceableGroup(2058660585);
            // This remember group around the semantics lambda is keyed on the two label strings
            // only.
            restartComposer.startReplaceableGroup(511388516);
            // Bitwise | is used instead of || so both changed calls always run; skipping the
            // second would shift the composer's slot reads for every later call.
            boolean labelsChanged = restartComposer.changed(semanticsText) | restartComposer.changed(actionLabel);
            Object semantics = restartComposer.rememberedValue();
            if (labelsChanged || semantics == Composer.Companion.getEmpty()) {
                // The semantics block sets the row's content description and registers a click
                // action labelled with actionLabel; its action function is passed as null.
                final class MemberSemantics extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                    @Override
                    public final Object invoke(Object receiverObj) {
                        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) receiverObj;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                        SemanticsPropertiesKt.setContentDescription(receiver, semanticsText);
                        SemanticsPropertiesKt.onClick(receiver, actionLabel, null);
                        return kotlin.Unit.INSTANCE;
                    }

                    public MemberSemantics() {
                        super(1);
                    }
                }
                // The lambda is stored in the slot, so later compositions with the same two
                // strings reuse it instead of building a new one.
                semantics = new MemberSemantics();
                restartComposer.updateRememberedValue(semantics);
            }
            restartComposer.endReplaceableGroup();
            // Semantics are merged from the row's children (true). The column then fills its width
            // and is clipped to the 4-radius rounded shape, so the ripple stays inside the
            // corners.
            Modifier labelled = androidx.compose.ui.draw.ClipKt.clip(SizeKt.fillMaxWidth(SemanticsModifierKt.semantics(baseModifier, true, (kotlin.jvm.functions.Function1) semantics), 1.0F),
                    shape);
            restartComposer.startReplaceableGroup(-492369756);
            // The interaction source has no keys; a new one is created only while the slot holds
            // the empty marker.
            Object interactionObj = restartComposer.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            if (interactionObj == emptyMarker) {
                interactionObj = app.common.FragmentKt.createInteractionSource(restartComposer);
            }
            restartComposer.endReplaceableGroup();
            // The slot value is cast back to a MutableInteractionSource and shared by the
            // clickable and its ripple.
            MutableInteractionSource interaction = (MutableInteractionSource) interactionObj;
            Indication indication = compose.ValueClassCalls.rememberRipple(0.0F, restartComposer, 0, 7);
            Integer boxedIndex = index;
            restartComposer.startReplaceableGroup(511388516);
            boolean callbackChanged = restartComposer.changed(onMemberSelected);
            // callbackChanged is computed first and then ORed bitwise with the index check, so
            // both changed calls run each time.
            boolean clickChanged = restartComposer.changed(boxedIndex) | callbackChanged;
            Object onClick = restartComposer.rememberedValue();
            if (clickChanged || onClick == emptyMarker) {
                // selectedIndex fixes the index when the lambda is created; for the third member,
                // the lambda calls onMemberSelected with 2. A new lambda is built whenever the
                // index or the callback changes.
                int selectedIndex = index;
                final class SelectMember extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    @Override
                    public final Object invoke() {
                        onMemberSelected.invoke(selectedIndex);
                        return kotlin.Unit.INSTANCE;
                    }

                    public SelectMember() {
                        super(0);
                    }
                }
                onClick = new SelectMember();
                restartComposer.updateRememberedValue(onClick);
            }
            restartComposer.endReplaceableGroup();
            // Padding 16 is chained after the clickable, so the padded area is part of the click
            // and ripple target.
            Modifier clickable = compose.ValueClassCalls.padding(compose.ValueClassCalls.clickableIndicated(labelled, interaction, indication, false, null, null, (kotlin.jvm.functions.Function0) onClick, 28), 16);
            BiasAlignment.Vertical centerVertically = ((BiasAlignment.Vertical) Alignment.Companion.getCenterVertically());
            restartComposer.startReplaceableGroup(693286680);
            // The row lays out the check circle and the text from the start, centered vertically.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, restartComposer, 0);
            restartComposer.startReplaceableGroup(-1323940314);
            Density rowDensity = (Density) restartComposer.consume(localDensity);
            LayoutDirection rowLayoutDirection = (LayoutDirection) restartComposer.consume(localLayoutDirection);
            ViewConfiguration rowViewConfiguration = (ViewConfiguration) restartComposer.consume(localViewConfiguration);
            kotlin.jvm.functions.Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, kotlin.Unit> rowMaterializer = LayoutKt.materializerOf(clickable);
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeConstructor);
            } else {
                restartComposer.useNode();
            }
            // setProperties applies the same four setters to the row node, with the composer
            // passed for each one.
            SkippableUpdater rowScope = app.parcel.LayoutNodes.setProperties(restartComposer, restartComposer, rowMeasurePolicy, setMeasurePolicy, restartComposer, rowDensity, setDensity,
                    restartComposer, rowLayoutDirection, setLayoutDirection, restartComposer, rowViewConfiguration, setViewConfiguration, restartComposer);
            Integer integer3 = 0;
            ((ComposableLambdaImpl) (Object) rowMaterializer).invoke(rowScope, restartComposer, integer3);
            restartComposer.startReplaceableGroup(2058660585);
            BiasAlignment center = ((BiasAlignment) Alignment.Companion.getCenter());
            restartComposer.startReplaceableGroup(733328855);
            // The box centers the circle and the vector icon on top of each other.
            MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(center, false, restartComposer, 0);
            restartComposer.startReplaceableGroup(-1323940314);
            Density boxDensity = (Density) restartComposer.consume(localDensity);
            LayoutDirection boxLayoutDirection = (LayoutDirection) restartComposer.consume(localLayoutDirection);
            ViewConfiguration boxViewConfiguration = (ViewConfiguration) restartComposer.consume(localViewConfiguration);
            kotlin.jvm.functions.Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, kotlin.Unit> boxMaterializer = LayoutKt.materializerOf(baseModifier);
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeConstructor);
            } else {
                restartComposer.useNode();
            }
            SkippableUpdater boxScope = app.parcel.LayoutNodes.setProperties(restartComposer, restartComposer, boxMeasurePolicy, setMeasurePolicy, restartComposer, boxDensity, setDensity,
                    restartComposer, boxLayoutDirection, setLayoutDirection, restartComposer, boxViewConfiguration, setViewConfiguration, restartComposer);
            Integer integer4 = 0;
            ((ComposableLambdaImpl) (Object) boxMaterializer).invoke(boxScope, restartComposer, integer4);
            restartComposer.startReplaceableGroup(2058660585);
            // The transition follows isChecked and is labelled CheckClose; the fill animation
            // below takes its current and target states.
            Transition checkTransition = TransitionKt.updateTransition(member.isChecked(), "CheckClose", restartComposer, 48, 0);
            // The fill uses a 100 ms tween with no delay and FastOutSlowIn easing.
            FiniteAnimationSpec spec = androidx.compose.animation.core.AnimationSpecKt.tween(100, 0, androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing());
            // FillSpec ignores the segment and returns the same tween for every state change.
            final class FillSpec extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
                @Override
                public final Object invoke(Object segmentObj, Object composerObj, Object changedObj) {
                    Transition.Segment segment = (Transition.Segment) segmentObj;
                    Composer innerComposer = (Composer) composerObj;
                    ((Number) changedObj).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(segment, "$this$animateFloat");
                    innerComposer.startReplaceableGroup(-1945009970);
                    Object innerTrace = ComposerKt.isTraceInProgress();
                    FiniteAnimationSpec<Float> result = spec;
                    innerComposer.endReplaceableGroup();
                    return result;
                }

                public FillSpec() {
                    super(3);
                }
            }
            FillSpec specFactory = new FillSpec();
            restartComposer.startReplaceableGroup(-1338768149);
            TwoWayConverter converter = VectorConvertersKt.getVectorConverter(kotlin.jvm.internal.FloatCompanionObject.INSTANCE);
            TwoWayConverter floatConverter = VectorConvertersKt.getVectorConverter(kotlin.jvm.internal.FloatCompanionObject.INSTANCE);
            restartComposer.startReplaceableGroup(-142660079);
            // States map to floats: checked is 1 and unchecked is 0. When a member becomes
            // checked, current is false and target is true, so progress animates from 0 to 1 over
            // 100 ms.
            boolean current = (Boolean) checkTransition.getCurrentState();
            restartComposer.startReplaceableGroup(1961384777);
            Object traceMarker = ComposerKt.isTraceInProgress();
            float currentValue = current ? 1.0F : 0.0F;
            restartComposer.endReplaceableGroup();
            Float initialValue = currentValue;
            boolean target = (Boolean) checkTransition.getTargetState();
            restartComposer.startReplaceableGroup(1961384777);
            float targetValue = target ? 1.0F : 0.0F;
            restartComposer.endReplaceableGroup();
            // The progress State holds the animated fill value labelled Filling circle; reading it
            // during composition ties the circle's padding to the animation.
            State progress = TransitionKt.createTransitionAnimation(checkTransition, initialValue, targetValue, (FiniteAnimationSpec) specFactory.invoke(checkTransition.getSegment(), restartComposer, 0), floatConverter,
                    "Filling circle", restartComposer, 0);
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            float iconSize = 20;
            // The circle is 20 square. Its circle background is drawn with member.id, then padded
            // by progress × 20 + 1 and covered by a white circle. That padding is 1 when
            // unchecked, 11 half-way and 21 when fully checked.
            Modifier iconBase = compose.ValueClassCalls.size(baseModifier, iconSize);
            long id = member.id;
            RoundedCornerShape circle = RoundedCornerShapeKt.getCircleShape();
            // The border width grows with the fill progress.
            BoxKt.Box(compose.ValueClassCalls.background(compose.ValueClassCalls.padding(compose.ValueClassCalls.background(iconBase, id,
                    circle), ((Number) ((Transition.TransitionAnimationState) progress).getValue()).floatValue() * iconSize + borderWidth), ColorResources_androidKt.colorResource(R.color.white, restartComposer, 0),
                    circle), restartComposer, 0);
            long iconColor = ColorResources_androidKt.colorResource(R.color.white, restartComposer, 0);
            boolean checked = member.isChecked();
            // The checkmark is a 24 by 24 vector whose path animates with isChecked over a 500 ms
            // tween. An Image draws it in white with no content description.
            List<PathNode> pathNodes = app.animation2.VectorIcons.pathNodes;
            restartComposer.startReplaceableGroup(-2047442274);
            TweenSpec iconSpec = androidx.compose.animation.core.AnimationSpecKt.tween(500, 0, androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing());
            float viewportSize = 24;
            Dp.Companion dpUnit = Dp.Companion;
            androidx.compose.ui.graphics.vector.VectorPainter painter = compose.ValueClassCalls.rememberVectorPainter(viewportSize, viewportSize, 24.0F, 24.0F, null, 0L, 0, false,
                    app.animation2.AnimatedPathIconKt.AnimatedPathIcon(checked, iconSpec, iconColor), restartComposer, 113249718, 112);
            restartComposer.endReplaceableGroup();
            ImageKt.Image(painter, null, null, null, null, 0.0F, null, restartComposer, 56, 124);
            // LayoutGroups.endLayout closes what the box opened, so the text that follows becomes
            // the row's second child.
            LayoutGroups.endLayout(restartComposer);
            // Only the start padding is set, to largeGap (10); the other sides stay 0.
            Modifier textBase = compose.ValueClassCalls.padding(baseModifier, largeGap, 0.0F, 0.0F, 0.0F, 14);
            String description = member.description;
            FontFamily textStyle = BottomNavItems.items;
            Objects.requireNonNull(FontWeight.Companion);
            FontWeight textSpec = FontWeight.Companion.getNormal();
            int colorRes;
            // Each color branch opens its own replaceable group, closed right after the color is
            // read. Switching between checked and unchecked therefore replaces that group instead
            // of reusing it.
            if (member.isChecked()) {
                restartComposer.startReplaceableGroup(87861596);
                colorRes = R.color.show_comment_input_click_context_compat;
            } else {
                restartComposer.startReplaceableGroup(87861641);
                colorRes = R.color.davy_grey;
            }
            long contentColor = ColorResources_androidKt.colorResource(colorRes, restartComposer, 0);
            restartComposer.endReplaceableGroup();
            long textSize = androidx.compose.ui.unit.TextUnitKt.getSp(18);
            Objects.requireNonNull(TextAlign.Companion);
            int textAlign = compose.ValueClassCalls.ALIGN_CENTER;
            // The description is drawn at 18 sp, normal weight and centered, using
            // BottomNavItems.items as its font family.
            compose.ValueClassCalls.text(description, textBase, contentColor, textSize, null, textSpec, textStyle, 0L, null, compose.ValueClassCalls.textAlign(textAlign), 0L, 0, false, 0, 0, null, null, restartComposer,
                    1772592, 0, 130448);
            // These calls close the row's content group, its node and its two outer groups, in
            // reverse of how they were opened.
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            // A divider follows every member but the last; with three members, dividers appear
            // after positions 0 and 1. Its padding uses 8 and iconSize 20.
            if (index < memberList.size() - 1) {
                compose.ValueClassCalls.divider(compose.ValueClassCalls.padding(baseModifier, 8, 0.0F, iconSize, 0.0F, 10), ColorResources_androidKt.colorResource(R.color.member_list_color, restartComposer, 0), 0.0F, 0.0F,
                        restartComposer, 6, 12);
            }
            // Closes the member's column before moving to the next index.
            LayoutGroups.endLayout(restartComposer);
            list.add(kotlin.Unit.INSTANCE);
            index = nextIndex;
        }
        // The possibly defaulted modifier and enabled value are copied for the restart lambda to
        // capture.
        Modifier restartModifier = actualModifier;
        boolean restartEnabled = enabled;
        LayoutGroups.endLayout(restartComposer);
        Object endMarker = ComposerKt.isTraceInProgress();
        // endRestartGroup returns null when there is no scope to update, and then no Restart
        // lambda is registered.
        ScopeUpdateScope endRestart = restartComposer.endRestartGroup();
        if (endRestart != null) {
            // Re-runs this composable with the same arguments on recomposition.
            final class Restart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public final Object invoke(Object composerObj, Object changedObj) {
                    Composer nextComposer = (Composer) composerObj;
                    ((Number) changedObj).intValue();
                    // changedFlags gets bit 0 set while defaultFlags passes through unchanged, so
                    // the defaults are applied again on each re-run.
                    MemberListKt.MemberList(restartModifier, memberList, restartEnabled, onMemberSelected, nextComposer, changedFlags | 1, defaultFlags);
                    return kotlin.Unit.INSTANCE;
                }

                public Restart() {
                    super(2);
                }
            }
            endRestart.updateScope(new Restart());
        }
    }
}
