package app.answers;

import app.common.e1_2;
import app.common.w2_2;

import androidx.activity.q_2;
import androidx.appcompat.widget.n_2;
import androidx.compose.material3.k_2;
import androidx.compose.ui.platform.d3_2;
import androidx.compose.ui.platform.i1_2;

import c0.b5_2;

import ui.units.m_2;

import f0.p_2;
import f0.x0_2;
import f0.x1_2;
import f0.z1_2;

import i2.l_2;
import i2.u_2;

import o1.w_2;

import rf0.o_2;

import s.m1_2;

import sf0.s_2;

import theme.AppFonts;

import app.coroutines.h0_2;

import v.u1_2;

import v0.v_2;

import text.font.g0_2;

/**
 * Shows iconPainter beside the name and title texts; each side is positioned against the other's
 * constraint reference rather than by a fixed row or column.
 */
public final class IconTitleItem {
    public static final void render(q0.f_2 modifier,
                                    String name,
                                    String title,
                                    y0.b_2 iconPainter,
                                    f0.h_2 composer,
                                    int changedFlags,
                                    int defaultFlags) {
        eg0.j_2.g(name, "name");
        eg0.j_2.g(title, "title");
        eg0.j_2.g(iconPainter, "iconPainter");
        f0.h_2 composer2 = composer.r(-4544349);
        q0.f_2 modifier2;
        // Bit 0 of defaultFlags means the caller left out modifier, so the companion default is
        // used in place of the argument.
        if ((defaultFlags & 1) != 0) {
            modifier2 = q0.f_2.a_2.x;
        } else {
            modifier2 = modifier;
        }
        p_2.b sourceMarker = p_2.a_5;
        q0.f_2 background = n_2.t(k_2.s0(modifier2, true, EmptySemantics.INSTANCE), n1.b_2.a(2131099817, composer2));
        e2.e_2.a_2 dpCompanion = e2.e_2.y;
        q0.f_2 paddedModifier = u1_2.h(q_2.Z(background, 16));
        composer2.e(-270267587);
        composer2.e(-3687241);
        Object measurerSlot = composer2.g();
        f0.h_2.a_2.a empty = f0.h_2.a_2.b;
        if (measurerSlot == empty) {
            measurerSlot = new u_2();
            composer2.I(measurerSlot);
        }
        composer2.M();
        u_2 constraintLayoutScope = (u_2) measurerSlot;
        composer2.e(-3687241);
        Object scopeSlot = composer2.g();
        if (scopeSlot == empty) {
            scopeSlot = new l_2();
            composer2.I(scopeSlot);
        }
        composer2.M();
        l_2 constraintSet = (l_2) scopeSlot;
        composer2.e(-3687241);
        Object remeasureSlot = composer2.g();
        if (remeasureSlot == empty) {
            // The flag starts as Boolean.FALSE; h0_2.J takes it with constraintSet and
            // constraintLayoutScope and returns the pair that gives measurePolicy.
            remeasureSlot = n_2.h0(Boolean.FALSE);
            composer2.I(remeasureSlot);
        }
        composer2.M();
        rf0.i_2 measureResult = h0_2.J(constraintSet, (x0_2) remeasureSlot, constraintLayoutScope, composer2);
        i1.h0_2 measurePolicy = (i1.h0_2) measureResult.x;
        dg0.a_2 helpersCallback = (dg0.a_2) measureResult.y;
        final class MeasurerSemantics extends eg0.k_2 implements dg0.l_2 {
            @Override
            public final Object invoke(Object obj) {
                w_2 semanticsPropertyReceiver = (w_2) obj;
                eg0.j_2.g(semanticsPropertyReceiver, "$this$semantics");
                i2.w_2.a(semanticsPropertyReceiver, constraintLayoutScope);
                return o_2.a;
            }

            public MeasurerSemantics() {
                super(1);
            }
        }
        final class LayoutContent extends eg0.k_2 implements dg0.p_2 {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                // obj2 is a flag word; the skip test below needs obj2 & 0xb to equal 2, e.g. 6
                // passes (6 & 0xb is 2) while 3 and 10 do not.
                f0.h_2 composer = (f0.h_2) obj;
                // skip when nothing changed since the last composition
                if ((((Number) obj2).intValue() & 0xb ^ 2) == 0 && composer.u()) {
                    composer.A();
                } else {
                    constraintSet.d();
                    // scopeFlags works out to 8: 0 >> 3 is 0, 0 & 0x70 is 0, then | 8. Since 8 &
                    // 0xe is nonzero, changed(constraintSet) is not asked, and the value tested
                    // against 18 is 8 & 0x5b, which is 8.
                    int scopeFlags = 0 >> 3 & 0x70 | 8;
                    if ((((scopeFlags & 0xe) == 0 ? scopeFlags | (composer.changed(constraintSet) ? 4 : 2) : scopeFlags) & 0x5b) == 18 && composer.u()) {
                        composer.A();
                    } else {
                        l_2.b_2 refs = constraintSet.c();
                        i2.e_2 iconRef = refs.a();
                        i2.e_2 textRef = refs.b();
                        v0.o_2.a_2 brushCompanion = v0.o_2.a;
                        // Exactly two colours go into the brush, startColor first and endColor
                        // second.
                        v_2[] colors = new v_2[2];
                        long startColor = n1.b_2.a(2131100367, composer);
                        colors[0] = new v_2(startColor);
                        long endColor = n1.b_2.a(2131099788, composer);
                        colors[1] = new v_2(endColor);
                        v0.o_2 brush = v0.o_2.a_2.c(brushCompanion, s_2.f(colors));
                        q0.f_2.a_2 modifierCompanion = q0.f_2.a_2.x;
                        e2.e_2.a_2 dpCompanion2 = e2.e_2.y;
                        q0.f_2 iconSize = u1_2.l(modifierCompanion, 40);
                        // The icon's constraint lambda captures textRef, so it is rebuilt when
                        // textRef reports a change or the slot is still empty; otherwise the
                        // stored instance is reused.
                        composer.e(1157296644);
                        boolean changed = composer.changed(textRef);
                        Object iconConstraints = composer.g();
                        if (changed || iconConstraints == f0.h_2.a_2.b) {
                            iconConstraints = new IconConstraints(textRef);
                            composer.I(iconConstraints);
                        }
                        composer.M();
                        q0.f_2 iconModifier = q_2.Z(n_2.r(n_2.p(constraintSet.a(iconSize, iconRef, (dg0.l_2) iconConstraints), 0.0F, 50, 2, 1, 35), brush,
                                z.g_2.a), 8);
                        m1_2.a(iconPainter, null, iconModifier, null, null, 0.0F, null, composer, 56, 120);
                        // Mirror of the icon case: the title's lambda captures iconRef and is
                        // rebuilt under the same two conditions.
                        composer.e(1157296644);
                        boolean changed1 = composer.changed(iconRef);
                        Object textConstraints = composer.g();
                        if (changed1 || textConstraints == f0.h_2.a_2.b) {
                            textConstraints = new TitleConstraints(iconRef);
                            composer.I(textConstraints);
                        }
                        composer.M();
                        q0.f_2 columnModifier = constraintSet.a(modifierCompanion, textRef, (dg0.l_2) textConstraints);
                        composer.e(-483455358);
                        v.e_2 arrangement = v.e_2.a;
                        v.e_2.j top = v.e_2.d;
                        i1.h0_2 columnPolicy = v.p_2.a(top, q0.a_2.a_3.g, composer);
                        composer.e(-1323940314);
                        e2.c_2 density = (e2.c_2) composer.B(i1_2.e_4);
                        m_2 layoutDirection = (m_2) composer.B(i1_2.k_3);
                        d3_2 viewConfiguration = (d3_2) composer.B(i1_2.p_3);
                        k1.y_2.a nodeConstructor = k1.g_2.a_2.b_4;
                        dg0.q_2<z1_2<k1.g_2>, f0.h_2, Integer, o_2> materializer = i1.v_2.b(columnModifier);
                        if (!(composer.w() instanceof f0.d_2)) {
                            n_2.V();
                            throw null;
                        }
                        composer.t();
                        if (composer.n()) {
                            composer.f(nodeConstructor);
                        } else {
                            composer.G();
                        }
                        composer.v();
                        h0_2.P(composer, columnPolicy, k1.g_2.a_2.e_4);
                        h0_2.P(composer, density, k1.g_2.a_2.d_4);
                        h0_2.P(composer, layoutDirection, k1.g_2.a_2.f_4);
                        z1_2 updater = androidx.activity.p_2.k(composer, viewConfiguration, k1.g_2.a_2.g, composer);
                        Integer zero = 0;
                        ((m0.b_2) (Object) materializer).invoke(updater, composer, zero);
                        composer.e(2058660585);
                        v1.u_2 fontFamily = AppFonts.fontFamily;
                        g0_2 nameWeight = g0_2.G;
                        long nameSize = e1_2.B(14);
                        long nameColor = n1.b_2.a(2131100370, composer);
                        int alignment = b2.h_2.g;
                        b2.h_2 nameAlign = new b2.h_2(alignment);
                        // render packs three bits per parameter, modifier in 0xe, name in 0x70,
                        // title in 0x380; >> 3 & 0xe moves name's bits into the first-parameter
                        // slot of the text call, e.g. 0x20 becomes 0x4.
                        int nameFlags = changedFlags >> 3 & 0xe | 0x1b0c00;
                        b5_2.b(name, null, nameColor, nameSize, null, nameWeight, fontFamily, 0L, null, nameAlign, 0L, 0, false, 0, 0, null, null, composer, nameFlags,
                                0, 130450);
                        // Name and title share size 14, fontFamily and alignment, and differ only
                        // in weight and colour.
                        g0_2 titleWeight = g0_2.E;
                        long titleSize = e1_2.B(14);
                        long titleColor = n1.b_2.a(2131099743, composer);
                        // Same scheme for title: >> 6 & 0xe takes its bits from 0x380, e.g. 0x100
                        // becomes 0x4.
                        b5_2.b(title, null, titleColor, titleSize, null, titleWeight, fontFamily, 0L, null, new b2.h_2(alignment), 0L, 0, false, 0, 0, null,
                                null, composer, changedFlags >> 6 & 0xe | 0x1b0c00, 0, 130450);
                        w2_2.k(composer);
                    }
                }
                return o_2.a;
            }

            public LayoutContent() {
                super(2);
            }
        }
        // MeasurerSemantics hands constraintLayoutScope to i2.w_2.a, while LayoutContent and
        // measurePolicy both work from constraintSet; all of them come from the slots filled
        // above.
        i1.v_2.a(k_2.s0(paddedModifier, false, new MeasurerSemantics()), (dg0.p_2) m0.c_2.a(composer2, -819894182, new LayoutContent()), measurePolicy, composer2, 48, 0);
        composer2.M();
        // When a restart scope exists, Restart calls render again with the resolved modifier3, the
        // same name, title, painter and defaultFlags, and changedFlags | 1.
        x1_2 recomposeScope = composer2.x();
        if (recomposeScope != null) {
            final q0.f_2 modifier3 = modifier2;
            final class Restart extends eg0.k_2 implements dg0.p_2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    f0.h_2 composer = (f0.h_2) obj;
                    ((Number) obj2).intValue();
                    IconTitleItem.render(modifier3, name, title, iconPainter, composer, changedFlags | 1, defaultFlags);
                    return o_2.a;
                }

                public Restart() {
                    super(2);
                }
            }
            recomposeScope.a(new Restart());
        }
    }
}
