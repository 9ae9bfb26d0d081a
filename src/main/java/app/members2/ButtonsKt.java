/*
 * Jetpack Compose button composables written directly against the Composer API: a gradient-filled
 * button, a white text button, a bordered Material button with title and subtitle, and a bordered
 * row with text and an optional icon. defaultGradientButton builds a two-colour brush and hands it
 * to gradientButton. blueButtonGroup reads ButtonEntity objects and stacks a defaultGradientButton
 * over an optional textButton. defaultIconTextButton fills in iconTextButton's icon and border and
 * leaves the rest to its defaults. Every function follows one protocol: open a restart group, turn
 * changed and defaults into per-parameter dirty flags, skip when nothing changed, emit layout
 * nodes, then close the group and register a lambda that re-invokes it with the same arguments.
 */
package app.members2;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.CompositionLocalsKt;
import com.renletix.obnetec.R;
import kotlin.jvm.functions.Function1;

import app.common.BubblesScreenState;
import app.common.FragmentKt;
import app.common.LayoutGroups;
import app.menu3.BottomNavItems;
import app.ui.entity.ButtonEntity;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import colors.ComposeColorKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.Indication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.geometry.Offset;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonDefaults;
import androidx.compose.material.ButtonKt;
import androidx.compose.material.TextKt;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.material.ripple.RippleKt;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;

import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import compose.Updaters;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.foundation.BackgroundKt;

