/*
 * Draws a full-width, clickable footer row: a localized label, a space and the module name,
 * centered at 12 sp, and a click calls onClick. It follows Compose's compiled calling convention.
 * changed carries per-argument change flags from the caller, and defaults marks which arguments
 * take their default value. The body runs again only when some argument changed or skipping is
 * turned off. After each pass it stores a lambda that lets the runtime recompose this call alone
 * with the same arguments.
 */
package app.members2;


import androidx.compose.material.TextKt;
import androidx.compose.material.DividerKt;

import com.renletix.obnetec.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;

import app.menu3.BottomNavItems;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

public final class ModuleCardKt {
    /**
     * Bits 0, 1 and 2 of defaults map to modifier, moduleName and onClick in the dirty checks
     * below. When bit 0 is set, modifier may arrive null and is replaced by Modifier.Companion
     * before use.
     */
    public static final void ModuleCard(Modifier modifier, final String moduleName, final Function0<Unit> onClick, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(moduleName, "moduleName");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer startedComposer = composer.startRestartGroup(-416719240);
        int defaultModifier = defaults & 1;
        Modifier currentModifier;
        if (defaultModifier != 0) {
            // A defaulted modifier gets 6 in its slot. Only the 2 bit falls inside the 731 mask,
            // so the skip test sees it as unchanged.
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 14) == 0) {
            currentModifier = modifier;
            // The composer is asked only when the caller left this slot empty (changed & 14 == 0).
            // It answers 4 if modifier differs from the stored value and 2 if it is the same.
            dirty = (startedComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            // moduleName uses the slot under mask 112: 32 if it changed, 16 if not.
            dirty |= startedComposer.changed(moduleName) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            // onClick uses the slot under mask 896: 256 if it changed, 128 if not.
            dirty |= startedComposer.changed(onClick) ? 256 : 128;
        }
        // The body is skipped only when dirty & 731 equals 146 (2 + 16 + 128), with every argument
        // same and bit 0 clear, and the composer allows skipping. Example: a restart passes
        // changed | 1, so bit 0 survives the mask and the body runs.
        if ((dirty & 731) != 146 || !startedComposer.getSkipping()) {
            if (defaultModifier != 0) {
                currentModifier = Modifier.Companion;
            }
            Object runtimeCompanion = ComposerKt.isTraceInProgress();
            long labelColor = ColorResources_androidKt.colorResource(R.color.material_blue_grey_500, startedComposer, 0);
            // This group must close at endReplaceableGroup before the divider, so the
            // string-building calls keep a stable slot in the composition.
            startedComposer.startReplaceableGroup(409650756);
            AnnotatedString.Builder builder = new AnnotatedString.Builder();
            builder.append(StringResources_androidKt.stringResource(R.string.common_module, startedComposer, 0));
            // The label from R.string.common_module was appended before this pushStyle. Only text
            // appended after this index falls inside the bold labelColor span.
            int styleIndex = builder.pushStyle(compose.ValueClassCalls.spanStyle(labelColor, 0L, FontWeight.Companion.getBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, 16378));
            // The finally hands styleIndex back to e() even if an append throws, so the label,
            // space and name all take labelColor and FontWeight.Companion.getBold().
            try {
                builder.append(" ");
                builder.append(moduleName);
            } finally {
                builder.pop(styleIndex);
            }
            AnnotatedString text = builder.toAnnotatedString();
            startedComposer.endReplaceableGroup();
            compose.ValueClassCalls.divider(null, ColorResources_androidKt.colorResource(R.color.colorAdventuresDividerGray, startedComposer, 0), 0.0f, 0.0f, startedComposer, 0, 13);
            FontFamily fontFamily = BottomNavItems.items;
            long fontSize = TextUnitKt.getSp(12);
            int textAlign = compose.ValueClassCalls.ALIGN_CENTER;
            // fillMaxWidth is applied to the caller's modifier, so whatever the caller passes
            // comes first in the chain, followed by the gray_100 background.
            Modifier background = compose.ValueClassCalls.background(SizeKt.fillMaxWidth(currentModifier, 1.0F), ColorResources_androidKt.colorResource(R.color.gray_100, startedComposer, 0));
            Dp.Companion textCompanion = Dp.Companion;
            compose.ValueClassCalls.text(text, compose.ValueClassCalls.clickable(compose.ValueClassCalls.padding(background, 32, 10), false, null, onClick, 7), 0L, fontSize, null, null, fontFamily, 0L, null, compose.ValueClassCalls.textAlign(textAlign), 0L, 0, false, 0, 0, null, null, null, startedComposer, 1575936, 0, 261556);
        } else {
            // Nothing changed, so the composer keeps this group's previous output as it is.
            startedComposer.skipToGroupEnd();
        }
        // endRestartGroup returns null when this group cannot be restarted on its own; in that
        // case no restart lambda is stored.
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            // This captures the modifier this pass used, which can still be null if the pass
            // skipped with a defaulted modifier. The restart passes defaults again, so the
            // replacement happens then.
            final Modifier finalModifier = currentModifier;
            scope.updateScope(new Function2() {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    Composer restartComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // changed | 1 sets bit 0, which forces the restarted call past the skip test.
                    ModuleCard(finalModifier, moduleName, onClick, restartComposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
