package app.members2;

import app.common.w2_2;

import androidx.compose.ui.platform.d3_2;
import androidx.compose.ui.platform.i1_2;

import app.menu3.BottomNavItems;
import app.ui.entity.ToggleEntity;

import c0.b5_2;

import f0.Composer$a_2$a;
import f0.o2_2;
import f0.p2_2;
import f0.x1_2;
import f0.z1_2;

import i1.h0_2;
import i1.v_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import k1.g_2$a_2$a;
import k1.g_2$a_2$b;
import k1.g_2$a_2$c;
import k1.g_2$a_2$e;
import k1.y_2$a;

import o1.u_2;
import o1.w_2;

import animation.b1_2;
import animation.c1_2;
import animation.e1_2;
import animation.f1_2;
import animation.x0_2;
import animation.x_2;

import s.m1_2;
import s.n1_2;

import sf0.t_2;

import v.e_2$j;
import v.l1_2;
import v.u1_2;

import v0.o0_2;

import text.font.g0_2;

public final class MemberListKt {
    /**
     * Bordered column with one row per member: an animated check circle, the member's description,
     * and a divider between rows. Tapping a row passes its position to onMemberSelected. enabled
     * only picks the border colour.
     */
    public static final void MemberList(q0.f_2 modifier, List<ToggleEntity> memberList, boolean enabled, dg0.Function1<? super Integer, rf0.Unit> onMemberSelected,
            f0.Composer composer, int changedFlags, int defaultFlags) {
        // A null list or callback throws here, before the composer is touched.
        eg0.Intrinsics.g(memberList, "memberList");
        eg0.Intrinsics.g(onMemberSelected, "onMemberSelected");
        f0.Composer restartComposer = composer.r(890260173);
        q0.f_2 actualModifier;
        // Bit 1 of defaultFlags marks an omitted modifier, and bit 4 marks an omitted enabled,
        // which then becomes true. Bit 2 is not checked.
        if ((defaultFlags & 1) != 0) {
            actualModifier = q0.f_2.a_2.x;
        } else {
            actualModifier = modifier;
        }
        if ((defaultFlags & 4) != 0) {
            enabled = true;
        }
        f0.p_2$b empty = f0.p_2.a_5;
        // gap feeds both the shape and the padding, and largeGap also insets the description, so a
        // change to either shows in more than one place.
        float gap = 4;
        e2.e_2.a_2 unit = e2.e_2.y;
        z.f_2 shape = ((z.g_2) null).a(gap);
        float largeGap = 10;
        q0.f_2 padded = androidx.appcompat.widget.n_2.p(actualModifier, 0.0F, gap, largeGap, 2, 35);
        // borderWidth is the container's border and also the base of the check circle's animated
        // border width.
        float borderWidth = 1;
        // Only the border colour follows enabled. The fill colour resource is fixed.
        q0.f_2 container = androidx.appcompat.widget.n_2.s(s.i_2.b(padded, borderWidth, n1.b_2.a(!enabled ? 2131099813 : 2131100357, restartComposer),
                o0_2.a), n1.b_2.a(2131100367, restartComposer), shape);
        restartComposer.e(-483455358);
        v.e_2 arrangement = v.e_2.a;
        e_2$j vertical = v.e_2.d;
        Objects.requireNonNull(q0.a_2.a);
        h0_2 measurePolicy = v.p_2.a(vertical, q0.a_2.a_3.g, restartComposer);
        restartComposer.e(-1323940314);
        e2.c_2 density = (e2.c_2) restartComposer.B(i1_2.e_4);
        e2.m_2 layoutDirection = (e2.m_2) restartComposer.B(i1_2.k_3);
        d3_2 viewConfiguration = (d3_2) restartComposer.B(i1_2.p_3);
        Objects.requireNonNull(k1.g_2.g);
        y_2$a constructor = k1.g_2.a_2.b_4;
        dg0.Function3<z1_2<k1.g_2>, f0.Composer, Integer, rf0.Unit> materializer = v_2.b(container);
        // Nodes can only be emitted into an f0.d_2 applier. Otherwise V() runs and the code
        // throws.
        if (!(restartComposer.w() instanceof f0.d_2)) {
            androidx.appcompat.widget.n_2.V();
            throw null;
        }
        restartComposer.t();
        // composer.n() picks creating the node from the constructor, and otherwise G() reuses the
        // existing node. The setters below run either way.
        if (restartComposer.n()) {
            restartComposer.f(constructor);
        } else {
            restartComposer.G();
        }
        restartComposer.v();
        ti0.h0_2.P(restartComposer, measurePolicy, k1.g_2.a_2.e_4);
        ti0.h0_2.P(restartComposer, density, k1.g_2.a_2.d_4);
        ti0.h0_2.P(restartComposer, layoutDirection, k1.g_2.a_2.f_4);
        z1_2 scope = androidx.activity.p_2.k(restartComposer, viewConfiguration, k1.g_2.a_2.g, restartComposer);
        Integer integer = 0;
        ((m0.b_2) (Object) materializer).invoke(scope, restartComposer, integer);
        restartComposer.e(2058660585);
        ArrayList list = new ArrayList<>(t_2.l(memberList, 10));
        Iterator<ToggleEntity> iterator = memberList.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            // index only grows from 0, so it goes negative only after Integer.MAX_VALUE members.
            // That case throws.
            if (index < 0) {
                sf0.s_2.k();
                throw null;
            }
            ToggleEntity member = (ToggleEntity) item;
            // Both strings follow isChecked and feed the row's semantics block below.
            String semanticsText = androidx.compose.material3.k_2.z0(member.isChecked() ? 2132017607 : 2132018710, restartComposer);
            String actionLabel = androidx.compose.material3.k_2.z0(member.isChecked() ? 2132017178 : 2132017288, restartComposer);
            restartComposer.e(-483455358);
            q0.f_2.a_2 baseModifier = q0.f_2.a_2.x;
            v.e_2 itemArrangement = v.e_2.a;
            e_2$j itemVertical = v.e_2.d;
            Objects.requireNonNull(q0.a_2.a);
            h0_2 columnMeasurePolicy = v.p_2.a(itemVertical, q0.a_2.a_3.g, restartComposer);
            restartComposer.e(-1323940314);
            p2_2 localDensity = i1_2.e_4;
            e2.c_2 columnDensity = (e2.c_2) restartComposer.B(localDensity);
            p2_2 localLayoutDirection = i1_2.k_3;
            e2.m_2 columnLayoutDirection = (e2.m_2) restartComposer.B(localLayoutDirection);
            p2_2 localViewConfiguration = i1_2.p_3;
            d3_2 columnViewConfiguration = (d3_2) restartComposer.B(localViewConfiguration);
            Objects.requireNonNull(k1.g_2.g);
            y_2$a nodeConstructor = k1.g_2.a_2.b_4;
            dg0.Function3<z1_2<k1.g_2>, f0.Composer, Integer, rf0.Unit> columnMaterializer = v_2.b(baseModifier);
            if (!(restartComposer.w() instanceof f0.d_2)) {
                androidx.appcompat.widget.n_2.V();
                throw null;
            }
            restartComposer.t();
            if (restartComposer.n()) {
                restartComposer.f(nodeConstructor);
            } else {
                restartComposer.G();
            }
            restartComposer.v();
            g_2$a_2$c setMeasurePolicy = k1.g_2.a_2.e_4;
            ti0.h0_2.P(restartComposer, columnMeasurePolicy, setMeasurePolicy);
            g_2$a_2$a setDensity = k1.g_2.a_2.d_4;
            ti0.h0_2.P(restartComposer, columnDensity, setDensity);
            g_2$a_2$b setLayoutDirection = k1.g_2.a_2.f_4;
            ti0.h0_2.P(restartComposer, columnLayoutDirection, setLayoutDirection);
            g_2$a_2$e setViewConfiguration = k1.g_2.a_2.g;
            z1_2 columnScope = androidx.activity.p_2.k(restartComposer, columnViewConfiguration, setViewConfiguration, restartComposer);
            Integer integer1 = 0;
            ((m0.b_2) (Object) columnMaterializer).invoke(columnScope, restartComposer, integer1);
            restartComposer.e(2058660585);
            restartComposer.e(511388516);
            // The single | makes both changed() calls run on every pass, since each reads and
            // updates its own slot. The semantics block is rebuilt only when a string differs or
            // no value is stored yet.
            boolean labelsChanged = restartComposer.changed(semanticsText) | restartComposer.changed(actionLabel);
            Object semantics = restartComposer.g();
            if (labelsChanged || semantics == f0.Composer.a_2.b) {
                final class MemberSemantics extends eg0.Lambda implements dg0.Function1 {
                    @Override
                    public final Object invoke(Object receiverObj) {
                        w_2 receiver = (w_2) receiverObj;
                        eg0.Intrinsics.g(receiver, "$this$semantics");
                        u_2.k(receiver, semanticsText);
                        u_2.d(receiver, actionLabel, null);
                        return rf0.Unit.a;
                    }

                    public MemberSemantics() {
                        super(1);
                    }
                }
                semantics = new MemberSemantics();
                restartComposer.I(semantics);
            }
            restartComposer.M();
            // Each row gets the same shape as the outer container.
            q0.f_2 labelled = androidx.activity.q_2.E(u1_2.h(androidx.compose.material3.k_2.s0(baseModifier, true, (dg0.Function1) semantics)),
                    shape);
            restartComposer.e(-492369756);
            // The interaction source is made once, on the first pass, and is reused from the slot
            // after that.
            Object interactionObj = restartComposer.g();
            Composer$a_2$a emptyMarker = f0.Composer.a_2.b;
            if (interactionObj == emptyMarker) {
                interactionObj = a0.o0_2.w(restartComposer);
            }
            restartComposer.M();
            u.l_2 interaction = (u.l_2) interactionObj;
            n1_2 indication = d0.q_2.a(0.0F, restartComposer, 0, 7);
            Integer boxedIndex = index;
            restartComposer.e(511388516);
            // The click lambda is rebuilt when the callback or the row position changes.
            boolean callbackChanged = restartComposer.changed(onMemberSelected);
            boolean clickChanged = restartComposer.changed(boxedIndex) | callbackChanged;
            Object onClick = restartComposer.g();
            if (clickChanged || onClick == emptyMarker) {
                // index is reassigned on each pass, so the local class captures the copy
                // selectedIndex instead.
                int selectedIndex = index;
                final class SelectMember extends eg0.Lambda implements dg0.Function0 {
                    @Override
                    public final Object invoke() {
                        onMemberSelected.invoke(selectedIndex);
                        return rf0.Unit.a;
                    }

                    public SelectMember() {
                        super(0);
                    }
                }
                onClick = new SelectMember();
                restartComposer.I(onClick);
            }
            restartComposer.M();
            q0.f_2 clickable = androidx.activity.q_2.Z(s.s_2.c(labelled, interaction, indication, false, null, null, (dg0.Function0) onClick, 28), 16);
            q0.b_2.b_3 centerVertically = q0.a_2.a_3.f;
            restartComposer.e(693286680);
            h0_2 rowMeasurePolicy = l1_2.a(v.e_2.b, centerVertically, restartComposer);
            restartComposer.e(-1323940314);
            e2.c_2 rowDensity = (e2.c_2) restartComposer.B(localDensity);
            e2.m_2 rowLayoutDirection = (e2.m_2) restartComposer.B(localLayoutDirection);
            d3_2 rowViewConfiguration = (d3_2) restartComposer.B(localViewConfiguration);
            dg0.Function3<z1_2<k1.g_2>, f0.Composer, Integer, rf0.Unit> rowMaterializer = v_2.b(clickable);
            if (!(restartComposer.w() instanceof f0.d_2)) {
                androidx.appcompat.widget.n_2.V();
                throw null;
            }
            restartComposer.t();
            if (restartComposer.n()) {
                restartComposer.f(nodeConstructor);
            } else {
                restartComposer.G();
            }
            z1_2 rowScope = be0.t_2.g(restartComposer, restartComposer, rowMeasurePolicy, setMeasurePolicy, restartComposer, rowDensity, setDensity,
                    restartComposer, rowLayoutDirection, setLayoutDirection, restartComposer, rowViewConfiguration, setViewConfiguration, restartComposer);
            Integer integer3 = 0;
            ((m0.b_2) (Object) rowMaterializer).invoke(rowScope, restartComposer, integer3);
            restartComposer.e(2058660585);
            q0.b_2 center = q0.a_2.a_3.d;
            restartComposer.e(733328855);
            h0_2 boxMeasurePolicy = v.h_2.d(center, false, restartComposer);
            restartComposer.e(-1323940314);
            e2.c_2 boxDensity = (e2.c_2) restartComposer.B(localDensity);
            e2.m_2 boxLayoutDirection = (e2.m_2) restartComposer.B(localLayoutDirection);
            d3_2 boxViewConfiguration = (d3_2) restartComposer.B(localViewConfiguration);
            dg0.Function3<z1_2<k1.g_2>, f0.Composer, Integer, rf0.Unit> boxMaterializer = v_2.b(baseModifier);
            if (!(restartComposer.w() instanceof f0.d_2)) {
                androidx.appcompat.widget.n_2.V();
                throw null;
            }
            restartComposer.t();
            if (restartComposer.n()) {
                restartComposer.f(nodeConstructor);
            } else {
                restartComposer.G();
            }
            z1_2 boxScope = be0.t_2.g(restartComposer, restartComposer, boxMeasurePolicy, setMeasurePolicy, restartComposer, boxDensity, setDensity,
                    restartComposer, boxLayoutDirection, setLayoutDirection, restartComposer, boxViewConfiguration, setViewConfiguration, restartComposer);
            Integer integer4 = 0;
            ((m0.b_2) (Object) boxMaterializer).invoke(boxScope, restartComposer, integer4);
            restartComposer.e(2058660585);
            // The transition is keyed on isChecked. Its current and target states below become 0
            // or 1 for the fill.
            x0_2 checkTransition = b1_2.b(member.isChecked(), "CheckClose", restartComposer, 48, 0);
            x_2 spec = r.i_2.c(100, null, 6);
            // FillSpec ignores the segment and returns spec every time, so checking and unchecking
            // animate the same way.
            final class FillSpec extends eg0.Lambda implements dg0.Function3 {
                @Override
                public final Object invoke(Object segmentObj, Object composerObj, Object changedObj) {
                    x0_2.a_2 segment = (x0_2.a_2) segmentObj;
                    f0.Composer innerComposer = (f0.Composer) composerObj;
                    ((Number) changedObj).intValue();
                    eg0.Intrinsics.g(segment, "$this$animateFloat");
                    innerComposer.e(-1945009970);
                    f0.p_2$b innerTrace = f0.p_2.a_5;
                    x_2<Float> result = spec;
                    innerComposer.M();
                    return result;
                }

                public FillSpec() {
                    super(3);
                }
            }
            FillSpec specFactory = new FillSpec();
            restartComposer.e(-1338768149);
            e1_2 converter = f1_2.a_5;
            e1_2 floatConverter = f1_2.a_5;
            restartComposer.e(-142660079);
            boolean current = (Boolean) checkTransition.b();
            restartComposer.e(1961384777);
            f0.p_2$b traceMarker = f0.p_2.a_5;
            float currentValue = current ? 1.0F : 0.0F;
            restartComposer.M();
            Float initialValue = currentValue;
            boolean target = (Boolean) checkTransition.f();
            restartComposer.e(1961384777);
            float targetValue = target ? 1.0F : 0.0F;
            restartComposer.M();
            // The fill animates from the current state's value to the target's, using the spec
            // FillSpec returns for the transition's segment.
            o2_2 progress = b1_2.a(checkTransition, initialValue, targetValue, (x_2) specFactory.invoke(checkTransition.d(), restartComposer, 0), floatConverter,
                    "Filling circle", restartComposer);
            restartComposer.M();
            restartComposer.M();
            // With iconSize 20 and borderWidth 1, the circle's border width runs from 1 at
            // progress 0 to 21 at progress 1.
            float iconSize = 20;
            q0.f_2 iconBase = u1_2.l(baseModifier, iconSize);
            long id = member.id;
            z.f_2 circle = ((z.g_2) null).a;
            // The border width grows with the fill progress.
            v.h_2.a(androidx.appcompat.widget.n_2.s(androidx.activity.q_2.Z(androidx.appcompat.widget.n_2.s(iconBase, id,
                    circle), ((Number) ((x0_2.c_2) progress).getValue()).floatValue() * iconSize + borderWidth), n1.b_2.a(2131100367, restartComposer),
                    circle), restartComposer, 0);
            long iconColor = n1.b_2.a(2131100367, restartComposer);
            boolean checked = member.isChecked();
            List<z0.e_2> pathNodes = app.animation2.VectorIcons.pathNodes;
            restartComposer.e(-2047442274);
            c1_2 iconSpec = r.i_2.c(500, null, 6);
            float viewportSize = 24;
            e2.e_2.a_2 dpUnit = e2.e_2.y;
            z0.p_2 painter = z0.r_2.b(viewportSize, viewportSize, 24.0F, 24.0F, null, 0L, 0, false,
                    (dg0.Function4) m0.c_2.a(restartComposer, -1881756932, new app.animation2.AnimatedPathIcon(checked, iconSpec, iconColor)), restartComposer, 113249718, 112);
            restartComposer.M();
            m1_2.a(painter, null, null, null, null, 0.0F, null, restartComposer, 56, 124);
            w2_2.k(restartComposer);
            q0.f_2 textBase = androidx.activity.q_2.d0(baseModifier, largeGap, 0.0F, 0.0F, 0.0F, 14);
            String description = member.description;
            v1.u_2 textStyle = BottomNavItems.items;
            Objects.requireNonNull(g0_2.y);
            g0_2 textSpec = g0_2.E;
            int colorRes;
            // Each branch opens a group with its own key, so the two colour reads keep separate
            // slots. The M() after the read closes whichever group was opened.
            if (member.isChecked()) {
                restartComposer.e(87861596);
                colorRes = 2131099814;
            } else {
                restartComposer.e(87861641);
                colorRes = 2131099744;
            }
            long contentColor = n1.b_2.a(colorRes, restartComposer);
            restartComposer.M();
            long textSize = a0.e1_2.B(18);
            Objects.requireNonNull(b2.h_2.b);
            int textAlign = b2.h_2.e;
            b5_2.b(description, textBase, contentColor, textSize, null, textSpec, textStyle, 0L, null, new b2.h_2(textAlign), 0L, 0, false, 0, 0, null, null, restartComposer,
                    1772592, 0, 130448);
            // These close the row in the reverse of its opening: the content group, the node, then
            // the two outer groups.
            restartComposer.M();
            restartComposer.N();
            restartComposer.M();
            restartComposer.M();
            // A divider follows every member but the last. A single member draws none, and an
            // empty list draws the bordered column with no rows.
            if (index < memberList.size() - 1) {
                c0.t_2.a(androidx.activity.q_2.d0(baseModifier, 8, 0.0F, iconSize, 0.0F, 10), n1.b_2.a(2131099816, restartComposer), 0.0F, 0.0F,
                        restartComposer, 6, 12);
            }
            w2_2.k(restartComposer);
            list.add(rf0.Unit.a);
            index = nextIndex;
        }
        // enabled is reassigned above, so the Restart class needs these copies. They hold the
        // resolved values.
        q0.f_2 restartModifier = actualModifier;
        boolean restartEnabled = enabled;
        w2_2.k(restartComposer);
        f0.p_2$b endMarker = f0.p_2.a_5;
        // When x() returns null, no re-run is registered.
        x1_2 endRestart = restartComposer.x();
        if (endRestart != null) {
            // Re-runs this composable with the same arguments on recomposition.
            final class Restart extends eg0.Lambda implements dg0.Function2 {
                @Override
                public final Object invoke(Object composerObj, Object changedObj) {
                    f0.Composer nextComposer = (f0.Composer) composerObj;
                    ((Number) changedObj).intValue();
                    // Bit 1 is ORed into changedFlags, and defaultFlags passes unchanged, so
                    // omitted arguments resolve to their defaults again.
                    MemberListKt.MemberList(restartModifier, memberList, restartEnabled, onMemberSelected, nextComposer, changedFlags | 1, defaultFlags);
                    return rf0.Unit.a;
                }

                public Restart() {
                    super(2);
                }
            }
            endRestart.a(new Restart());
        }
    }
}
