package app.members2;

import app.common.e1_2;
import app.common.w2_2;

import androidx.compose.material3.l0_2;
import androidx.compose.ui.platform.d3_2;
import androidx.compose.ui.platform.i1_2;

import app.menu3.BottomNavItems;

import f0.z1_2;

import i1.h0_2;
import i1.v_2;

import java.util.Objects;

import k1.y_2$a;

import v.e_2$b;
import v.u1_2;

import text.font.g0_2;
import text.font.u_2;

// Column with a title text and an optional subtitle text.
public final class TitleSubtitleLambda extends eg0.Lambda implements dg0.Function2 {
    public final String title;
    public final int flags;
    public final String subtitle;

    public TitleSubtitleLambda(String title, int flags, String subtitle) {
        super(2);
        this.title = title;
        this.flags = flags;
        this.subtitle = subtitle;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        f0.Composer composer = (f0.Composer) composerObj;
        // When the low bits of the changed value equal 2 and composer.u() allows it, the whole
        // body is skipped through composer.A() and the prior output stays.
        if ((((Number) changedObj).intValue() & 0xb) == 2 && composer.u()) {
            composer.A();
        } else {
            f0.p_2$b empty = f0.p_2.a_5;
            q0.f_2 modifier = u1_2.e(androidx.compose.material3.k_2.s0(q0.f_2.a_2.x, true, EmptySemanticsLambda.INSTANCE));
            Objects.requireNonNull(q0.a_2.a);
            q0.b_2.a_2 alignment = q0.a_2.a_3.h;
            v.e_2 arrangement = v.e_2.a;
            e_2$b vertical = v.e_2.f;
            String title = this.title;
            int flagsValue = flags;
            String subtitle = this.subtitle;
            composer.e(-483455358);
            h0_2 measurePolicy = v.p_2.a(vertical, alignment, composer);
            composer.e(-1323940314);
            e2.c_2 density = (e2.c_2) composer.B(i1_2.e_4);
            e2.m_2 layoutDirection = (e2.m_2) composer.B(i1_2.k_3);
            d3_2 viewConfiguration = (d3_2) composer.B(i1_2.p_3);
            Objects.requireNonNull(k1.g_2.g);
            y_2$a constructor = k1.g_2.a_2.b_4;
            dg0.Function3<z1_2<k1.g_2>, f0.Composer, Integer, rf0.Unit> materializer = v_2.b(modifier);
            // Nodes can only be emitted into an f0.d_2 applier. With any other applier, V() runs
            // and the branch throws.
            if (!(composer.w() instanceof f0.d_2)) {
                androidx.appcompat.widget.n_2.V();
                throw null;
            }
            composer.t();
            // composer.n() picks creating a new node from the constructor, and otherwise G()
            // reuses the existing one. The setters below run in both cases.
            if (composer.n()) {
                composer.f(constructor);
            } else {
                composer.G();
            }
            composer.v();
            ti0.h0_2.P(composer, measurePolicy, k1.g_2.a_2.e_4);
            ti0.h0_2.P(composer, density, k1.g_2.a_2.d_4);
            ti0.h0_2.P(composer, layoutDirection, k1.g_2.a_2.f_4);
            z1_2 scope = androidx.activity.p_2.k(composer, viewConfiguration, k1.g_2.a_2.g, composer);
            Integer integer = 0;
            ((m0.b_2) (Object) materializer).invoke(scope, composer, integer);
            composer.e(2058660585);
            u_2 primaryStyle;
            u_2 secondaryStyle = primaryStyle = BottomNavItems.items;
            Objects.requireNonNull(g0_2.y);
            g0_2 textSpec = g0_2.G;
            long fontSize = e1_2.B(14);
            Objects.requireNonNull(b2.q_2.a);
            int maxLines;
            // lines and maxLines hold one value, so the title and subtitle share it.
            int lines = maxLines = b2.q_2.c;
            // flagsValue & 0xe forwards the title's changed bits. The constant and the two
            // trailing masks are the same for every call.
            l0_2.b(title, null, n1.b_2.a(2131100370, composer), fontSize, null, textSpec, primaryStyle, 0L, null, null, 0L, maxLines, false, 1, 0, null, null,
                    composer, flagsValue & 0xe | 0x1b0c00, 3120, 120722);
            // A null subtitle leaves only the title in the column.
            if (subtitle != null) {
                g0_2 secondaryTextSpec = g0_2.E;
                long secondarySize = e1_2.B(12);
                // Shifting by 3 moves the subtitle's changed bits into the first slot: flags 0x10
                // gives 0x2 after the shift and mask.
                l0_2.b(subtitle, null, n1.b_2.a(2131100370, composer), secondarySize, null, secondaryTextSpec, secondaryStyle, 0L, null, null, 0L, lines, false, 1, 0, null,
                        null, composer, flagsValue >> 3 & 0xe | 0x1b0c00, 3120, 120722);
            }
            w2_2.k(composer);
        }
        return rf0.Unit.a;
    }
}
