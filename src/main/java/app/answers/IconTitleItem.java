/*
 * Draws list rows that pair an icon in a gradient circle with a bold name above a regular title,
 * laid out by a ConstraintLayout. The list overload hands off to IconTitleItemKt.IconTitleList.
 * The single-row overload builds a full-width, padded, coloured container whose accessibility
 * children are merged, then places the icon and a text column through two remembered constraint
 * lambdas, IconConstraints and TitleConstraints. Each lambda is keyed on the other child's
 * reference: the icon's vertical links point at the title column and the title's start points at
 * the icon's end. Each call opens a restart group and, on recomposition, re-invokes itself with
 * the force bit set.
 */
package app.answers;

import app.common.LayoutGroups;

import app.ui.shadow.DrawBehindShadow;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.CompositionLocalsKt;

import androidx.compose.material.TextKt;

import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;

import androidx.constraintlayout.compose.ConstraintLayoutScope;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.renletix.obnetec.R;
import kotlin.Unit;

import androidx.compose.foundation.ImageKt;

import kotlin.collections.CollectionsKt;

import app.menu3.BottomNavItems;

import compose.Updaters;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.graphics.Color;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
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
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Holds two static render overloads and keeps no fields; per-row remembered values live in the
 * composer.
 */
public final class IconTitleItem {
    /** The rows of a node's list; a click reports the row's index to onRowClick. */
    public static final void render(Modifier modifier, java.util.List<app.galmelio.ContentItem.Item> items,
                                    kotlin.jvm.functions.Function1<Integer, kotlin.Unit> onRowClick,
                                    Composer composer, int changedFlags, int defaultFlags) {
        // Keeps only bits 1 to 9 of changedFlags (0x3FE), the three 3-bit change slots of
        // modifier, items and onRowClick, and drops bit 0, the force bit; defaultFlags is not
        // passed on.
        IconTitleItemKt.IconTitleList(modifier, items, onRowClick, composer, changedFlags & 0x3FE);
    }

