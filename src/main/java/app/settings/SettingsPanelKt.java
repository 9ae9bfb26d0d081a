/*
 * Stacks a heading and one settings row in a column that starts at the top-start corner. LabelText
 * draws titleRes, and SettingsItem receives the remaining six arguments unchanged. The panel holds
 * no state of its own: checked comes in, and changes go out through callback. Changed bits are
 * worked out per parameter and shifted down one slot before being passed on, so the child can skip
 * work when the panel already knows an argument is unchanged.
 */
package app.settings;

import app.common.AlertDialogHelper;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.layout.LayoutKt;

import app.common.LayoutGroups;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import compose.Updaters;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.BiasAlignment;

public final class SettingsPanelKt {
    public static final void SettingsPanel(int titleRes, int itemTitleRes, boolean checked, int descriptionRes, int onTextRes, int offTextRes, Function1<? super Boolean, Unit> callback, Composer composer, int changedFlags) {
        int dirty;
        Composer endComposer;
        Intrinsics.checkNotNullParameter(callback, "callback");
        Composer restartComposer = composer.startRestartGroup(-794178321);
        // Seven three-bit slots follow bit 0, in this order: titleRes, itemTitleRes, checked,
        // descriptionRes, onTextRes, offTextRes, callback. A slot is filled by asking the composer
        // only when the caller left it zero.
        if ((changedFlags & 14) == 0) {
            dirty = changedFlags | (restartComposer.changed(titleRes) ? 4 : 2);
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 112) == 0) {
            dirty |= restartComposer.changed(itemTitleRes) ? 32 : 16;
        }
        if ((changedFlags & 896) == 0) {
            dirty |= restartComposer.changed(checked) ? 256 : 128;
        }
        if ((changedFlags & 7168) == 0) {
            dirty |= restartComposer.changed(descriptionRes) ? 2048 : 1024;
        }
        if ((57344 & changedFlags) == 0) {
            dirty |= restartComposer.changed(onTextRes) ? 16384 : 8192;
        }
        if ((458752 & changedFlags) == 0) {
            dirty |= restartComposer.changed(offTextRes) ? 131072 : 65536;
        }
        if ((3670016 & changedFlags) == 0) {
            dirty |= restartComposer.changed(callback) ? 1048576 : 524288;
        }
        // The body is skipped only when dirty masks to 599186 and restartComposer.getSkipping() is true.
        // That value is the lower value in all seven slots (2+16+128+1024+8192+65536+524288) with
        // bit 0 clear.
        if ((2995931 & dirty) != 599186 || !restartComposer.getSkipping()) {
            Object groupMarker = ComposerKt.isTraceInProgress();
            restartComposer.startReplaceableGroup(-483455358);
            Modifier.Companion modifier = Modifier.Companion;
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
            // Children are placed from the top and aligned to the start edge. The column takes a
            // plain Modifier with no size of its own.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, ((BiasAlignment.Horizontal) Alignment.Companion.getStart()), restartComposer, 0);
            restartComposer.startReplaceableGroup(-1323940314);
            Density density = restartComposer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(modifier);
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            restartComposer.startReusableNode();
            // The column node is created on the first composition and reused afterwards. Its
            // measure policy, density, layout direction and view configuration are then written
            // before the modifier is materialized.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                restartComposer.useNode();
            }
            restartComposer.disableReusing();
            Updaters.set(restartComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updaters.set(restartComposer, density, ComposeUiNode.Companion.getSetDensity());
            Updaters.set(restartComposer, layoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
            SkippableUpdater<ComposeUiNode> updater = compose.ComposeNodeHelpers.setViewConfiguration(restartComposer, viewConfiguration, ComposeUiNode.Companion.getSetViewConfiguration(), restartComposer);
            materializer.invoke(updater, restartComposer, 0);
            restartComposer.startReplaceableGroup(2058660585);
            // titleRes is the first parameter of both functions, so its slot, dirty & 14, passes
            // to LabelText unchanged and without bit 0.
            LabelTextKt.LabelText(titleRes, restartComposer, dirty & 14);
            Composer contentComposer = restartComposer;
            // Each argument sits one slot earlier in SettingsItem, so dirty is shifted right by 3.
            // The six masks together equal 524286, which drops bit 0. For example, itemTitleRes
            // known same (16) becomes 2, and callback changed (1048576) becomes 131072, which is
            // SettingsItem's changed flag for callback.
            SettingsItemKt.SettingsItem(itemTitleRes, checked, descriptionRes, onTextRes, offTextRes, callback, contentComposer, ((dirty >> 3) & 14) | ((dirty >> 3) & 112) | ((dirty >> 3) & 896) | ((dirty >> 3) & 7168) | (57344 & (dirty >> 3)) | (458752 & (dirty >> 3)));
            LayoutGroups.endLayout(contentComposer);
            endComposer = contentComposer;
        } else {
            // All seven arguments are known unchanged and the composer allows skipping, so the
            // previous column is kept without calling either child.
            restartComposer.skipToGroupEnd();
            endComposer = restartComposer;
        }
        // A returned scope receives a closure that calls SettingsPanel again with the captured
        // arguments and changedFlags | 1. Bit 0 is part of 2995931, so that call never skips.
        ScopeUpdateScope scope = endComposer.endRestartGroup();
        if (scope != null) {
            final class SettingsPanelKt$SettingsPanel$2 extends Lambda implements Function2 {
                public SettingsPanelKt$SettingsPanel$2() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer nextComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    SettingsPanelKt.SettingsPanel(titleRes, itemTitleRes, checked, descriptionRes, onTextRes, offTextRes, callback, nextComposer, changedFlags | 1);
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new SettingsPanelKt$SettingsPanel$2());
        }
    }
}
