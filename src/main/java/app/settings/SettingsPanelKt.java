package app.settings;

import app.common.AlertDialogHelper;

import androidx.appcompat.widget.n_2;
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

import f0.p_2;
import f0.p_2$b;

import i1.v_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.coroutines.h0_2;

public final class SettingsPanelKt {
    /**
     * Stacks a LabelText heading above one SettingsItem in a column. There are seven 3-bit slots
     * from bit 1: titleRes 14, itemTitleRes 112, checked 896, descriptionRes 7168, onTextRes
     * 57344, offTextRes 458752, callback 3670016.
     */
    public static final void SettingsPanel(int titleRes, int itemTitleRes, boolean checked, int descriptionRes, int onTextRes, int offTextRes, Function1<? super Boolean, Unit> callback, Composer composer, int changedFlags) {
        int dirty;
        Composer endComposer;
        Intrinsics.g(callback, "callback");
        Composer restartComposer = composer.r(-794178321);
        if ((changedFlags & 14) == 0) {
            dirty = changedFlags | (restartComposer.j(titleRes) ? 4 : 2);
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 112) == 0) {
            dirty |= restartComposer.j(itemTitleRes) ? 32 : 16;
        }
        if ((changedFlags & 896) == 0) {
            dirty |= restartComposer.c(checked) ? 256 : 128;
        }
        if ((changedFlags & 7168) == 0) {
            dirty |= restartComposer.j(descriptionRes) ? 2048 : 1024;
        }
        if ((57344 & changedFlags) == 0) {
            dirty |= restartComposer.j(onTextRes) ? 16384 : 8192;
        }
        if ((458752 & changedFlags) == 0) {
            dirty |= restartComposer.j(offTextRes) ? 131072 : 65536;
        }
        if ((3670016 & changedFlags) == 0) {
            dirty |= restartComposer.changed(callback) ? 1048576 : 524288;
        }
        // The body is skipped only when dirty masks to 599186 and restartComposer.u() is true.
        // That value is the lower value in all seven slots (2+16+128+1024+8192+65536+524288) with
        // bit 0 clear.
        if ((2995931 & dirty) != 599186 || !restartComposer.u()) {
            p_2$b groupMarker = p_2.a_5;
            restartComposer.e(-483455358);
            Modifier.Companion modifier = Modifier.Companion.x;
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.j verticalArrangement = Arrangement.d;
            MeasurePolicy measurePolicy = ColumnKt.a(verticalArrangement, Alignment.Companion.g, restartComposer);
            restartComposer.e(-1323940314);
            Density density = (Density) restartComposer.B(CompositionLocalsKt.e_4);
            LayoutDirection layoutDirection = (LayoutDirection) restartComposer.B(CompositionLocalsKt.k_3);
            ViewConfiguration viewConfiguration = (ViewConfiguration) restartComposer.B(CompositionLocalsKt.p_3);
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = v_2.b(modifier);
            if (!(restartComposer.w() instanceof Applier)) {
                n_2.V();
                throw null;
            }
            restartComposer.t();
            if (restartComposer.n()) {
                restartComposer.f(ComposeUiNode.Companion.b_4);
            } else {
                restartComposer.G();
            }
            restartComposer.v();
            h0_2.P(restartComposer, measurePolicy, ComposeUiNode.Companion.e_4);
            h0_2.P(restartComposer, density, ComposeUiNode.Companion.d_4);
            h0_2.P(restartComposer, layoutDirection, ComposeUiNode.Companion.f_4);
            SkippableUpdater<ComposeUiNode> updater = androidx.activity.p_2.k(restartComposer, viewConfiguration, ComposeUiNode.Companion.g, restartComposer);
            materializer.invoke(updater, restartComposer, 0);
            restartComposer.e(2058660585);
            // Only the titleRes slot is passed on, and the force bit is dropped.
            LabelTextKt.LabelText(titleRes, restartComposer, dirty & 14);
            Composer contentComposer = restartComposer;
            // Shifting by 3 removes the titleRes slot, so itemTitleRes through callback land in
            // SettingsItem's slots 14 through 458752 in the same order. The six masks sum to
            // 524286, which also clears bit 0.
            SettingsItemKt.SettingsItem(itemTitleRes, checked, descriptionRes, onTextRes, offTextRes, callback, contentComposer, ((dirty >> 3) & 14) | ((dirty >> 3) & 112) | ((dirty >> 3) & 896) | ((dirty >> 3) & 7168) | (57344 & (dirty >> 3)) | (458752 & (dirty >> 3)));
            AlertDialogHelper.k(contentComposer);
            endComposer = contentComposer;
        } else {
            restartComposer.A();
            endComposer = restartComposer;
        }
        ScopeUpdateScope scope = endComposer.x();
        if (scope != null) {
            final class SettingsPanelKt$SettingsPanel$2 extends Lambda implements Function2 {
                public SettingsPanelKt$SettingsPanel$2() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer nextComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // The force bit makes the skip test fail, so a restart always redraws the
                    // panel.
                    SettingsPanelKt.SettingsPanel(titleRes, itemTitleRes, checked, descriptionRes, onTextRes, offTextRes, callback, nextComposer, changedFlags | 1);
                    return Unit.INSTANCE;
                }
            }
            scope.a(new SettingsPanelKt$SettingsPanel$2());
        }
    }
}
