package app.members2;

import app.common.e1_2;

import c0.b5_2;
import c0.t_2;

import com.renletix.obnetec.R;

import dg0.a_2;
import dg0.p_2;

import eg0.j_2;

import f0.h_2;
import f0.x1_2;

import ui.composed.f_2;

import text.paint.v_2;

import rf0.o_2;

import typography.AppFonts;

import v.u1_2;

import text.font.g0_2;
import text.font.u_2;

public final class ModuleCardKt {
    /**
     * Draws the localized R.string.common_module label, a space and moduleName as one text with a
     * tap target that calls onClick. Bits 1, 2 and 4 of defaults mark modifier, moduleName and
     * onClick as defaulted.
     */
    public static final void ModuleCard(f_2 modifier, final String moduleName, final a_2<o_2> onClick, h_2 composer, final int changed, final int defaults) {
        int dirty = changed;
        j_2.g(moduleName, "moduleName");
        j_2.g(onClick, "onClick");
        h_2 startedComposer = composer.r(-416719240);
        int defaultModifier = defaults & 1;
        f_2 currentModifier;
        if (defaultModifier != 0) {
            // A defaulted slot gets 6, 48 or 384. Masked by 731 these leave 2, 16 and 128, the
            // same as an unchanged argument, so defaulted slots never force the body to run.
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 14) == 0) {
            currentModifier = modifier;
            dirty = (startedComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            // Each argument owns three bits of dirty. An unchanged moduleName adds 16 and a
            // changed one adds 32.
            dirty |= startedComposer.changed(moduleName) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= startedComposer.changed(onClick) ? 256 : 128;
        }
        // 731 keeps the low two bits of each three-bit slot plus bit 9, and 146 is 2+16+128. The
        // body is skipped only when every slot reads "unchanged" and u() returns true; otherwise
        // it runs.
        if ((dirty & 731) != 146 || !startedComposer.u()) {
            if (defaultModifier != 0) {
                // The default modifier is substituted only when the body runs. The restart lambda
                // still captures the argument as passed.
                currentModifier = f_2.a_2.x;
            }
            f0.p_2.b runtimeCompanion = f0.p_2.a_5;
            long labelColor = n1.b_2.a(R.color.material_blue_grey_500, startedComposer);
            // e(409650756) here and M() below enclose the text building. Move them together.
            startedComposer.e(409650756);
            q1.c_2.a_2 builder = new q1.c_2.a_2(0, 1, null);
            builder.c(androidx.compose.material3.k_2.z0(R.string.common_module, startedComposer));
            int styleIndex = builder.f(new v_2(labelColor, 0L, g0_2.G, null, null, null, null, 0L, null, null, null, 0L, null, null, 16378, null));
            // The finally hands styleIndex back to e() even if an append throws, so the label,
            // space and name all take labelColor and g0_2.G.
            try {
                builder.c(" ");
                builder.c(moduleName);
            } finally {
                builder.e(styleIndex);
            }
            q1.c_2 text = builder.g();
            startedComposer.M();
            t_2.a(null, n1.b_2.a(R.color.colorAdventuresDividerGray, startedComposer), 0.0f, 0.0f, startedComposer, 0, 13);
            u_2 fontFamily = AppFonts.fontFamily;
            long fontSize = e1_2.B(12);
            int textAlign = b2.h_2.e;
            f_2 background = androidx.appcompat.widget.n_2.t(u1_2.h(currentModifier), n1.b_2.a(R.color.gray_100, startedComposer));
            e2.e_2.a_2 textCompanion = e2.e_2.y;
            b5_2.c(text, s.s_2.d(androidx.activity.q_2.a0(background, 32, 10), false, null, onClick, 7), 0L, fontSize, null, null, fontFamily, 0L, null, new b2.h_2(textAlign), 0L, 0, false, 0, 0, null, null, null, startedComposer, 1575936, 0, 261556);
        } else {
            startedComposer.A();
        }
        x1_2 scope = startedComposer.x();
        if (scope != null) {
            final f_2 finalModifier = currentModifier;
            scope.a(new p_2() {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    h_2 restartComposer = (h_2) composerArg;
                    ((Number) changedArg).intValue();
                    // The original changed is reused with bit 0 set. Bit 0 lies inside the 731
                    // mask, so a restart always fails the skip test and redraws.
                    ModuleCard(finalModifier, moduleName, onClick, restartComposer, changed | 1, defaults);
                    return o_2.a;
                }
            });
        }
    }
}
