/*
 * Draws one line of text from a string resource, in the text_primary color and at medium weight,
 * as a restartable composable. The changed-flag check lets a recomposition skip the drawing when
 * textRes is known to be unchanged. The closure registered after the group ends lets the runtime
 * call LabelText again with the same textRes.
 */
package app.settings;

import app.common.BubblesScreenState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.text.font.FontWeight;

import app.menu3.BottomNavItems;

import androidx.compose.material.TextKt;

import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import colors.ComposeColorKt;
import com.renletix.obnetec.R;
import androidx.compose.ui.res.StringResources_androidKt;

public final class LabelTextKt {
    public static final void LabelText(int textRes, Composer composer, int changedFlags) {
        int dirty;
        Composer endComposer;
        Composer restartComposer = composer.startRestartGroup(-1156901150);
        // Bits 1 to 3 of changedFlags hold what the caller knows about textRes. When they are
        // zero, the composer is asked, and 4 (changed) or 2 (same) is written into that slot.
        if ((changedFlags & 14) == 0) {
            dirty = changedFlags | (restartComposer.changed(textRes) ? 4 : 2);
        } else {
            dirty = changedFlags;
        }
        // Mask 11 also keeps bit 0. A call with changedFlags | 1 therefore never matches 2 and
        // always redraws, while a plain call with textRes unchanged gives 2 and is skipped if the
        // composer allows it.
        if ((dirty & 11) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            endComposer = restartComposer;
        } else {
            Object groupMarker = ComposerKt.isTraceInProgress();
            compose.ValueClassCalls.text(StringResources_androidKt.stringResource(textRes, restartComposer, 0), null, ComposeColorKt.colorResource(R.color.text_primary, restartComposer), BubblesScreenState.sp(18), null, FontWeight.Companion.getMedium(), BottomNavItems.items, 0L, null, null, 0L, 0, false, 0, 0, null, null, restartComposer, 1772544, 0, 130962);
            endComposer = restartComposer;
        }
        ScopeUpdateScope scope = endComposer.endRestartGroup();
        if (scope != null) {
            final class LabelTextKt$LabelText$1 extends Lambda implements Function2 {
                public LabelTextKt$LabelText$1() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer nextComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // Setting bit 0 here forces the body to run on the restarted call.
                    LabelTextKt.LabelText(textRes, nextComposer, changedFlags | 1);
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new LabelTextKt$LabelText$1());
        }
    }
}
