/*
 * Draws one settings row that fills the width: a title text at the start and a switch, both
 * centered vertically. checked picks the two strings that describe the switch state. Those
 * strings, together with a fixed label and the description, feed an accessibility semantics block
 * attached to the switch. The row keeps no state: checked and callback go straight to
 * SwitchWidget.Switch. Per-parameter changed bits decide whether the body is skipped, and a
 * restart closure calls SettingsItem again with the same arguments.
 */
package app.settings;

import app.common.AlertDialogHelper;
import app.common.BubblesScreenState;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import app.common.LayoutGroups;
import app.members2.SwitchWidget;
import app.menu3.BottomNavItems;

import androidx.compose.material.TextKt;

import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.layout.LayoutKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import colors.ComposeColorKt;

import compose.Updaters;

import androidx.compose.foundation.layout.SizeKt;
import com.renletix.obnetec.R;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;

public final class SettingsItemKt {
    public static final void SettingsItem(int titleRes, boolean checked, int descriptionRes, int onTextRes, int offTextRes, Function1<? super Boolean, Unit> callback, Composer composer, int changedFlags) {
        int dirty;
        int stateTextRes;
        Composer endComposer;
        // A null callback throws here, before any group is started, so the composer is left
        // untouched.
        Intrinsics.checkNotNullParameter(callback, "callback");
        Composer restartComposer = composer.startRestartGroup(-2081640236);
        // Each parameter owns three bits of changedFlags, in order: titleRes 1-3, checked 4-6,
        // descriptionRes 7-9, onTextRes 10-12, offTextRes 13-15, callback 16-18. A zero slot means
        // the caller gave no answer, so the composer compares the value and writes the slot's
        // upper flag (changed) or lower flag (same).
        if ((changedFlags & 14) == 0) {
            dirty = changedFlags | (restartComposer.changed(titleRes) ? 4 : 2);
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 112) == 0) {
            dirty |= restartComposer.changed(checked) ? 32 : 16;
        }
        if ((changedFlags & 896) == 0) {
            dirty |= restartComposer.changed(descriptionRes) ? 256 : 128;
        }
        if ((changedFlags & 7168) == 0) {
            dirty |= restartComposer.changed(onTextRes) ? 2048 : 1024;
        }
        if ((57344 & changedFlags) == 0) {
            dirty |= restartComposer.changed(offTextRes) ? 16384 : 8192;
        }
        if ((458752 & changedFlags) == 0) {
            dirty |= restartComposer.changed(callback) ? 131072 : 65536;
        }
        // 374491 covers bit 0 plus two bits of each slot. The body is skipped only when dirty
        // masks to 74898, which is 2|16|128|1024|8192|65536 with bit 0 clear, and
        // restartComposer.getSkipping() is true.
        if ((374491 & dirty) != 74898 || !restartComposer.getSkipping()) {
            Object groupMarker = ComposerKt.isTraceInProgress();
            String labelText = StringResources_androidKt.stringResource(R.string.label_start, restartComposer, 0);
            String descriptionText = StringResources_androidKt.stringResource(descriptionRes, restartComposer, 0);
            // stateValueText becomes the state description and follows checked directly, while
            // stateText below comes from the caller's own on or off resource.
            String stateValueText = StringResources_androidKt.stringResource(checked ? R.string.generic_value_start : R.string.generic_value_end, restartComposer, 0);
            if (checked) {
                stateTextRes = onTextRes;
            } else {
                stateTextRes = offTextRes;
            }
            String stateText = StringResources_androidKt.stringResource(stateTextRes, restartComposer, 0);
            Modifier.Companion modifier = Modifier.Companion;
            Modifier rowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
            BiasAlignment.Vertical verticalAlignment = ((BiasAlignment.Vertical) Alignment.Companion.getCenterVertically());
            restartComposer.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, restartComposer, 0);
            restartComposer.startReplaceableGroup(-1323940314);
            Density density = restartComposer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = restartComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = restartComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(rowModifier);
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            restartComposer.startReusableNode();
            // On the first composition a new layout node is created. On later passes the node at
            // this position is reused, so the setup below updates it instead of rebuilding it.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                restartComposer.useNode();
            }
            restartComposer.disableReusing();
            // The node needs its measure policy, density and layout direction before the modifier
            // is materialized and the children are emitted. The density and direction come from
            // the composition locals read above.
            Updaters.set(restartComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updaters.set(restartComposer, density, ComposeUiNode.Companion.getSetDensity());
            Updaters.set(restartComposer, layoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
            SkippableUpdater<ComposeUiNode> updater = compose.ComposeNodeHelpers.setViewConfiguration(restartComposer, viewConfiguration, ComposeUiNode.Companion.getSetViewConfiguration(), restartComposer);
            materializer.invoke(updater, restartComposer, 0);
            restartComposer.startReplaceableGroup(2058660585);
            compose.ValueClassCalls.text(StringResources_androidKt.stringResource(titleRes, restartComposer, 0), null, ComposeColorKt.colorResource(R.color.danger, restartComposer), BubblesScreenState.sp(16), null, FontWeight.Companion.getNormal(), BottomNavItems.items, 0L, null, null, 0L, 0, false, 0, 0, null, null, restartComposer, 1772544, 0, 130962);
            restartComposer.startReplaceableGroup(-568225417);
            // The semantics lambda captures four strings, so it is rebuilt only when one of them
            // differs from the last composition or nothing is remembered yet. Otherwise the same
            // lambda instance is passed again.
            boolean invalid = restartComposer.changed(labelText) | restartComposer.changed(descriptionText) | restartComposer.changed(stateValueText) | restartComposer.changed(stateText);
            Object semanticsBlock = restartComposer.rememberedValue();
            if (invalid || semanticsBlock == Composer.Companion.getEmpty()) {
                endComposer = restartComposer;
                final class SettingsItemKt$SettingsItem$2$1$1 extends Lambda<Unit> implements Function1<SemanticsPropertyReceiver, Unit> {
                    public SettingsItemKt$SettingsItem$2$1$1() {
                        super(1);
                    }

                    @Override
                    public final Unit invoke(SemanticsPropertyReceiver semanticsPropertyReceiver) {
                        Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                        // The content description joins the label and the description with single
                        // spaces and ends with a trailing space, so label "A" and description "B"
                        // give "A B ".
                        SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, labelText + " " + descriptionText + " ");
                        SemanticsPropertiesKt.setStateDescription(semanticsPropertyReceiver, stateValueText);
                        // stateText becomes the click action's label and the action itself is
                        // null; the actual toggling goes through callback on the switch.
                        SemanticsPropertiesKt.onClick(semanticsPropertyReceiver, stateText, null);
                        return Unit.INSTANCE;
                    }
                }

                semanticsBlock = new SettingsItemKt$SettingsItem$2$1$1();
                endComposer.updateRememberedValue(semanticsBlock);
            } else {
                endComposer = restartComposer;
            }
            endComposer.endReplaceableGroup();
            // dirty & 112 keeps checked in Switch's second slot. (dirty >> 9) & 896 moves
            // callback's slot from bits 16-18 to bits 7-9, the third slot; for example a changed
            // callback, 131072, becomes 256. The modifier slot stays 0, so Switch compares the
            // modifier itself.
            SwitchWidget.Switch(SemanticsModifierKt.semantics(modifier, false, (Function1) semanticsBlock), checked, callback, endComposer, (dirty & 112) | ((dirty >> 9) & 896), 0);
            LayoutGroups.endLayout(endComposer);
            Object trailingMarker = ComposerKt.isTraceInProgress();
        } else {
            // Every parameter is known unchanged, so the previous output of the whole group is
            // kept.
            restartComposer.skipToGroupEnd();
        }
        // When endRestartGroup gives a scope, a closure is registered so the runtime can call
        // SettingsItem again with the captured arguments.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class SettingsItemKt$SettingsItem$3 extends Lambda implements Function2 {
                public SettingsItemKt$SettingsItem$3() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer nextComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // Because 374491 includes bit 0, changedFlags | 1 can never mask to 74898, so
                    // the restarted call always runs the body.
                    SettingsItemKt.SettingsItem(titleRes, checked, descriptionRes, onTextRes, offTextRes, callback, nextComposer, changedFlags | 1);
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new SettingsItemKt$SettingsItem$3());
        }
    }
}