    /**
     * changedFlags carries 3 bits per parameter from bit 1 (modifier 0xe, name 0x70, title 0x380)
     * plus force bit 0; bit 0 of defaultFlags means the caller left modifier out.
     */
    public static final void render(Modifier modifier,
                                    String name,
                                    String title,
                                    Painter iconPainter,
                                    Composer composer,
                                    int changedFlags,
                                    int defaultFlags) {
        // The null checks run before startRestartGroup, so a failing one throws without leaving a
        // group open in the composer.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iconPainter, "iconPainter");
        // Opens the restart group closed by endRestartGroup at the end; its scope lets this one
        // row recompose through the Restart lambda.
        Composer composer2 = composer.startRestartGroup(-4544349);
        Modifier modifier2;
        if ((defaultFlags & 1) != 0) {
            modifier2 = Modifier.Companion;
        } else {
            modifier2 = modifier;
        }
        Object sourceMarker = ComposerKt.isTraceInProgress();
        // Order matters: semantics comes first so icon and texts read as one node, then the
        // background, which therefore also fills the 16 of padding added next, then full width.
        Modifier background = compose.ValueClassCalls.background(SemanticsModifierKt.semantics(modifier2, true, EmptySemantics.INSTANCE), ColorResources_androidKt.colorResource(R.color.prite_rix_background, composer2, 0));
        Dp.Companion dpCompanion = Dp.Companion;
        Modifier paddedModifier = SizeKt.fillMaxWidth(compose.ValueClassCalls.padding(background, 16), 1.0F);
        // Wraps only the ConstraintLayout call and is closed right after it, before the restart
        // group ends.
        composer2.startReplaceableGroup(-270267587);
        // ConstraintLayout remembers its own measurer, scope and measure policy and hands the scope
        // to the content.
        final class LayoutContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
            @Override
            public final Object invoke(Object scope, Object obj, Object obj2) {
                ConstraintLayoutScope constraintSet = (ConstraintLayoutScope) scope;
                Composer composer = (Composer) obj;
                // skip when nothing changed since the last composition
                if ((((Number) obj2).intValue() & 0xb ^ 2) == 0 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Clears references and constraints from the previous pass so the references
                    // created below start fresh on every composition.
                    constraintSet.reset();
                    // scopeFlags always evaluates to 8: 0 >> 3 is 0, masked stays 0, OR 8 gives 8.
                    // Since 8 & 0xe is non-zero the changed probe is not taken, and 8 & 0x5b is 8,
                    // not 18, so this check falls through to drawing.
                    int scopeFlags = 0 >> 3 & 0x70 | 8;
                    if ((((scopeFlags & 0xe) == 0 ? scopeFlags | (composer.changed(constraintSet) ? 4 : 2) : scopeFlags) & 0x5b) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Both references are created in one call because each constraint lambda
                        // below needs the other child's reference before either child is
                        // constrained.
                        ConstraintLayoutScope.ConstrainedLayoutReferences refs = constraintSet.createRefs();
                        ConstrainedLayoutReference iconRef = refs.component1();
                        ConstrainedLayoutReference textRef = refs.component2();
                        Brush.Companion brushCompanion = Brush.Companion;
                        Color[] colors = new Color[2];
                        long startColor = ColorResources_androidKt.colorResource(R.color.white, composer, 0);
                        colors[0] = compose.ValueClassCalls.color(startColor);
                        long endColor = ColorResources_androidKt.colorResource(R.color.icon_title_item_end_color, composer, 0);
                        colors[1] = compose.ValueClassCalls.color(endColor);
                        // The gradient runs from white to the end colour and fills the circle
                        // behind the icon.
                        Brush brush = compose.ValueClassCalls.linearGradient(CollectionsKt.listOf(colors), compose.ValueClassCalls.OFFSET_ZERO, compose.ValueClassCalls.OFFSET_INFINITE, 0);
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        Dp.Companion dpCompanion2 = Dp.Companion;
                        Modifier iconSize = compose.ValueClassCalls.size(modifierCompanion, 40);
                        composer.startReplaceableGroup(1157296644);
                        // IconConstraints is rebuilt only when textRef differs from the last
                        // composition or nothing is remembered yet; otherwise the same instance is
                        // handed to constrainAs again.
                        boolean changed = composer.changed(textRef);
                        Object iconConstraints = composer.rememberedValue();
                        if (changed || iconConstraints == Composer.Companion.getEmpty()) {
                            iconConstraints = new IconConstraints(textRef);
                            composer.updateRememberedValue(iconConstraints);
                        }
                        composer.endReplaceableGroup();
                        // From the outside in: constrained 40 by 40 box, shadow, circular gradient
                        // background, then 8 of padding, so the painter gets 40 − 2 × 8 = 24
                        // inside the circle.
                        Modifier iconModifier = compose.ValueClassCalls.padding(BackgroundKt.background(DrawBehindShadow.shadow(constraintSet.constrainAs(iconSize, iconRef, (kotlin.jvm.functions.Function1) iconConstraints), 0.0F, 50, 2, 1, 35), brush,
                                RoundedCornerShapeKt.getCircleShape(), 1.0F), 8);
                        // contentDescription is null; the row's merged semantics come from the
                        // name and title texts.
                        ImageKt.Image(iconPainter, null, iconModifier, null, null, 0.0F, null, composer, 56, 120);
                        composer.startReplaceableGroup(1157296644);
                        boolean changed1 = composer.changed(iconRef);
                        Object textConstraints = composer.rememberedValue();
                        if (changed1 || textConstraints == Composer.Companion.getEmpty()) {
                            // Keyed on iconRef exactly as the icon's constraints are keyed on
                            // textRef.
                            textConstraints = new TitleConstraints(iconRef);
                            composer.updateRememberedValue(textConstraints);
                        }
                        composer.endReplaceableGroup();
                        // The column gets no size modifier; its extent comes from its texts and
                        // the TitleConstraints links.
                        Modifier columnModifier = constraintSet.constrainAs(modifierCompanion, textRef, (kotlin.jvm.functions.Function1) textConstraints);
                        composer.startReplaceableGroup(-483455358);
                        Arrangement arrangement = Arrangement.INSTANCE;
                        // Top-arranged, start-aligned column holding the name over the title.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), ((BiasAlignment.Horizontal) Alignment.Companion.getStart()), composer, 0);
                        composer.startReplaceableGroup(-1323940314);
                        Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
                        LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                        ViewConfiguration viewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
                        Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                        // The materializer applies the column modifier, including its constrainAs
                        // part, to the node when invoked with the updater below.
                        kotlin.jvm.functions.Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(columnModifier);
                        if (!(composer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        // A layout node is created only on the first composition at this position;
                        // later passes reuse the existing one.
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        composer.disableReusing();
                        // Measure policy, density, layout direction and view configuration are
                        // written onto the column node before its children are emitted.
                        Updaters.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Updaters.set(composer, density, ComposeUiNode.Companion.getSetDensity());
                        Updaters.set(composer, layoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
                        SkippableUpdater updater = compose.ComposeNodeHelpers.setViewConfiguration(composer, viewConfiguration, ComposeUiNode.Companion.getSetViewConfiguration(), composer);
                        Integer zero = 0;
                        ((ComposableLambdaImpl) (Object) materializer).invoke(updater, composer, zero);
                        composer.startReplaceableGroup(2058660585);
                        // Both texts share the font family held in BottomNavItems.items, 14 sp and
                        // start alignment; they differ only in weight and colour.
                        FontFamily fontFamily = BottomNavItems.items;
                        FontWeight nameWeight = FontWeight.Companion.getBold();
                        long nameSize = TextUnitKt.getSp(14);
                        long nameColor = ColorResources_androidKt.colorResource(R.color.yale_blue, composer, 0);
                        int alignment = compose.ValueClassCalls.ALIGN_START;
                        TextAlign nameAlign = compose.ValueClassCalls.textAlign(alignment);
                        // Precedence makes this ((changedFlags >> 3) & 0xe) | 0x1b0c00, moving the
                        // name's slot (bits 4 to 6) into the text call's slot 0; name marked
                        // changed, 0x20, becomes 0x4.
                        int nameFlags = changedFlags >> 3 & 0xe | 0x1b0c00;
                        compose.ValueClassCalls.text(name, null, nameColor, nameSize, null, nameWeight, fontFamily, 0L, null, nameAlign, 0L, 0, false, 0, 0, null, null, composer, nameFlags,
                                0, 130450);
                        FontWeight titleWeight = FontWeight.Companion.getNormal();
                        long titleSize = TextUnitKt.getSp(14);
                        long titleColor = ColorResources_androidKt.colorResource(R.color.link_composables_title_color, composer, 0);
                        // The title's slot, bits 7 to 9, is shifted by 6 into slot 0: title marked
                        // changed, 0x100, becomes 0x4.
                        compose.ValueClassCalls.text(title, null, titleColor, titleSize, null, titleWeight, fontFamily, 0L, null, compose.ValueClassCalls.textAlign(alignment), 0L, 0, false, 0, 0, null,
                                null, composer, changedFlags >> 6 & 0xe | 0x1b0c00, 0, 130450);
                        // Must end the column node and the groups opened with keys -483455358,
                        // -1323940314 and 2058660585, since nothing else in this lambda closes
                        // them and the composer requires them balanced.
                        LayoutGroups.endLayout(composer);
                    }
                }
                return Unit.INSTANCE;
            }

            public LayoutContent() {
                super(3);
            }
        }
        // Defaults 14: optimization level, change animation and its listener are left out.
        androidx.constraintlayout.compose.ConstraintLayoutKt.ConstraintLayout(paddedModifier, 0, null, null, new LayoutContent(), composer2, 0, 14);
        composer2.endReplaceableGroup();
        // endRestartGroup returns null when the body read nothing that could invalidate it;
        // otherwise Restart is stored so this row can recompose alone.
        ScopeUpdateScope recomposeScope = composer2.endRestartGroup();
        if (recomposeScope != null) {
            final Modifier modifier3 = modifier2;
            final class Restart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer = (Composer) obj;
                    ((Number) obj2).intValue();
                    // Re-invokes render with the original arguments and bit 0 set, which forces
                    // the body to run; defaultFlags is passed unchanged, so an omitted modifier is
                    // reset to Modifier.Companion again.
                    IconTitleItem.render(modifier3, name, title, iconPainter, composer, changedFlags | 1, defaultFlags);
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
