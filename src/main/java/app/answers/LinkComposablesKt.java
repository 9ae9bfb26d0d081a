/*
 * Draws the link-style text pieces of the answer screens as Jetpack Compose composables written
 * against the raw Composer API: a titled link column that reports its label on click, a centred
 * clickable link, a divider footer, and three styled title and subtitle lines. Each function opens
 * a restart group and folds each parameter's change state into a dirty bitmask. It skips its body
 * when every input reads unchanged and the composer allows skipping; otherwise it resolves
 * defaults and emits text. It then registers a restart lambda that calls the same function again.
 * Colours and strings come from app resources, sizes from BubblesScreenState.sp, and every text
 * uses the font family held in BottomNavItems.items.
 */
package app.answers;




import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import app.common.AlertDialogHelper;
import app.common.BubblesScreenState;

import androidx.compose.foundation.ClickableKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;

import app.common.LayoutGroups;
import com.renletix.obnetec.R;
import compose.ComposeNodeHelpers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

import androidx.compose.material.DividerKt;
import androidx.compose.material.TextKt;

import compose.Updaters;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import app.menu3.BottomNavItems;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;


import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;

public final class LinkComposablesKt {
    /**
     * Builds a full-width column holding a grey 16sp start-aligned prompt line and, below it, an
     * underlined blue link whose click passes the link label string to onClick. In defaultMask,
     * bit 0 marks the modifier as omitted and bit 1 marks onClick as omitted. The changed argument
     * keeps a 3-bit state slot per parameter starting at bit 1: modifier in bits 1–3 and onClick
     * in bits 4–6. Bit 0 is a flag that the restart lambda always sets.
     */
    public static final void LinkButton(Modifier modifier, Function1<? super String, Unit> onClick, Composer composer, int changed, int defaultMask) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer restartComposer = composer.startRestartGroup(485505720);
        // A defaulted modifier has its slot set to 6 (static), so it is never compared; the real
        // default is assigned only inside the body.
        int modifierDefault = defaultMask & 1;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((defaultMask & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changed(onClick) ? 32 : 16;
        }
        // 0x5b tests bits 0, 1, 3, 4 and 6, and 18 is 2 + 16, so skipping needs both slots to read
        // unchanged or static and bit 0 to be clear. For example, a changed modifier gives dirty 4
        // | 16 = 20, and 20 & 0x5b = 16, which is not 18, so the body runs.
        if ((dirty & 0x5b) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // The default is applied only after the skip decision. A skipped pass therefore leaves
            // currentModifier as the raw argument, and the restart lambda sends the same
            // defaultMask so the default is applied again.
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            Object traceMarker = ComposerKt.isTraceInProgress();
            // The label is read once and used three times: as the visible link text, in the
            // content description, and as the value handed to onClick.
            String linkLabel = StringResources_androidKt.stringResource(R.string.link_composables_link_label, restartComposer, 0);
            String linkDescription = StringResources_androidKt.stringResource(R.string.search_doctor_screen_link_description, restartComposer, 0);
            // The caller's modifier goes only to this column, which fills the available width and
            // stacks its children from the top with start alignment.
            Modifier columnModifier = SizeKt.fillMaxWidth(currentModifier, 1.0F);
            restartComposer.startReplaceableGroup(-483455358);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Objects.requireNonNull(Alignment.Companion);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getStart(), restartComposer, 0);
            restartComposer.startReplaceableGroup(-1323940314);
            // Density, layout direction and view configuration are read from composition locals
            // and written into the column's layout node below, so the column measures with the
            // current values.
            Density density = restartComposer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            Objects.requireNonNull(ComposeUiNode.Companion);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(columnModifier);
            // Emitting a layout node needs a real Applier; without one, the composer's
            // invalidApplier error path runs and nothing is emitted.
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            restartComposer.startReusableNode();
            // The first composition creates the layout node and later ones reuse it. This must
            // come before the Updaters.set calls, which write into the current node.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            restartComposer.disableReusing();
            // Each Updaters.set writes into the node chosen just above, which is why node creation
            // or reuse has to run first.
            Updaters.set(restartComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updaters.set(restartComposer, density, ComposeUiNode.Companion.getSetDensity());
            Updaters.set(restartComposer, layoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
            SkippableUpdater skippableUpdater = ComposeNodeHelpers.setViewConfiguration(restartComposer, viewConfiguration, ComposeUiNode.Companion.getSetViewConfiguration(), restartComposer);
            Integer zero = 0;
            ((ComposableLambda) (Object) materializer).invoke(skippableUpdater, restartComposer, zero);
            // The children are emitted inside this group. Apart from the two paired remember
            // groups, the groups and node opened since the column began are left open until
            // LayoutGroups.endLayout follows the last child.
            restartComposer.startReplaceableGroup(2058660585);
            String title = StringResources_androidKt.stringResource(R.string.link_composables_text, restartComposer, 0);
            FontFamily titleFontFamily;
            // Both lines use the same font family, which is held in two locals, one per text call.
            FontFamily linkFontFamily = titleFontFamily = BottomNavItems.items;
            long titleFontSize = BubblesScreenState.sp(16);
            Objects.requireNonNull(TextAlign.Companion);
            int startAlign = compose.ValueClassCalls.ALIGN_START;
            long titleColor = ColorResources_androidKt.colorResource(R.color.davy_grey, restartComposer, 0);
            TextAlign titleAlign = compose.ValueClassCalls.textAlign(startAlign);
            String description = linkDescription;
            // The prompt line gets no modifier, so only the column's alignment and width place it.
            compose.ValueClassCalls.text(title, null, titleColor, titleFontSize, null, null, titleFontFamily, 0L, null, titleAlign, 0L, 0, false, 0, 0, null, null, restartComposer, 1575936, 0,
                    130482);
            long linkFontSize = BubblesScreenState.sp(16);
            Objects.requireNonNull(TextDecoration.Companion);
            TextDecoration underline = TextDecoration.Companion.getUnderline();
            long linkColor = ColorResources_androidKt.colorResource(R.color.yale_blue, restartComposer, 0);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The semantics lambda is remembered. It is rebuilt only when the description or the
            // label changes, or when nothing is stored yet, so unchanged inputs keep the same
            // lambda instance across recompositions.
            restartComposer.startReplaceableGroup(511388516);
            boolean descriptionChanged = restartComposer.changed(description);
            String label = linkLabel;
            // The non-short-circuit | makes both changed() calls run on every pass. The composer
            // stores each compared value in its own slot, so skipping one call would shift the
            // slots read on later passes.
            boolean semanticsInvalid = descriptionChanged | restartComposer.changed(label);
            Object contentDescription = restartComposer.rememberedValue();
            if (semanticsInvalid || contentDescription == Composer.Companion.getEmpty()) {
                // This local class captures description and label, which Java requires to be
                // effectively final; that is why both strings are copied into fresh locals above.
                final class ContentDescriptionLambda extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object receiver) {
                        SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) receiver;
                        Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                        // The description and label are joined with one space, so a description
                        // "A" and a label "B" are announced as "A B".
                        SemanticsPropertiesKt.setContentDescription(semantics, description + " " + label);
                        return Unit.INSTANCE;
                    }

                    public ContentDescriptionLambda() {
                        super(1);
                    }
                }
                contentDescription = new ContentDescriptionLambda();
                restartComposer.updateRememberedValue(contentDescription);
            }
            restartComposer.endReplaceableGroup();
            Modifier semanticsModifier = SemanticsModifierKt.semantics(modifierCompanion, false, (Function1) contentDescription);
            restartComposer.startReplaceableGroup(511388516);
            // The click action is keyed on both onClick and label, so a new callback or a new
            // label replaces the stored action, while unchanged inputs reuse it.
            boolean clickInvalid = restartComposer.changed(onClick) | restartComposer.changed(label);
            Object clickAction = restartComposer.rememberedValue();
            if (clickInvalid || clickAction == Composer.Companion.getEmpty()) {
                final class ClickLambda extends Lambda implements Function0 {
                    @Override
                    public final Object invoke() {
                        // The callback receives the resolved label string, not a caller-supplied
                        // value, so onClick learns which link text was tapped.
                        onClick.invoke(label);
                        return Unit.INSTANCE;
                    }

                    public ClickLambda() {
                        super(0);
                    }
                }
                clickAction = new ClickLambda();
                restartComposer.updateRememberedValue(clickAction);
            }
            restartComposer.endReplaceableGroup();
            // The link text gets semantics, with merging off, followed by clickable, built on a
            // fresh Modifier. The caller's modifier therefore never reaches the link itself, only
            // the column around it.
            compose.ValueClassCalls.text(label, compose.ValueClassCalls.clickable(semanticsModifier, false, null, (Function0) clickAction, 7), linkColor, linkFontSize, null, null, linkFontFamily, 0L, underline, compose.ValueClassCalls.textAlign(startAlign), 0L, 0,
                    false, 0, 0, null, null, restartComposer, 102239232, 0, 130224);
            LayoutGroups.endLayout(restartComposer);
        }
        // A null scope means there is nothing to restart, so no restart lambda is registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // This captures currentModifier, which holds Modifier.Companion when the body applied
            // the default, or the raw argument when the pass was skipped.
            Modifier restartModifier = currentModifier;
            // Re-runs this composable when the scope is recomposed.
            final class RestartLambda extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer nextComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // The changed argument the lambda receives is ignored. The original flags are
                    // sent with bit 0 set, and since the skip test needs bit 0 clear, a restart
                    // always runs the body.
                    LinkComposablesKt.LinkButton(restartModifier, onClick, nextComposer, changed | 1, defaultMask);
                    return Unit.INSTANCE;
                }

                public RestartLambda() {
                    super(2);
                }
            }
            scope.updateScope(new RestartLambda());
        }
    }

    /**
     * Lays out a full-width, horizontally centred column holding one clickable, underlined, bold
     * blue link that shows linkText and runs onClick with no argument. The state slots are
     * modifier in bits 1–3, linkText in bits 4–6 and onClick in bits 7–9. Bits 0, 1 and 2 of
     * defaultMask mark each of these, in that order, as omitted.
     */
    public static final void LinkText(Modifier modifier, String linkText, Function0<Unit> onClick, Composer composer, int changed, int defaultMask) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer restartComposer = composer.startRestartGroup(-231298793);
        int modifierDefault = defaultMask & 1;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((defaultMask & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changed(linkText) ? 32 : 16;
        }
        // An omitted onClick has its slot marked static with 0x180 instead of being compared.
        if ((defaultMask & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartComposer.changed(onClick) ? 256 : 128;
        }
        // 0x2db tests bits 0, 1, 3, 4, 6, 7 and 9, and 146 is 2 + 16 + 128, so all three slots
        // must read unchanged or static. For example, a new linkText gives 2 | 32 | 128 = 162, and
        // 162 & 0x2db = 130, so the body runs.
        if ((dirty & 0x2db) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            Object traceMarker = ComposerKt.isTraceInProgress();
            long linkColor = ColorResources_androidKt.colorResource(R.color.yale_blue, restartComposer, 0);
            long fontSize = BubblesScreenState.sp(16);
            FontFamily fontFamily = BottomNavItems.items;
            Objects.requireNonNull(FontWeight.Companion);
            FontWeight fontWeight = FontWeight.Companion.getBold();
            Objects.requireNonNull(TextDecoration.Companion);
            TextDecoration underline = TextDecoration.Companion.getUnderline();
            // Colour, size, bold weight, font family and underline are bundled into one TextStyle,
            // which is passed as the text call's style while the per-field arguments stay empty.
            TextStyle linkStyle = compose.ValueClassCalls.textStyle(linkColor, fontSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, underline, null, null, null, 0L,
                    null, null, null, null, null, 4190168);
            String description = StringResources_androidKt.stringResource(R.string.search_doctor_screen_link_description, restartComposer, 0);
            Modifier columnModifier = SizeKt.fillMaxWidth(currentModifier, 1.0F);
            Objects.requireNonNull(Alignment.Companion);
            // The children are centred horizontally inside the full-width column.
            BiasAlignment.Horizontal centerHorizontally = (BiasAlignment.Horizontal) Alignment.Companion.getCenterHorizontally();
            restartComposer.startReplaceableGroup(-483455358);
            Arrangement arrangement = Arrangement.INSTANCE;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, restartComposer, 0);
            restartComposer.startReplaceableGroup(-1323940314);
            Density density = restartComposer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            Objects.requireNonNull(ComposeUiNode.Companion);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(columnModifier);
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
            SkippableUpdater skippableUpdater = ComposeNodeHelpers.setViewConfiguration(restartComposer, viewConfiguration, ComposeUiNode.Companion.getSetViewConfiguration(), restartComposer);
            Integer zero = 0;
            ((ComposableLambda) (Object) materializer).invoke(skippableUpdater, restartComposer, zero);
            restartComposer.startReplaceableGroup(2058660585);
            restartComposer.startReplaceableGroup(511388516);
            // This is the same keyed remember as in LinkButton, keyed here on the description and
            // linkText, so the announcement follows the shown text.
            boolean semanticsInvalid = restartComposer.changed(description) | restartComposer.changed(linkText);
            Object contentDescription = restartComposer.rememberedValue();
            if (semanticsInvalid || contentDescription == Composer.Companion.getEmpty()) {
                final class ContentDescriptionLambda extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object receiver) {
                        SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) receiver;
                        Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                        SemanticsPropertiesKt.setContentDescription(semantics, description + " " + linkText);
                        return Unit.INSTANCE;
                    }

                    public ContentDescriptionLambda() {
                        super(1);
                    }
                }
                contentDescription = new ContentDescriptionLambda();
                restartComposer.updateRememberedValue(contentDescription);
            }
            restartComposer.endReplaceableGroup();
            // Semantics and clickable sit on a fresh Modifier, so the caller's modifier only sizes the column.
            Modifier clickableModifier = compose.ValueClassCalls.clickable(SemanticsModifierKt.semantics(Modifier.Companion, false, (Function1) contentDescription), false, null, onClick, 7);
            Dp.Companion dpCompanion = Dp.Companion;
            // dirty >> 3 & 0xe moves linkText's slot from bits 4–6 into bits 1–3, the slot of the
            // text call's first parameter, so that call can skip comparing an unchanged string.
            // The padding applies only around the link text, inside the click area.
            compose.ValueClassCalls.text(linkText, compose.ValueClassCalls.padding(clickableModifier, 0.0F, 12, 0.0F, 16, 5), 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, linkStyle, restartComposer, dirty >> 3 & 0xe, 0, 65532);
            LayoutGroups.endLayout(restartComposer);
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = currentModifier;
            // Re-runs this composable when the scope is recomposed.
            final class RestartLambda extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer nextComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    LinkComposablesKt.LinkText(restartModifier, linkText, onClick, nextComposer, changed | 1, defaultMask);
                    return Unit.INSTANCE;
                }

                public RestartLambda() {
                    super(2);
                }
            }
            scope.updateScope(new RestartLambda());
        }
    }

    /**
     * Draws a divider and then a centred, bold, 14sp grey line of footer text. Only the modifier
     * is a parameter, held in slot bits 1–3, with bit 0 of defaultMask marking it as omitted.
     */
    public static final void LinkFooter(Modifier modifier, Composer composer, int changed, int defaultMask) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-1616959880);
        int modifierDefault = defaultMask & 1;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        // 0xb tests bits 0, 1 and 3, and 2 means the modifier reads unchanged. A changed modifier
        // gives 4, and 4 & 0xb = 0, so the body runs.
        if ((dirty & 0xb) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            Object traceMarker = ComposerKt.isTraceInProgress();
            long footerColor = ColorResources_androidKt.colorResource(R.color.davy_grey, restartComposer, 0);
            long fontSize = BubblesScreenState.sp(14);
            FontFamily fontFamily = BottomNavItems.items;
            Objects.requireNonNull(FontWeight.Companion);
            FontWeight fontWeight = FontWeight.Companion.getBold();
            Objects.requireNonNull(TextAlign.Companion);
            int centerAlign = compose.ValueClassCalls.ALIGN_CENTER;
            TextStyle footerStyle = compose.ValueClassCalls.textStyle(footerColor, fontSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, compose.ValueClassCalls.textAlign(centerAlign),
                    null, 0L, null, null, null, null, null, 4177880);
            // No column is opened here, so the divider and the text are emitted straight into the
            // caller's layout, one after the other. The divider only receives its colour.
            compose.ValueClassCalls.divider(null, ColorResources_androidKt.colorResource(R.color.prite_rix_background, restartComposer, 0), 0.0F, 0.0F, restartComposer, 0, 13);
            // The caller's modifier, made full width and padded, applies to the footer text alone;
            // the divider does not receive it.
            Modifier widthModifier = SizeKt.fillMaxWidth(currentModifier, 1.0F);
            Dp.Companion dpCompanion = Dp.Companion;
            Modifier paddedModifier = compose.ValueClassCalls.padding(widthModifier, 30, 12);
            compose.ValueClassCalls.text(StringResources_androidKt.stringResource(R.string.link_composables_text_2, restartComposer, 0), paddedModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    footerStyle, restartComposer, 0, 0, 65532);
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = currentModifier;
            // Re-runs this composable when the scope is recomposed.
            final class RestartLambda extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer nextComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    LinkComposablesKt.LinkFooter(restartModifier, nextComposer, changed | 1, defaultMask);
                    return Unit.INSTANCE;
                }

                public RestartLambda() {
                    super(2);
                }
            }
            scope.updateScope(new RestartLambda());
        }
    }

    /**
     * Draws one bold 16sp subtitle line. fontAlign is the int value of a TextAlign, and color is a
     * packed colour long. The state slots are modifier 1–3, subTitle 4–6, fontAlign 7–9 and color
     * 10–12. Bits 2 and 3 of defaultMask mean start alignment and the yale_blue colour resource.
     */
    public static final void LinkSubTitle(Modifier modifier, String subTitle, int fontAlign, long color, Composer composer, int changed, int defaultMask) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        Composer restartComposer = composer.startRestartGroup(401309090);
        int modifierDefault = defaultMask & 1;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((defaultMask & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changed(subTitle) ? 32 : 16;
        }
        // A defaulted fontAlign is recorded as unchanged (128) without calling changed(), because
        // its argument value is replaced in the defaults block anyway. color below follows the
        // same rule with 1024.
        if ((changed & 0x380) == 0) {
            int alignFlag;
            if ((defaultMask & 4) == 0 && restartComposer.changed(fontAlign)) {
                alignFlag = 256;
            } else {
                alignFlag = 128;
            }
            dirty |= alignFlag;
        }
        if ((changed & 0x1c00) == 0) {
            int colorFlag;
            if ((defaultMask & 8) == 0 && restartComposer.changed(color)) {
                colorFlag = 2048;
            } else {
                colorFlag = 1024;
            }
            dirty |= colorFlag;
        }
        // 0x16db tests bits 0, 1, 3, 4, 6, 7, 9, 10 and 12, and 1170 is 2 + 16 + 128 + 1024, so
        // all four slots must read unchanged or static.
        if ((dirty & 0x16db) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // Default resolution sits in its own group. When bit 0 of changed is set and the
            // composer reports the defaults as still valid, the group is skipped and the values
            // already resolved by the restart lambda are kept.
            restartComposer.startDefaults();
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaultMask & 4) != 0) {
                    // Clearing a defaulted slot to 0 marks it as uncertain, so the text call
                    // compares the value itself rather than trusting a state that was never
                    // checked.
                    dirty &= ~0x380;
                }
                dirty = (defaultMask & 8) != 0 ? dirty & ~0x1c00 : dirty;
            } else {
                currentModifier = modifierDefault != 0 ? Modifier.Companion : currentModifier;
                if ((defaultMask & 4) != 0) {
                    Objects.requireNonNull(TextAlign.Companion);
                    fontAlign = compose.ValueClassCalls.ALIGN_START;
                    dirty &= ~0x380;
                }
                if ((defaultMask & 8) != 0) {
                    // The default colour is read from resources on each pass that resolves
                    // defaults, so it follows the current resource configuration.
                    color = ColorResources_androidKt.colorResource(R.color.yale_blue, restartComposer, 0);
                    dirty &= ~0x1c00;
                }
            }
            restartComposer.endDefaults();
            Object traceMarker = ComposerKt.isTraceInProgress();
            FontFamily fontFamily = BottomNavItems.items;
            Objects.requireNonNull(FontWeight.Companion);
            FontWeight fontWeight = FontWeight.Companion.getBold();
            long fontSize = BubblesScreenState.sp(16);
            TextAlign textAlign = compose.ValueClassCalls.textAlign(fontAlign);
            // Slots are repacked to the text call's order. subTitle and color move down three
            // bits, to bits 1–3 and 7–9. The modifier moves up to bits 4–6. fontAlign moves up to
            // bits 28–30, the text call's alignment slot. 0x1b0c00 marks fontSize, fontWeight and
            // fontFamily as static.
            int shifted = dirty >> 3;
            compose.ValueClassCalls.text(subTitle, currentModifier, color, fontSize, null, fontWeight, fontFamily, 0L, null, textAlign, 0L, 0, false, 0, 0, null, null, restartComposer,
                    shifted & 0xe | 0x1b0c00 | dirty << 3 & 0x70 | shifted & 0x380 | dirty << 21 & 0x70000000, 0, 130448);
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = currentModifier;
            int restartFontAlign = fontAlign;
            long restartColor = color;
            // Re-runs this composable when the scope is recomposed.
            final class RestartLambda extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer nextComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    LinkComposablesKt.LinkSubTitle(restartModifier, subTitle, restartFontAlign, restartColor, nextComposer, changed | 1, defaultMask);
                    return Unit.INSTANCE;
                }

                public RestartLambda() {
                    super(2);
                }
            }
            scope.updateScope(new RestartLambda());
        }
    }

    /**
     * Works like LinkSubTitle but at 14sp and with a caller-chosen fontWeight, held in slot bits
     * 13–15. Bit 4 of defaultMask makes the weight bold; bits 2 and 3 mean start alignment and
     * yale_blue, as before.
     */
    public static final void LinkStyledSubTitle(Modifier modifier, String subTitle, int fontAlign, long color, FontWeight fontWeight, Composer composer, int changed, int defaultMask) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        Composer restartComposer = composer.startRestartGroup(-1379939240);
        int modifierDefault = defaultMask & 1;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((defaultMask & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changed(subTitle) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            int alignFlag;
            if ((defaultMask & 4) == 0 && restartComposer.changed(fontAlign)) {
                alignFlag = 256;
            } else {
                alignFlag = 128;
            }
            dirty |= alignFlag;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= (defaultMask & 8) == 0 && restartComposer.changed(color) ? 2048 : 1024;
        }
        int fontWeightDefault = defaultMask & 0x10;
        FontWeight currentFontWeight;
        // An omitted fontWeight is marked static with 0x6000. Unlike alignment and colour, that
        // mark is never cleared, even after bold is filled in.
        if (fontWeightDefault != 0) {
            dirty |= 0x6000;
            currentFontWeight = fontWeight;
        } else if ((0xe000 & changed) == 0) {
            currentFontWeight = fontWeight;
            dirty |= restartComposer.changed(fontWeight) ? 16384 : 8192;
        } else {
            currentFontWeight = fontWeight;
        }
        // 0xb6db adds bits 13 and 15 to the previous mask, and 9362 is 1170 + 8192, so the weight
        // must read unchanged as well.
        if ((0xb6db & dirty) == 9362 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            restartComposer.startDefaults();
            // On a restart with valid defaults, currentFontWeight keeps the weight passed back by
            // the restart lambda, which is the already-resolved value.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaultMask & 4) != 0) {
                    dirty &= ~0x380;
                }
                if ((defaultMask & 8) != 0) {
                    dirty &= ~0x1c00;
                }
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier.Companion;
                }
                if ((defaultMask & 4) != 0) {
                    Objects.requireNonNull(TextAlign.Companion);
                    fontAlign = compose.ValueClassCalls.ALIGN_START;
                    dirty &= ~0x380;
                }
                if ((defaultMask & 8) != 0) {
                    color = ColorResources_androidKt.colorResource(R.color.yale_blue, restartComposer, 0);
                    dirty &= ~0x1c00;
                }
                if (fontWeightDefault != 0) {
                    Objects.requireNonNull(FontWeight.Companion);
                    currentFontWeight = FontWeight.Companion.getBold();
                }
            }
            restartComposer.endDefaults();
            Object traceMarker = ComposerKt.isTraceInProgress();
            FontFamily fontFamily = BottomNavItems.items;
            long fontSize = BubblesScreenState.sp(14);
            TextAlign textAlign = compose.ValueClassCalls.textAlign(fontAlign);
            int shiftedRight = dirty >> 3;
            int shiftedLeft = dirty << 3;
            // shiftedLeft & 0x70000 moves the weight slot from bits 13–15 to 16–18, the text
            // call's fontWeight position. 0x180c00 marks only fontSize and fontFamily as static,
            // because the weight is now a parameter.
            compose.ValueClassCalls.text(subTitle, currentModifier, color, fontSize, null, currentFontWeight, fontFamily, 0L, null, textAlign, 0L, 0, false, 0, 0, null, null, restartComposer,
                    shiftedRight & 0xe | 0x180c00 | shiftedLeft & 0x70 | shiftedRight & 0x380 | shiftedLeft & 0x70000 | dirty << 21 & 0x70000000, 0, 130448);
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = currentModifier;
            int restartFontAlign = fontAlign;
            long restartColor = color;
            FontWeight restartFontWeight = currentFontWeight;
            // Re-runs this composable when the scope is recomposed.
            final class RestartLambda extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer nextComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    LinkComposablesKt.LinkStyledSubTitle(restartModifier, subTitle, restartFontAlign, restartColor, restartFontWeight, nextComposer, changed | 1, defaultMask);
                    return Unit.INSTANCE;
                }

                public RestartLambda() {
                    super(2);
                }
            }
            scope.updateScope(new RestartLambda());
        }
    }

    /**
     * Draws one 18sp title line. Alignment defaults to centre, weight to bold and colour to the
     * link_composables_title_color resource. Here fontWeight comes before color, so the weight
     * takes slot bits 10–12 and the colour bits 13–15, the reverse of LinkStyledSubTitle.
     */
    public static final void LinkTitle(Modifier modifier, String title, int fontAlign, FontWeight fontWeight, long color, Composer composer, int changed, int defaultMask) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(title, "title");
        Composer restartComposer = composer.startRestartGroup(-1717210125);
        int modifierDefault = defaultMask & 1;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((defaultMask & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changed(title) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            int alignFlag;
            if ((defaultMask & 4) == 0 && restartComposer.changed(fontAlign)) {
                alignFlag = 256;
            } else {
                alignFlag = 128;
            }
            dirty |= alignFlag;
        }
        int fontWeightDefault = defaultMask & 8;
        FontWeight currentFontWeight;
        if (fontWeightDefault != 0) {
            // An omitted weight is marked static with 0xc00 in its slot at bits 10–12.
            dirty |= 0xc00;
            currentFontWeight = fontWeight;
        } else if ((changed & 0x1c00) == 0) {
            currentFontWeight = fontWeight;
            dirty |= restartComposer.changed(fontWeight) ? 2048 : 1024;
        } else {
            currentFontWeight = fontWeight;
        }
        if ((0xe000 & changed) == 0) {
            int colorFlag;
            if ((defaultMask & 0x10) == 0 && restartComposer.changed(color)) {
                colorFlag = 16384;
            } else {
                colorFlag = 8192;
            }
            dirty |= colorFlag;
        }
        // The mask and target match LinkStyledSubTitle, but the fourth and fifth slots hold the
        // weight and the colour in this method's order.
        if ((0xb6db & dirty) == 9362 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            restartComposer.startDefaults();
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                // On this path only the alignment and colour slots are cleared; the weight slot
                // keeps its static mark.
                restartComposer.skipToGroupEnd();
                if ((defaultMask & 4) != 0) {
                    dirty &= ~0x380;
                }
                if ((defaultMask & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier.Companion;
                }
                if ((defaultMask & 4) != 0) {
                    Objects.requireNonNull(TextAlign.Companion);
                    // Titles default to centre alignment, whereas both subtitle functions default
                    // to start.
                    fontAlign = compose.ValueClassCalls.ALIGN_CENTER;
                    dirty &= ~0x380;
                }
                if (fontWeightDefault != 0) {
                    Objects.requireNonNull(FontWeight.Companion);
                    currentFontWeight = FontWeight.Companion.getBold();
                }
                if ((defaultMask & 0x10) != 0) {
                    color = ColorResources_androidKt.colorResource(R.color.link_composables_title_color, restartComposer, 0);
                    dirty &= ~0xe000;
                }
            }
            restartComposer.endDefaults();
            Object traceMarker = ComposerKt.isTraceInProgress();
            FontFamily fontFamily = BottomNavItems.items;
            // Because of the swapped order, dirty >> 6 & 0x380 moves the colour from bits 13–15 to
            // 7–9, and dirty << 6 & 0x70000 moves the weight from bits 10–12 to 16–18. The title
            // and modifier shifts match the subtitle functions.
            compose.ValueClassCalls.text(title, currentModifier, color, BubblesScreenState.sp(18), null, currentFontWeight, fontFamily, 0L, null, compose.ValueClassCalls.textAlign(fontAlign), 0L, 0, false, 0, 0, null, null,
                    restartComposer,
                    dirty >> 3 & 0xe | 0x180c00 | dirty << 3 & 0x70 | dirty >> 6 & 0x380 | dirty << 6 & 0x70000
                    | dirty << 21 & 0x70000000, 0, 130448);
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = currentModifier;
            int restartFontAlign = fontAlign;
            FontWeight restartFontWeight = currentFontWeight;
            long restartColor = color;
            // Re-runs this composable when the scope is recomposed.
            final class RestartLambda extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer nextComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // Sends the resolved alignment, weight and colour back in, so a restart that
                    // skips the defaults group keeps the same look.
                    LinkComposablesKt.LinkTitle(restartModifier, title, restartFontAlign, restartFontWeight, restartColor, nextComposer, changed | 1, defaultMask);
                    return Unit.INSTANCE;
                }

                public RestartLambda() {
                    super(2);
                }
            }
            scope.updateScope(new RestartLambda());
        }
    }
}