public final class ButtonsKt {
    /**
     * Draws a full-width box that is filled with gradientBrush and clipped to 6-rounded corners,
     * with a ripple click that calls onClick and the text centred in white, medium, 16sp type. Bit
     * i of defaults marks parameter i as omitted, and only the modifier has a real default,
     * Modifier.Companion. changed carries what the caller already knows about each argument in
     * three bits per parameter, starting at bit 1. Bit 0 is kept apart, and when it is set the
     * skip test below cannot pass.
     */
    public static final void gradientButton(Modifier modifier, Brush gradientBrush, String text, Function0<Unit> onClick,
            Composer composer, int changed, int defaults) {
        // Each parameter owns a group of bits in dirty that records whether it changed since the last composition.
        int dirty = changed;
        // The null checks run before any group is opened, so a null gradientBrush, text or onClick
        // throws before the composer's group state is touched.
        Intrinsics.checkNotNullParameter(gradientBrush, "gradientBrush");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        // The key identifies this call site's group. Every path below, the skip path included,
        // reaches endRestartGroup, which keeps the composer's groups balanced.
        Composer restartComposer = composer.startRestartGroup(956222197);
        // Bit value 1 of defaults means the caller omitted the modifier.
        int modifierDefault = defaults & 1;
        Modifier modifier1;
        if (modifierDefault != 0) {
            // An omitted modifier is recorded as 6 in its group. The skip test treats 6 as
            // unchanged, because the default value never varies.
            dirty = changed | 6;
            modifier1 = modifier;
        } else if ((changed & 0xe) == 0) {
            modifier1 = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier1 = modifier;
        }
        // The same encoding repeats for gradientBrush in bits 4-6, text in bits 7-9 and onClick in
        // bits 10-12, each shifted left by three. An omitted parameter gets 6 shifted, changed
        // gets 4 shifted and unchanged gets 2 shifted, for example 0x30, 32 or 16 for the brush.
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changed(gradientBrush) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartComposer.changed(text) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= restartComposer.changed(onClick) ? 2048 : 1024;
        }
        // 0x16db keeps bit 0 plus the low and high bit of each group. 1170 = 2+16+128+1024, the
        // unchanged code for all four groups. A defaulted group (6) also reduces to 2 under the
        // mask, so an omitted modifier with everything else unchanged gives 1174 & 0x16db = 1170
        // and still skips. One changed argument (4 in its group) or a set bit 0 makes the body
        // run.
        if ((dirty & 0x16db) == 1170 && restartComposer.getSkipping()) {
            // Skipping leaves the box and text from the previous composition in place and touches
            // no remembered value.
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                // The modifier default is resolved only on the body path, because the skip path
                // never reads it.
                modifier1 = Modifier.Companion;
            }
            // One 6-rounded shape serves both the background and the clip, so the painted gradient
            // and the clipped area match.
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(6);
            // The order matters. fillMaxWidth comes first, then the gradient background, then the
            // clip. The click and padding are appended after the clip, so the ripple is drawn
            // inside the rounded shape and the padding lies inside the tappable area.
            Modifier background = androidx.compose.ui.draw.ClipKt.clip(BackgroundKt.background(SizeKt.fillMaxWidth(modifier1, 1.0F), gradientBrush, shape, 1.0F), shape);
            // The interaction source sits in its own replaceable group so the same instance can be
            // found again on recomposition. Composer.Companion.getEmpty() is the marker for
            // nothing stored yet, and in that case FragmentKt.createInteractionSource supplies
            // one.
            restartComposer.startReplaceableGroup(-492369756);
            Object remembered = restartComposer.rememberedValue();
            Object interactionValue = remembered == Composer.Companion.getEmpty() ? FragmentKt.createInteractionSource(restartComposer) : remembered;
            restartComposer.endReplaceableGroup();
            MutableInteractionSource interactionSource = (MutableInteractionSource) interactionValue;
            Indication ripple = compose.ValueClassCalls.rememberRipple(0.0F, restartComposer, 0, 7);
            // The clickable uses the remembered interaction source and the ripple indication and
            // calls onClick directly. The padding of 16 and 8 is added after it, so it pads the
            // content inside the clickable area.
            Modifier clickableModifier = compose.ValueClassCalls.padding(compose.ValueClassCalls.clickableIndicated(background, interactionSource, ripple, false, null, compose.ValueClassCalls.role(0), onClick, 12), 16, 8);
            // This is a Box layout whose content is centred. The measure policy is remembered per
            // alignment.
            BiasAlignment contentAlignment = ((BiasAlignment) Alignment.Companion.getCenter());
            restartComposer.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(contentAlignment, false, restartComposer, 0);
            restartComposer.startReplaceableGroup(-1323940314);
            // Density, layout direction and view configuration come from composition locals and
            // are written into the node below. A change in any of them therefore reaches this node
            // on the next composition.
            Density density = restartComposer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            // constructor creates the layout node on first insertion, and materialized applies
            // clickableModifier to that node.
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materialized = LayoutKt.materializerOf(clickableModifier);
            // getApplier() is declared as Applier, so this test fails only when it returns null.
            // invalidApplier then reports the error.
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // While inserting, a new node is created. Otherwise the node from the previous
            // composition at this position is reused and only its properties are set again.
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            restartComposer.disableReusing();
            // The properties are written in a fixed order: measure policy, density and layout
            // direction. The view configuration follows, and its updater is then passed to the
            // modifier materializer.
            Updaters.set(restartComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updaters.set(restartComposer, density, ComposeUiNode.Companion.getSetDensity());
            Updaters.set(restartComposer, layoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
            SkippableUpdater updater = compose.ComposeNodeHelpers.setViewConfiguration(restartComposer, viewConfiguration, ComposeUiNode.Companion.getSetViewConfiguration(), restartComposer);
            // The materializer receives 0 as its changed flags, so nothing about the modifier
            // counts as known unchanged.
            Integer materializedChanged = 0;
            materialized.invoke(updater, restartComposer, materializedChanged);
            // The groups opened from 733328855 on, together with the node, stay open until
            // LayoutGroups.endLayout below.
            restartComposer.startReplaceableGroup(2058660585);
            // The text style uses the font family from BottomNavItems.items, 16sp, medium weight
            // and R.color.white, with centred alignment.
            FontFamily fontFamily = BottomNavItems.items;
            long fontSize = BubblesScreenState.sp(16);
            FontWeight fontWeight = FontWeight.Companion.getMedium();
            long textColor = ComposeColorKt.colorResource(R.color.white, restartComposer);
            int textAlign = compose.ValueClassCalls.ALIGN_CENTER;
            // text's changed flags take the text argument's group from bits 7-9 of dirty and shift
            // it right by six into bits 1-3, which is text's first parameter. The constant OR'd in
            // covers the other arguments passed at fixed values.
            compose.ValueClassCalls.text(text, null, textColor, fontSize, null, fontWeight, fontFamily, 0L, null, compose.ValueClassCalls.textAlign(textAlign), 0L, 0, false, 0, 0, null, null, restartComposer,
                    dirty >> 6 & 0xe | 0x1b0c00, 0, 130450);
            LayoutGroups.endLayout(restartComposer);
        }
        // A null scope means nothing read inside this group can invalidate it, so no restart
        // lambda is registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Modifier modifierArg = modifier1;
            // Lets the runtime run this composable again with the same arguments.
            final class RestartGradientButton extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer restartedComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // changed | 1 sets bit 0, so the restarted call cannot skip and redraws with
                    // the captured arguments. The original defaults go along too, so an omitted
                    // modifier is resolved to Modifier.Companion again.
                    ButtonsKt.gradientButton(modifierArg, gradientBrush, text, onClick, restartedComposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                }

                public RestartGradientButton() {
                    // The arity is 2, for the composer and the changed int. The int is read but
                    // not used, because the captured flags take its place.
                    super(2);
                }
            }
            scope.updateScope(new RestartGradientButton());
        }
    }

    /**
     * Builds a two-stop linear gradient from R.color.yale_blue to
     * R.color.answer_components_start_color and draws it at full width through gradientButton. The
     * parameters are modifier in bits 1-3, text in bits 4-6 and onClick in bits 7-9. Only the
     * modifier can be omitted, in which case it becomes Modifier.Companion.
     */
    public static final void defaultGradientButton(Modifier modifier, String text, Function0<Unit> onClick, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer restartComposer = composer.startRestartGroup(-253432475);
        int modifierDefault = defaults & 1;
        Modifier modifier1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifier1 = modifier;
        } else if ((changed & 0xe) == 0) {
            modifier1 = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier1 = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changed(text) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartComposer.changed(onClick) ? 256 : 128;
        }
        // 0x2db keeps bit 0 and the low and high bit of the three groups. 146 = 2+16+128 is the
        // unchanged code for modifier, text and onClick.
        if ((dirty & 0x2db) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier1 = Modifier.Companion;
            }
            Brush.Companion brushFactory = Brush.Companion;
            // The colour array keeps the start colour at index 0 and the end colour at index 1,
            // and listOf preserves that order for the gradient.
            Color[] gradientColors = new Color[2];
            long startColor = ComposeColorKt.colorResource(R.color.yale_blue, restartComposer);
            gradientColors[0] = compose.ValueClassCalls.color(startColor);
            long endColor = ComposeColorKt.colorResource(R.color.answer_components_start_color, restartComposer);
            gradientColors[1] = compose.ValueClassCalls.color(endColor);
            List colorList = CollectionsKt.listOf(gradientColors);
            long start = compose.ValueClassCalls.OFFSET_ZERO;
            long end = compose.ValueClassCalls.OFFSET_INFINITE;
            // The brush is built anew on every run of the body. gradientButton therefore receives
            // a fresh instance and has to compare it with changed() itself.
            Brush brush = compose.ValueClassCalls.linearGradient(colorList, start, end, 0);
            Modifier filledModifier = SizeKt.fillMaxWidth(modifier1, 1.0F);
            // Shifting dirty left by three moves text from group 1 to group 2 and onClick from
            // group 2 to group 3, matching their places in gradientButton. For example, text
            // unchanged (16) becomes 128 and onClick unchanged (128) becomes 1024. The modifier
            // and brush groups stay 0, so gradientButton checks them itself.
            int shifted = dirty << 3;
            gradientButton(filledModifier, brush, text, onClick, restartComposer, shifted & 0x380 | shifted & 0x1c00, 0);
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Modifier modifierArg = modifier1;
            final class RestartDefaultGradientButton extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer restartedComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // The restart passes the same modifier, text and onClick with bit 0 set, so
                    // the gradient is rebuilt on every restart.
                    ButtonsKt.defaultGradientButton(modifierArg, text, onClick, restartedComposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                }

                public RestartDefaultGradientButton() {
                    super(2);
                }
            }
            scope.updateScope(new RestartDefaultGradientButton());
        }
    }

    /**
     * Column holding the gradient button for blueButtonEntity and, when a secondary entity is
     * given, a textButton after it. An omitted secondaryButtonEntity (defaults bit value 4)
     * becomes null. Each button gets its entity's onTapHint as click label when it is non-null.
     */
    public static final void blueButtonGroup(Modifier modifier, ButtonEntity blueButtonEntity, ButtonEntity secondaryButtonEntity, Composer composer,
            int changed, int defaults) {
        // Parameters: modifier in bits 1-3, blueButtonEntity in bits 4-6, and
        // secondaryButtonEntity in bits 7-9.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(blueButtonEntity, "blueButtonEntity");
        Composer restartComposer = composer.startRestartGroup(657112121);
        int modifierDefault = defaults & 1;
        Modifier modifier1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifier1 = modifier;
        } else if ((changed & 0xe) == 0) {
            modifier1 = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier1 = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changed(blueButtonEntity) ? 32 : 16;
        }
        // secondaryButtonEntity is the only parameter here whose default is null. Whether it was
        // omitted is kept in secondaryDefault so the body can apply that default.
        int secondaryDefault = defaults & 4;
        ButtonEntity secondary;
        if (secondaryDefault != 0) {
            dirty |= 0x180;
            secondary = secondaryButtonEntity;
        } else if ((changed & 0x380) == 0) {
            secondary = secondaryButtonEntity;
            dirty |= restartComposer.changed(secondaryButtonEntity) ? 256 : 128;
        } else {
            secondary = secondaryButtonEntity;
        }
        if ((dirty & 0x2db) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier1 = Modifier.Companion;
            }
            if (secondaryDefault != 0) {
                // The null default applies only on the body path. The skip path keeps whatever
                // value was passed in.
                secondary = null;
            }
            // Only the modifier's flags are carried into the column layout. The entities are
            // tracked through their own remembered semantics lambdas below.
            int modifierChanged = dirty & 0xe;
            restartComposer.startReplaceableGroup(-483455358);
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
            // A top-arranged, start-aligned column places the secondary text button beneath the
            // gradient button.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, ((BiasAlignment.Horizontal) Alignment.Companion.getStart()), restartComposer, 0);
            restartComposer.startReplaceableGroup(-1323940314);
            Density density = restartComposer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materialized = LayoutKt.materializerOf(modifier1);
            // This works out to 6 for every modifierChanged. The shifted bits land in 13-15 and
            // are then masked with 0x1c00 (bits 10-12), which leaves 0. materializedChanged below
            // is therefore 0.
            int contentChanged = (modifierChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            restartComposer.disableReusing();
            Updaters.set(restartComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updaters.set(restartComposer, density, ComposeUiNode.Companion.getSetDensity());
            Updaters.set(restartComposer, layoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
            SkippableUpdater updater = compose.ComposeNodeHelpers.setViewConfiguration(restartComposer, viewConfiguration, ComposeUiNode.Companion.getSetViewConfiguration(), restartComposer);
            Integer materializedChanged = contentChanged >> 3 & 0x70;
            materialized.invoke(updater, restartComposer, materializedChanged);
            restartComposer.startReplaceableGroup(2058660585);
            // modifierChanged is at most 14, so the right shift by six yields 0 and the test
            // compares 6 & 0x51 = 0 with 16. The column content thus runs every time the outer
            // body runs.
            if (((modifierChanged >> 6 & 0x70 | 6) & 0x51) == 16 && restartComposer.getSkipping()) {
                restartComposer.skipToGroupEnd();
            } else {
                Modifier.Companion companion = Modifier.Companion;
                // The semantics lambda for the gradient button is remembered in a group tied to
                // blueButtonEntity. It is rebuilt only when changed(blueButtonEntity) reports a
                // difference or nothing has been stored yet.
                restartComposer.startReplaceableGroup(1157296644);
                boolean entityChanged = restartComposer.changed(blueButtonEntity);
                Object blueSemantics = restartComposer.rememberedValue();
                if (entityChanged || blueSemantics == Composer.Companion.getEmpty()) {
                    final class BlueButtonSemantics extends Lambda implements Function1 {
                        @Override
                        public final Object invoke(Object receiverArg) {
                            SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) receiverArg;
                            Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                            // When onTapHint is null, no click label is added. Otherwise the hint
                            // becomes the onClick semantics label, with a null action passed for
                            // it.
                            String label = blueButtonEntity.onTapHint;
                            if (label != null) {
                                SemanticsPropertiesKt.onClick(receiver, label, null);
                            }
                            return Unit.INSTANCE;
                        }

                        public BlueButtonSemantics() {
                            super(1);
                        }
                    }
                    blueSemantics = new BlueButtonSemantics();
                    restartComposer.updateRememberedValue(blueSemantics);
                }
                restartComposer.endReplaceableGroup();
                // Flags and defaults of 0 make all three arguments uncertain, so
                // defaultGradientButton compares each one with changed(). The entity's text and
                // onClick are passed as they are.
                defaultGradientButton(SemanticsModifierKt.semantics(companion, false, (Function1) blueSemantics), blueButtonEntity.text, blueButtonEntity.onClick, restartComposer, 0, 0);
                // With no secondary entity the column holds only the gradient button, and no
                // remember group is opened for a second label.
                if (secondary != null) {
                    restartComposer.startReplaceableGroup(1157296644);
                    boolean secondaryChanged = restartComposer.changed(secondary);
                    Object secondarySemantics = restartComposer.rememberedValue();
                    if (secondaryChanged || secondarySemantics == Composer.Companion.getEmpty()) {
                        // secondary is reassigned above, so Java needs this effectively final copy
                        // before the lambda can capture it.
                        ButtonEntity secondaryEntity = secondary;
                        final class SecondaryButtonSemantics extends Lambda implements Function1 {
                            @Override
                            public final Object invoke(Object receiverArg) {
                                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) receiverArg;
                                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                                String label = secondaryEntity.onTapHint;
                                if (label != null) {
                                    SemanticsPropertiesKt.onClick(receiver, label, null);
                                }
                                return Unit.INSTANCE;
                            }

                            public SecondaryButtonSemantics() {
                                super(1);
                            }
                        }
                        secondarySemantics = new SecondaryButtonSemantics();
                        restartComposer.updateRememberedValue(secondarySemantics);
                    }
                    restartComposer.endReplaceableGroup();
                    Modifier semanticsModifier = SemanticsModifierKt.semantics(companion, false, (Function1) secondarySemantics);
                    // The secondary button is a textButton that carries its own semantics label
                    // plus a padding of 10 from padding's second position. Its flags and defaults
                    // of 0 make textButton compare text and onClick itself.
                    textButton(compose.ValueClassCalls.padding(semanticsModifier, 0.0F, 10, 0.0F, 0.0F, 13), secondary.text, secondary.onClick, restartComposer, 0, 0);
                }
            }
            LayoutGroups.endLayout(restartComposer);
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // These are the values after default resolution. defaults is passed unchanged, so an
            // omitted secondary entity is turned back into null on restart anyway.
            Modifier modifierArg = modifier1;
            ButtonEntity secondaryArg = secondary;
            final class RestartBlueButtonGroup extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer restartedComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    ButtonsKt.blueButtonGroup(modifierArg, blueButtonEntity, secondaryArg, restartedComposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                }

                public RestartBlueButtonGroup() {
                    super(2);
                }
            }
            scope.updateScope(new RestartBlueButtonGroup());
        }
    }

    /**
     * Draws a white, 6-rounded, full-width box with underlined, centred R.color.yale_blue text in
     * 16sp medium. Tapping it runs onClick when one is present. The parameters are modifier, text
     * and onClick in groups 0-2, and omitting onClick (defaults bit value 4) leaves it null, so a
     * tap shows the ripple and does nothing else.
     */
    public static final void textButton(Modifier modifier, String text, Function0<Unit> onClick, Composer composer, int changed, int defaults) {
        int dirty = changed;
        // onClick is not null-checked. A null or omitted callback is absorbed by the click wrapper
        // below.
        Intrinsics.checkNotNullParameter(text, "text");
        Composer restartComposer = composer.startRestartGroup(-910231998);
        int modifierDefault = defaults & 1;
        Modifier modifier1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifier1 = modifier;
        } else if ((changed & 0xe) == 0) {
            modifier1 = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier1 = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changed(text) ? 32 : 16;
        }
        int onClickDefault = defaults & 4;
        Function0<Unit> onClick1;
        if (onClickDefault != 0) {
            dirty |= 0x180;
            onClick1 = onClick;
        } else if ((changed & 0x380) == 0) {
            onClick1 = onClick;
            dirty |= restartComposer.changed(onClick) ? 256 : 128;
        } else {
            onClick1 = onClick;
        }
        if ((dirty & 0x2db) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier1 = Modifier.Companion;
            }
            if (onClickDefault != 0) {
                // A defaulted onClick becomes null, and TextButtonClick checks for that when it
                // runs.
                onClick1 = null;
            }
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(6);
            // The white background and the clip share one shape, and fillMaxWidth comes first so
            // the box spans the available width.
            Modifier background = androidx.compose.ui.draw.ClipKt.clip(compose.ValueClassCalls.background(SizeKt.fillMaxWidth(modifier1, 1.0F), ComposeColorKt.colorResource(R.color.white, restartComposer),
                    shape), shape);
            restartComposer.startReplaceableGroup(-492369756);
            Object remembered = restartComposer.rememberedValue();
            // empty serves both remember checks below.
            Object empty = Composer.Companion.getEmpty();
            Object interactionValue = remembered == empty ? FragmentKt.createInteractionSource(restartComposer) : remembered;
            restartComposer.endReplaceableGroup();
            MutableInteractionSource interactionSource = (MutableInteractionSource) interactionValue;
            Indication ripple = compose.ValueClassCalls.rememberRipple(0.0F, restartComposer, 0, 7);
            Role role = compose.ValueClassCalls.role(0);
            // The click wrapper is remembered per onClick1. clickableIndicated therefore gets the
            // same function instance across recompositions while the callback is unchanged, and a
            // new one when it changes.
            restartComposer.startReplaceableGroup(1157296644);
            boolean onClickChanged = restartComposer.changed(onClick1);
            Object clickAction = restartComposer.rememberedValue();
            if (onClickChanged || clickAction == empty) {
                Function0<Unit> onClickArg = onClick1;
                final class TextButtonClick extends Lambda implements Function0 {
                    @Override
                    public final Object invoke() {
                        // The captured callback is read at tap time, and a null callback turns the
                        // tap into a no-op.
                        Function0<Unit> action = onClickArg;
                        if (action != null) {
                            action.invoke();
                        }
                        return Unit.INSTANCE;
                    }

                    public TextButtonClick() {
                        super(0);
                    }
                }
                clickAction = new TextButtonClick();
                restartComposer.updateRememberedValue(clickAction);
            }
            restartComposer.endReplaceableGroup();
            // The padding of 20 and 8 goes inside the clickable white box. Its first value is
            // wider than the 16 that gradientButton uses.
            Modifier clickableModifier = compose.ValueClassCalls.padding(compose.ValueClassCalls.clickableIndicated(background, interactionSource, ripple, false, null, role, (Function0) clickAction, 12), 20, 8);
            BiasAlignment contentAlignment = ((BiasAlignment) Alignment.Companion.getCenter());
            restartComposer.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(contentAlignment, false, restartComposer, 0);
            restartComposer.startReplaceableGroup(-1323940314);
            Density density = restartComposer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materialized = LayoutKt.materializerOf(clickableModifier);
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            restartComposer.disableReusing();
            Updaters.set(restartComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updaters.set(restartComposer, density, ComposeUiNode.Companion.getSetDensity());
            Updaters.set(restartComposer, layoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
            SkippableUpdater updater = compose.ComposeNodeHelpers.setViewConfiguration(restartComposer, viewConfiguration, ComposeUiNode.Companion.getSetViewConfiguration(), restartComposer);
            Integer materializedChanged = 0;
            materialized.invoke(updater, restartComposer, materializedChanged);
            restartComposer.startReplaceableGroup(2058660585);
            // The text is in the BottomNavItems.items font family, medium weight, 16sp, centred
            // and underlined, in R.color.yale_blue.
            FontFamily fontFamily = BottomNavItems.items;
            FontWeight fontWeight = FontWeight.Companion.getMedium();
            long fontSize = BubblesScreenState.sp(16);
            int textAlign = compose.ValueClassCalls.ALIGN_CENTER;
            TextDecoration textDecoration = TextDecoration.Companion.getUnderline();
            // The text argument moves from group 1 (bits 4-6) to text's first group through >> 3 &
            // 0xe.
            compose.ValueClassCalls.text(text, null, ComposeColorKt.colorResource(R.color.yale_blue, restartComposer), fontSize, null, fontWeight, fontFamily, 0L, textDecoration, compose.ValueClassCalls.textAlign(textAlign), 0L, 0, false, 0, 0,
                    null, null, restartComposer, dirty >> 3 & 0xe | 0x61b0c00, 0, 130194);
            LayoutGroups.endLayout(restartComposer);
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Modifier modifierArg = modifier1;
            Function0<Unit> onClickArg = onClick1;
            final class RestartTextButton extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer restartedComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // onClickArg may already be null after defaulting. Because defaults is passed
                    // again, an omitted onClick is set back to null in any case.
                    ButtonsKt.textButton(modifierArg, text, onClickArg, restartedComposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                }

                public RestartTextButton() {
                    super(2);
                }
            }
            scope.updateScope(new RestartTextButton());
        }
    }

    /**
     * Draws a Material Button with a white background, a 1-wide R.color.yale_blue border,
     * 6-rounded corners and 30/10 content padding. Inside sits a centred column: the title in
     * yale_blue 14sp normal text and, when the subtitle is non-empty, the subtitle in
     * R.color.davy_grey 12sp. The parameters are modifier, title, subtitle and onClick in groups
     * 0-3, and only subtitle defaults to null.
     */
    public static final void titledButton(Modifier modifier, String title, String subtitle, Function0<Unit> onClick, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer restartComposer = composer.startRestartGroup(-547542376);
        int modifierDefault = defaults & 1;
        Modifier modifier1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifier1 = modifier;
        } else if ((changed & 0xe) == 0) {
            modifier1 = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier1 = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changed(title) ? 32 : 16;
        }
        int subtitleDefault = defaults & 4;
        String subtitle1;
        if (subtitleDefault != 0) {
            dirty |= 0x180;
            subtitle1 = subtitle;
        } else if ((changed & 0x380) == 0) {
            subtitle1 = subtitle;
            dirty |= restartComposer.changed(subtitle) ? 256 : 128;
        } else {
            subtitle1 = subtitle;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= restartComposer.changed(onClick) ? 2048 : 1024;
        }
        // dirty is reassigned in the blocks above, so this effectively final copy is what
        // TitledButtonContent captures to forward the title and subtitle flags.
        int buttonDirty = dirty;
        if ((buttonDirty & 0x16db) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier1 = Modifier.Companion;
            }
            if (subtitleDefault != 0) {
                // An omitted subtitle becomes null, which the content lambda treats like an empty
                // one.
                subtitle1 = null;
            }
            long styleColor;
            // One colour read serves both the title style and the border stroke, so both always
            // share the same colour.
            long borderColor = styleColor = ComposeColorKt.colorResource(R.color.yale_blue, restartComposer);
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(6);
            FontFamily fontFamily = BottomNavItems.items;
            FontWeight fontWeight = FontWeight.Companion.getNormal();
            int textAlign = compose.ValueClassCalls.ALIGN_CENTER;
            // The title style sets the yale_blue colour, normal weight, the BottomNavItems.items
            // family and centred alignment. The size is passed separately in the content lambda.
            TextStyle titleStyle = compose.ValueClassCalls.textStyle(styleColor, 0L, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, compose.ValueClassCalls.textAlign(textAlign),
                    null, 0L, null, null, null, null, null, 4177882);
            Modifier filledModifier = SizeKt.fillMaxWidth(modifier1, 1.0F);
            // The button background is R.color.white.
            ButtonColors buttonColors = compose.ValueClassCalls.buttonColors(ComposeColorKt.colorResource(R.color.white, restartComposer), restartComposer, 32768, 14);
            BorderStroke border = compose.ValueClassCalls.borderStroke(1, compose.ValueClassCalls.solidColor(borderColor));
            PaddingValues contentPadding = compose.ValueClassCalls.paddingValues(30, 10);
            // subtitle1 is reassigned above, so it is copied into an effectively final local for
            // the content lambda.
            String subtitleArg = subtitle1;
            // Button content: the title, followed by the subtitle when there is one.
            final class TitledButtonContent extends Lambda implements Function3 {
                @Override
                public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                    RowScope rowScope = (RowScope) scopeArg;
                    Composer contentComposer = (Composer) composerArg;
                    int contentChanged = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                    // The content lambda skips only when its flags under mask 0x51 equal 16 and
                    // the composer allows skipping. Otherwise it lays out the column.
                    if ((contentChanged & 0x51) == 16 && contentComposer.getSkipping()) {
                        contentComposer.skipToGroupEnd();
                    } else {
                        BiasAlignment.Horizontal horizontalAlignment = ((BiasAlignment.Horizontal) Alignment.Companion.getCenterHorizontally());
                        String titleText = title;
                        TextStyle style = titleStyle;
                        // flags carries the outer dirty bits, so the text calls below can pass on
                        // each argument's change state without comparing it again.
                        int flags = buttonDirty;
                        String subtitleText = subtitleArg;
                        contentComposer.startReplaceableGroup(-483455358);
                        Modifier.Companion companion = Modifier.Companion;
                        // The column is top-arranged and centred horizontally, so the title and
                        // subtitle are stacked and centred.
                        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, contentComposer, 0);
                        contentComposer.startReplaceableGroup(-1323940314);
                        Density density = contentComposer.consume(CompositionLocalsKt.getLocalDensity());
                        LayoutDirection layoutDirection = contentComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                        ViewConfiguration viewConfiguration = contentComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
                        Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materialized = LayoutKt.materializerOf(companion);
                        if (!(contentComposer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        contentComposer.startReusableNode();
                        if (contentComposer.getInserting()) {
                            contentComposer.createNode(constructor);
                        } else {
                            contentComposer.useNode();
                        }
                        contentComposer.disableReusing();
                        Updaters.set(contentComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Updaters.set(contentComposer, density, ComposeUiNode.Companion.getSetDensity());
                        Updaters.set(contentComposer, layoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
                        SkippableUpdater updater = compose.ComposeNodeHelpers.setViewConfiguration(contentComposer, viewConfiguration, ComposeUiNode.Companion.getSetViewConfiguration(), contentComposer);
                        Integer materializedChanged = 0;
                        materialized.invoke(updater, contentComposer, materializedChanged);
                        contentComposer.startReplaceableGroup(2058660585);
                        // The title size of 14sp is passed directly, while colour, weight, family
                        // and alignment come from style. flags >> 3 & 0xe moves the title's group
                        // (bits 4-6) into text's first group.
                        compose.ValueClassCalls.text(titleText, null, 0L, BubblesScreenState.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                style, contentComposer, flags >> 3 & 0xe | 0xc00, 0, 65526);
                        // The subtitle line appears only for a non-null, non-empty subtitle, so an
                        // empty string gives the same single-line button as null.
                        if ((subtitleText == null || subtitleText.length() == 0 ? 1 : 0) == 0) {
                            long subtitleColor = ComposeColorKt.colorResource(R.color.davy_grey, contentComposer);
                            FontFamily subtitleFontFamily = BottomNavItems.items;
                            FontWeight subtitleWeight = FontWeight.Companion.getNormal();
                            int subtitleAlign = compose.ValueClassCalls.ALIGN_CENTER;
                            long subtitleSize = BubblesScreenState.sp(12);
                            // The subtitle's size of 12sp and its colour, weight, family and
                            // alignment all go through its own style, and the direct size argument
                            // is 0L. flags >> 6 & 0xe moves the subtitle's group (bits 7-9) into
                            // text's first group.
                            compose.ValueClassCalls.text(subtitleText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    compose.ValueClassCalls.textStyle(subtitleColor, subtitleSize, subtitleWeight, null, null, subtitleFontFamily, null, 0L, null, null, null, 0L, null, null,
                                    compose.ValueClassCalls.textAlign(subtitleAlign), null, 0L, null, null, null, null, null, 4177880), contentComposer,
                                    flags >> 6 & 0xe, 0, 65534);
                        }
                        LayoutGroups.endLayout(contentComposer);
                    }
                    return Unit.INSTANCE;
                }

                public TitledButtonContent() {
                    super(3);
                }
            }
            // composableLambda, with key 2019162280 and tracking on, wraps the content so it can
            // recompose on its own. onClick's group (bits 10-12) shifted right by nine lands in
            // Button's first group. defaults 28 sets bits 2-4, so enabled, interactionSource and
            // elevation take Button's own defaults, and the false and nulls passed in those places
            // are not used.
            ButtonKt.Button(onClick, filledModifier, false, null, null, shape, border, buttonColors, contentPadding, (Function3) ComposableLambdaKt.composableLambda(restartComposer, 2019162280, true, new TitledButtonContent()), restartComposer,
                    buttonDirty >> 9 & 0xe | 0x36000000, 28);
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Modifier modifierArg = modifier1;
            String subtitleArg = subtitle1;
            final class RestartTitledButton extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer restartedComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // The restart reuses the resolved subtitle. defaults still marks it omitted
                    // when it was, so it becomes null again.
                    ButtonsKt.titledButton(modifierArg, title, subtitleArg, onClick, restartedComposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                }

                public RestartTitledButton() {
                    super(2);
                }
            }
            scope.updateScope(new RestartTitledButton());
        }
    }

    /**
     * A fixed set-up of iconTextButton: it uses the R.drawable.ic_search_doctor_screen_painter
     * icon, an R.color.davy_grey border and a click on the whole row. Enabled, text colour, colour
     * filter and icon click are left to iconTextButton's defaults. The parameters are modifier,
     * text and onClick in groups 0-2, and an omitted text becomes empty.
     */
    public static final void defaultIconTextButton(Modifier modifier, String text, Function0<Unit> onClick, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer restartComposer = composer.startRestartGroup(-315215654);
        int modifierDefault = defaults & 1;
        Modifier modifier1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifier1 = modifier;
        } else if ((changed & 0xe) == 0) {
            modifier1 = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier1 = modifier;
        }
        int textDefault = defaults & 2;
        String text1;
        if (textDefault != 0) {
            dirty |= 0x30;
            text1 = text;
        } else if ((changed & 0x70) == 0) {
            text1 = text;
            dirty |= restartComposer.changed(text) ? 32 : 16;
        } else {
            text1 = text;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartComposer.changed(onClick) ? 256 : 128;
        }
        if ((dirty & 0x2db) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier1 = Modifier.Companion;
            }
            // An omitted text is replaced by an empty string before it is passed on, and
            // iconTextButton later shows it as a single space.
            text1 = textDefault != 0 ? "" : text1;
            // defaults 170 sets bits 1, 3, 5 and 7, so enabled, textColor, iconColorFilter and
            // onIconClick take iconTextButton's defaults, and the false and null placed there are
            // ignored. The flags copy the modifier's group unchanged, move text from group 1 to
            // group 2 (<< 3) and move onClick from group 2 to group 8 (<< 18), while 0x8000 sets
            // the top bit of the icon's group. Because the icon is passed, iconTextButton's skip
            // test, which needs the icon omitted, never passes for this call.
            iconTextButton(modifier1, false, text1, 0L, PainterResources_androidKt.painterResource(R.drawable.ic_search_doctor_screen_painter, restartComposer, 0), null, ComposeColorKt.colorResource(R.color.davy_grey, restartComposer), null, onClick, restartComposer,
                    0x8000 | dirty & 0xe | dirty << 3 & 0x380 | dirty << 18 & 0xe000000, 170);
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Modifier modifierArg = modifier1;
            String textArg = text1;
            final class RestartDefaultIconTextButton extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer restartedComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    ButtonsKt.defaultIconTextButton(modifierArg, textArg, onClick, restartedComposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                }

                public RestartDefaultIconTextButton() {
                    super(2);
                }
            }
            scope.updateScope(new RestartDefaultIconTextButton());
        }
    }

    /**
     * Draws a white row with a 1-wide, 6-rounded border. The whole row is clickable through
     * onClickButton when enabled. The text takes the remaining width and is ellipsized, followed
     * by an optional 20-size icon that can have a click of its own. The nine parameters occupy
     * groups 0-8 of changed (bits 1-27). Their defaults are Modifier.Companion, enabled true,
     * empty text, R.color.search_doctor_screen_add_color for the text, no icon, no filter, an
     * R.color.davy_grey border and no icon click.
     */
    public static final void iconTextButton(Modifier modifier, boolean enabled, String text, long textColor, Painter icon, ColorFilter iconColorFilter, long borderColor,
            Function0<Unit> onIconClick, Function0<Unit> onClickButton, Composer composer, int changed, int defaults) {
        int dirty = changed;
        // Only onClickButton is checked for null. Every other reference parameter may be null or
        // omitted.
        Intrinsics.checkNotNullParameter(onClickButton, "onClickButton");
        Composer restartComposer = composer.startRestartGroup(1983167935);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        }
        int enabledDefault = defaults & 2;
        if (enabledDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changed(enabled) ? 32 : 16;
        }
        int textDefault = defaults & 4;
        if (textDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartComposer.changed(text) ? 256 : 128;
        }
        // textColor has no static-default code. When omitted it is first marked unchanged (1024),
        // and once the default colour is resolved below its group is cleared to 0, so the text
        // call sees it as uncertain.
        if ((changed & 0x1c00) == 0) {
            dirty |= (defaults & 8) == 0 && restartComposer.changed(textColor) ? 2048 : 1024;
        }
        // The icon is never compared with changed(). Its group only gets 0x2000 when the icon is
        // omitted, so a passed painter always makes the body run.
        int iconDefault = defaults & 0x10;
        if (iconDefault != 0) {
            dirty |= 0x2000;
        }
        int colorFilterDefault = defaults & 0x20;
        ColorFilter colorFilter1;
        if (colorFilterDefault != 0) {
            dirty |= 0x30000;
            colorFilter1 = iconColorFilter;
        } else if ((0x70000 & changed) == 0) {
            colorFilter1 = iconColorFilter;
            dirty |= restartComposer.changed(iconColorFilter) ? 131072 : 65536;
        } else {
            colorFilter1 = iconColorFilter;
        }
        // borderColor follows the same scheme as textColor, with the unchanged mark 524288 for
        // bits 19-21 that is cleared once the default border colour is resolved.
        if ((changed & 0x380000) == 0) {
            dirty |= (defaults & 0x40) == 0 && restartComposer.changed(borderColor) ? 1048576 : 524288;
        }
        int iconClickDefault = defaults & 0x80;
        if (iconClickDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= restartComposer.changed(onIconClick) ? 8388608 : 4194304;
        }
        int onClickBits;
        if ((defaults & 0x100) != 0) {
            // onClickButton's group covers bits 25-27: 100663296 (0x6000000) for omitted, 67108864
            // for changed and 33554432 for unchanged.
            onClickBits = 100663296;
            dirty |= onClickBits;
        } else if ((0xe000000 & changed) == 0) {
            onClickBits = restartComposer.changed(onClickButton) ? 67108864 : 33554432;
            dirty |= onClickBits;
        }
        Modifier modifier1;
        String text1;
        Painter icon1;
        Function0<Unit> onIconClick1;
        // 0xb6db6db keeps bit 0 and the low and high bit of all nine groups, and 38347922
        // (0x2492492) is the unchanged code in each. An omitted icon contributes 0x2000, the
        // unchanged code of its group, so a call with the icon omitted and nothing else changed
        // skips, as long as the composer allows skipping.
        if (iconDefault == 16 && (0xb6db6db & dirty) == 38347922 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            // The skip path still sets the locals that the restart lambda captures, using the
            // arguments as they were passed.
            modifier1 = modifier;
            text1 = text;
            icon1 = icon;
            onIconClick1 = onIconClick;
        } else {
            // startDefaults and endDefaults bracket default resolution so that it can be skipped
            // as one group.
            restartComposer.startDefaults();
            // On a restarted call (bit 0 set, as from changed | 1) with defaults still valid, the
            // arguments already hold resolved defaults, so they are reused and the defaults group
            // is skipped. Only the textColor and borderColor flags are cleared again, as on the
            // first pass.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
                modifier1 = modifier;
                text1 = text;
                dirty = (defaults & 0x40) != 0 ? dirty & ~0x380000 : dirty;
                icon1 = icon;
                onIconClick1 = onIconClick;
            } else {
                if (modifierDefault != 0) {
                    modifier1 = Modifier.Companion;
                } else {
                    modifier1 = modifier;
                }
                if (enabledDefault != 0) {
                    // enabled is a primitive parameter, so its default is written straight into
                    // it.
                    enabled = true;
                }
                if (textDefault != 0) {
                    text1 = "";
                } else {
                    text1 = text;
                }
                if ((defaults & 8) != 0) {
                    // The default text colour is read from resources, and clearing its group makes
                    // later calls compare it instead of trusting the earlier unchanged mark.
                    textColor = ComposeColorKt.colorResource(R.color.search_doctor_screen_add_color, restartComposer);
                    dirty &= ~0x1c00;
                }
                if (iconDefault != 0) {
                    icon1 = null;
                } else {
                    icon1 = icon;
                }
                if (colorFilterDefault != 0) {
                    colorFilter1 = null;
                }
                if ((defaults & 0x40) != 0) {
                    borderColor = ComposeColorKt.colorResource(R.color.davy_grey, restartComposer);
                    dirty &= ~0x380000;
                }
                if (iconClickDefault != 0) {
                    onIconClick1 = null;
                } else {
                    onIconClick1 = onIconClick;
                }
            }
            restartComposer.endDefaults();
            // The whole row is clickable through onClickButton and respects enabled. The icon's
            // own click is attached separately below.
            Modifier clickableModifier = compose.ValueClassCalls.clickable(modifier1, enabled, null, onClickButton, 6);
            float borderWidth = 1;
            // The modifiers apply in order: the clickable area, a 1-wide rounded border in
            // borderColor, a padding of 1 that keeps content off the border, and then the white
            // background inside it.
            Modifier rowModifier = compose.ValueClassCalls.background(compose.ValueClassCalls.padding(compose.ValueClassCalls.border(clickableModifier, borderWidth, borderColor,
                    RoundedCornerShapeKt.RoundedCornerShape(6)), borderWidth), ComposeColorKt.colorResource(R.color.white, restartComposer));
            // The row starts at the start edge and centres its children vertically.
            BiasAlignment.Vertical verticalAlignment = ((BiasAlignment.Vertical) Alignment.Companion.getCenterVertically());
            restartComposer.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, restartComposer, 0);
            restartComposer.startReplaceableGroup(-1323940314);
            Density density = restartComposer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materialized = LayoutKt.materializerOf(rowModifier);
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            restartComposer.disableReusing();
            Updaters.set(restartComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updaters.set(restartComposer, density, ComposeUiNode.Companion.getSetDensity());
            Updaters.set(restartComposer, layoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
            SkippableUpdater updater = compose.ComposeNodeHelpers.setViewConfiguration(restartComposer, viewConfiguration, ComposeUiNode.Companion.getSetViewConfiguration(), restartComposer);
            Integer materializedChanged = 0;
            materialized.invoke(updater, restartComposer, materializedChanged);
            restartComposer.startReplaceableGroup(2058660585);
            Modifier.Companion companion = Modifier.Companion;
            float horizontalPadding = 14;
            float verticalPadding = 12;
            // Without an icon the text also takes the end padding.
            Modifier textPadding = compose.ValueClassCalls.padding(companion, horizontalPadding, verticalPadding, icon1 != null ? 0 : horizontalPadding, verticalPadding);
            Intrinsics.checkNotNullParameter(textPadding, "<this>");
            // The guard checks the constant weight of 1.0, so it always passes here.
            if ((1.0F > 0.0 ? 1 : 0) == 0) {
                String message = "invalid weight 1.0; must be greater than zero".toString();
                throw new IllegalArgumentException(message);
            }
            Function1 inspectorInfo = InspectableValueKt.getNoInspectorInfo();
            // A weight of 1 with fill true gives the text all the width left beside the icon,
            // which keeps the icon at the row's end.
            Modifier weightedModifier = textPadding.then(new LayoutWeightElement(1.0F, true));
            // An empty text is shown as a single space.
            String label = (text1.length() != 0 ? 0 : 1) != 0 ? " " : text1;
            FontFamily fontFamily = BottomNavItems.items;
            long fontSize = BubblesScreenState.sp(16);
            // Ellipsis overflow keeps long text inside its weighted slot. textColor's group (bits
            // 10-12) shifted right by three lands in text's colour group (bits 7-9), while the
            // label itself is passed as uncertain.
            compose.ValueClassCalls.text(label, weightedModifier, textColor, fontSize, null, null, fontFamily, 0L, null, null, 0L, compose.ValueClassCalls.OVERFLOW_ELLIPSIS, false, 0, 0, null, null, restartComposer,
                    dirty >> 3 & 0x380 | 0x180c00, 48, 128944);
            // The icon is drawn only when a painter is present. With onIconClick, a clickable is
            // applied before the 14/12 padding and the 20 size, so the tap area includes the
            // padding. Without it, the image gets the padding alone.
            if (icon1 != null) {
                ImageKt.Image(icon1, null,
                        compose.ValueClassCalls.size(onIconClick1 != null ? compose.ValueClassCalls.padding(compose.ValueClassCalls.clickable(companion, false, null, onIconClick1, 7), horizontalPadding, verticalPadding)
                        : compose.ValueClassCalls.padding(companion, horizontalPadding, verticalPadding), 20), null, null, 0.0F, colorFilter1, restartComposer,
                        dirty << 3 & 0x380000 | 0x38, 56);
            }
            LayoutGroups.endLayout(restartComposer);
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // The captured values are the ones after default resolution. With changed | 1 and
            // defaults still valid, the restarted call reuses them instead of resolving defaults
            // again.
            Modifier modifierArg = modifier1;
            boolean enabledArg = enabled;
            String textArg = text1;
            long textColorArg = textColor;
            Painter iconArg = icon1;
            ColorFilter colorFilterArg = colorFilter1;
            long borderColorArg = borderColor;
            Function0<Unit> onIconClickArg = onIconClick1;
            final class RestartIconTextButton extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer restartedComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // onClickButton is captured straight from the parameter because it is never
                    // reassigned.
                    ButtonsKt.iconTextButton(modifierArg, enabledArg, textArg, textColorArg, iconArg, colorFilterArg, borderColorArg, onIconClickArg, onClickButton,
                            restartedComposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                }

                public RestartIconTextButton() {
                    super(2);
                }
            }
            scope.updateScope(new RestartIconTextButton());
        }
    }
}
