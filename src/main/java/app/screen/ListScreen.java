package app.screen;

import app.common.e1_2;
import app.common.w2_2;

import androidx.appcompat.widget.n_2;
import androidx.compose.ui.platform.d3_2;
import androidx.compose.ui.platform.i1_2;
import androidx.compose.ui.platform.z1_2$a;

import c0.b1_2;
import c0.b5_2;
import c0.t_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ui.units.m_2;

import f0.g0_2;
import f0.h_2$a_2$a;
import f0.p2_2;
import f0.p_2;
import f0.p_2$b;
import f0.x0_2;
import f0.x1_2;
import f0.x_2;
import f0.z1_2;

import i1.h0_2;

import i2.u_2;

import java.util.List;
import java.util.Objects;

import k1.g_2$a_2$a;
import k1.g_2$a_2$b;
import k1.g_2$a_2$c;
import k1.g_2$a_2$e;
import k1.y_2$a;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import wi0.q_2;

import o1.w_2;

import rf0.o_2;

import s.m1_2;
import s.n1_2;
import s.s_2;

import app.coroutines.f0_2;

import v.e_2$i;
import v.e_2$j;
import v.l1_2;
import v.u1_2;
import v.y0_2;

import v0.o0_2;
import v0.v_2;

import app.constants.m0_2;

import app.doctor2.Outcome;
import app.doctor2.DoctorState;
import app.model.ButtonModel;
import app.text.Fonts;
import app.widget.ButtonRow;

public final class ListScreen {
    /**
     * Picks one body by state type: Loaded shows Content, NoDoctors shows Footer, and any other
     * state, including a subclass not tested here, falls through to Loading.
     */
    public static final void Screen(final DoctorState state, final q_2<Outcome> events, f0.h_2 composer, final int changed) {
        eg0.j_2.g(state, "state");
        eg0.j_2.g(events, "events");
        f0.h_2 composer1 = composer.r(1540500614);
        p_2$b composerInfo = p_2.a_5;
        if (state instanceof DoctorState.Loaded) {
            // Each branch has its own key in e(...) and its own matching M(); give any added
            // branch a different key and keep the pair around only that branch.
            composer1.e(-1357848245);
            // The 72, 8 and 0 passed here are fixed flag ints. Loading gets 0, the only value its
            // skip check accepts.
            Content((DoctorState.Loaded) state, events, composer1, 72);
            composer1.M();
        } else if (state instanceof DoctorState.NoDoctors) {
            composer1.e(-1357848140);
            Footer(events, composer1, 8);
            composer1.M();
        } else {
            composer1.e(-1357848088);
            Loading(composer1, 0);
            composer1.M();
        }
        // x() may yield null; the rerun lambda is registered only when it does not.
        x1_2 scope = composer1.x();
        if (scope != null) {
            // Re-runs this composable when the scope is invalidated
            final class ScreenContent extends eg0.k_2 implements Function2 {
                @Override
                public final Object invoke(Object p1, Object p2) {
                    f0.h_2 innerComposer = (f0.h_2) p1;
                    ((Number) p2).intValue();
                    // Passes changed | 1, so bit 0 is always set on a rerun: 0 becomes 1, 72
                    // becomes 73.
                    ListScreen.Screen(state, events, innerComposer, changed | 1);
                    return o_2.a;
                }

                public ScreenContent() {
                    super(2);
                }
            }
            scope.a(new ScreenContent());
        }
    }

    /**
     * Spinner-style body filling the width. Only when changed is exactly 0 and u() is true does it
     * call A() instead of building the body.
     */
    public static final void Loading(f0.h_2 composer, final int changed) {
        f0.h_2 composer1 = composer.r(-710820827);
        if (changed == 0 && composer1.u()) {
            composer1.A();
        } else {
            p_2$b composerInfo = p_2.a_5;
            q0.f_2 modifier = u1_2.f(q0.f_2.a_2.x, 1.0F);
            Objects.requireNonNull(v_2.b);
            v.h_2.a(n_2.t(modifier, v_2.d), composer1, 0);
        }
        x1_2 scope = composer1.x();
        if (scope != null) {
            final class LoadingContent extends eg0.k_2 implements Function2 {
                @Override
                public final Object invoke(Object p1, Object p2) {
                    f0.h_2 innerComposer = (f0.h_2) p1;
                    ((Number) p2).intValue();
                    // A rerun passes changed | 1, never 0, so it always takes the building branch
                    // rather than A().
                    ListScreen.Loading(innerComposer, changed | 1);
                    return o_2.a;
                }

                public LoadingContent() {
                    super(2);
                }
            }
            scope.a(new LoadingContent());
        }
    }

    /**
     * NoDoctors body: a weighted area holding an image and a label placed by constraints, then a
     * t_2.a call, then two buttons whose clicks emit through events.
     */
    public static final void Footer(final q_2<Outcome> events, f0.h_2 composer, final int index) {
        f0.h_2 composer1 = composer.r(-1018377127);
        p_2$b composerInfo = p_2.a_5;
        Object remembered = androidx.activity.p_2.m(composer1, 773894976, -492369756);
        h_2$a_2$a empty = f0.h_2.a_2.b;
        // The holder is built only while the remembered value is still the empty marker; later
        // passes reuse it, so the scope read below is the one both click handlers receive.
        Object scopeHolder = remembered == empty ? androidx.fragment.app.n_2.i(g0_2.g(composer1), composer1) : remembered;
        composer1.M();
        final f0_2 scope = ((x_2) scopeHolder).x;
        composer1.M();
        q0.f_2.a_2 modifier = q0.f_2.a_2.x;
        Objects.requireNonNull(v_2.b);
        q0.f_2 modifier2 = n_2.s(modifier, v_2.d, o0_2.a);
        composer1.e(-483455358);
        v.e_2 arrangement = v.e_2.a;
        e_2$j verticalArrangement = v.e_2.d;
        Objects.requireNonNull(q0.a_2.a);
        h0_2 columnMeasurePolicy = v.p_2.a(verticalArrangement, q0.a_2.a_3.g, composer1);
        composer1.e(-1323940314);
        p2_2 compositionLocal = i1_2.e_4;
        e2.c_2 density = (e2.c_2) composer1.B(compositionLocal);
        p2_2 compositionLocal2 = i1_2.k_3;
        m_2 layoutDirection = (m_2) composer1.B(compositionLocal2);
        p2_2 compositionLocal3 = i1_2.p_3;
        d3_2 viewConfiguration = (d3_2) composer1.B(compositionLocal3);
        Objects.requireNonNull(k1.g_2.g);
        y_2$a nodeFactory = k1.g_2.a_2.b_4;
        Function3<z1_2<k1.g_2>, f0.h_2, Integer, o_2> content = i1.v_2.b(modifier2);
        // If w() is not an f0.d_2, n_2.V() is called, and should it return, throw null raises a
        // NullPointerException, so nothing below runs with another type.
        if (!(composer1.w() instanceof f0.d_2)) {
            n_2.V();
            throw null;
        }
        composer1.t();
        if (composer1.n()) {
            composer1.f(nodeFactory);
        } else {
            composer1.G();
        }
        composer1.v();
        ti0.h0_2.P(composer1, columnMeasurePolicy, k1.g_2.a_2.e_4);
        ti0.h0_2.P(composer1, density, k1.g_2.a_2.d_4);
        ti0.h0_2.P(composer1, layoutDirection, k1.g_2.a_2.f_4);
        z1_2 updater = androidx.activity.p_2.k(composer1, viewConfiguration, k1.g_2.a_2.g, composer1);
        Integer integer = 0;
        ((m0.b_2) (Object) content).invoke(updater, composer1, integer);
        composer1.e(2058660585);
        q0.f_2.a_2 modifier3 = q0.f_2.a_2.x;
        e2.e_2.a_2 horizontal = e2.e_2.y;
        q0.f_2 qualifier = androidx.activity.q_2.b0(modifier3, 22, 0.0f, 2);
        eg0.j_2.g(qualifier, "<this>");
        // Layout weight must be positive
        if ((1.0f > 0.0f ? 1 : 0) == 0) {
            String message = "invalid weight 1.0; must be greater than zero".toString();
            throw new IllegalArgumentException(message);
        }
        z1_2$a defaultInspectorInfo = androidx.compose.ui.platform.z1_2.a_5;
        z1_2$a inspectorInfo = androidx.compose.ui.platform.z1_2.a_5;
        // Weight 1.0f must stay in step with the literal the guard above tests and with the value
        // in its message.
        q0.f_2 weighted = qualifier.N(new y0_2(1.0f, true, inspectorInfo));
        composer1.e(-270267587);
        composer1.e(-3687241);
        // Each of the three slots below is created and stored with I() only when it reads as the
        // empty marker; otherwise the object already there is used, and the J call and the lambdas
        // capture these instances.
        Object measurerSlot = composer1.g();
        if (measurerSlot == empty) {
            measurerSlot = new u_2();
            composer1.I(measurerSlot);
        }
        composer1.M();
        final u_2 measurer = (u_2) measurerSlot;
        composer1.e(-3687241);
        Object constraintScopeSlot = composer1.g();
        if (constraintScopeSlot == empty) {
            constraintScopeSlot = new i2.l_2();
            composer1.I(constraintScopeSlot);
        }
        composer1.M();
        final i2.l_2 constraintScope = (i2.l_2) constraintScopeSlot;
        composer1.e(-3687241);
        Object remeasureSlot = composer1.g();
        if (remeasureSlot == empty) {
            remeasureSlot = n_2.h0(Boolean.FALSE);
            composer1.I(remeasureSlot);
        }
        composer1.M();
        // The pair's x is cast to the measure policy passed to i1.v_2.a below, its y to a
        // Function0.
        rf0.i_2 measureResult = ti0.h0_2.J(constraintScope, (x0_2) remeasureSlot, measurer, composer1);
        final h0_2 measurePolicy = (h0_2) measureResult.x;
        final Function0 reRun = (Function0) measureResult.y;
        final class SemanticsBlock extends eg0.k_2 implements Function1 {
            @Override
            public final Object invoke(Object p1) {
                w_2 semantics = (w_2) p1;
                eg0.j_2.g(semantics, "$this$semantics");
                i2.w_2.a(semantics, measurer);
                return o_2.a;
            }

            public SemanticsBlock() {
                super(1);
            }
        }
        Function1<w_2, o_2> block = new SemanticsBlock();
        final class ButtonContent extends eg0.k_2 implements Function2 {
            @Override
            public final Object invoke(Object p1, Object p2) {
                f0.h_2 innerComposer = (f0.h_2) p1;
                // Keeps bits 0, 1 and 3 (0xb is 1011 in binary). Skipping needs exactly 2: an
                // input of 2 or 6 gives 2, while 3 gives 3 and runs the body.
                int changedBits = ((Number) p2).intValue() & 0xb;
                int notChanged = 2;
                if ((changedBits ^ 2) == 0 && innerComposer.u()) {
                    innerComposer.A();
                } else {
                    Objects.requireNonNull(constraintScope);
                    constraintScope.d();
                    i2.l_2 layoutScope = constraintScope;
                    // Evaluates to 8: 0 >> 3 is 0, & 0x70 keeps 0, and | 8 gives 8. Since 8 & 0xe
                    // is nonzero, changed(layoutScope) is never called, and 8 & 0x5b is 8, not 18,
                    // so the A() skip below never fires.
                    int scopeFlags = 0 >> 3 & 0x70 | 8;
                    if ((((scopeFlags & 0xe) == 0 ? scopeFlags | (innerComposer.changed(layoutScope) ? 4 : notChanged) : scopeFlags) & 0x5b) == 18 && innerComposer.u()) {
                        innerComposer.A();
                    } else {
                        i2.l_2.b_2 refs = layoutScope.c();
                        i2.e_2 button = refs.a();
                        i2.e_2 text = refs.b();
                        q0.f_2.a_2 base = q0.f_2.a_2.x;
                        e2.e_2.a_2 qualifier2 = e2.e_2.y;
                        q0.f_2 modifier4 = u1_2.l(base, 80);
                        innerComposer.e(1157296644);
                        // StartConstraints captures text, so a new one is built only when text
                        // changes or the slot is empty; otherwise the stored one is passed on.
                        boolean textChanged = innerComposer.changed(text);
                        Object o14 = innerComposer.g();
                        if (textChanged || o14 == f0.h_2.a_2.b) {
                            o14 = new StartConstraints(text);
                            innerComposer.I(o14);
                        }
                        innerComposer.M();
                        q0.f_2 modifier11 = layoutScope.a(modifier4, button, (Function1) o14);
                        y0.b_2 painter = n1.d_2.a(2131231187, innerComposer);
                        Objects.requireNonNull(i1.f_2.a);
                        m1_2.a(painter, null, modifier11, null, i1.f_2.a_2.c, 0.0f, null, innerComposer, 24632, 104);
                        // EndConstraints captures nothing, so the shared INSTANCE is used without
                        // caching.
                        q0.f_2 modifier12 = layoutScope.a(androidx.activity.q_2.d0(base, 0.0f, 30, 0.0f, 0.0f, 13), text, EndConstraints.INSTANCE);
                        String key = androidx.compose.material3.k_2.z0(2132017823, innerComposer);
                        v1.u_2 currentTypography = Fonts.family;
                        Objects.requireNonNull(v1.g0_2.y);
                        v1.g0_2 regular = v1.g0_2.F;
                        long sp = e1_2.B(24);
                        // Same colour resource as the t_2.a call that follows this layout.
                        long color = n1.b_2.a(2131100370, innerComposer);
                        Objects.requireNonNull(b2.h_2.b);
                        b5_2.b(key, modifier12, color, sp, null, regular, currentTypography, 0L, null, new b2.h_2(b2.h_2.e), 0L, 0, false, 0, 0, null, null, innerComposer, 1772544, 0, 130448);
                    }
                    Objects.requireNonNull(constraintScope);
                }
                return o_2.a;
            }

            public ButtonContent() {
                super(2);
            }
        }
        i1.v_2.a(androidx.compose.material3.k_2.s0(weighted, false, block), (Function2) m0.c_2.a(composer1, -819894182, new ButtonContent()), measurePolicy, composer1, 48, 0);
        composer1.M();
        t_2.a(null, n1.b_2.a(2131100370, composer1), 0.0f, 0.0f, composer1, 0, 13);
        float sidePadding = 20;
        q0.f_2 modifier4 = androidx.activity.q_2.c0(modifier3, sidePadding, 30, sidePadding, 10);
        String retryLabel = androidx.compose.material3.k_2.z0(2132017460, composer1);
        // Both handlers hand the same scope and events to ti0.f_2.d with a fresh suspend object:
        // retry uses FirstNoResultEmitSuspend, the call button SecondNoResultEmitSuspend. They run
        // on click, not while composing.
        final class OnRetryClick extends eg0.k_2 implements Function0 {
            @Override
            public final Object invoke() {
                ti0.f_2.d(scope, null, 0, new FirstNoResultEmitSuspend(events, null), 3);
                return o_2.a;
            }

            public OnRetryClick() {
                super(0);
            }
        }
        OnRetryClick onRetryClick = new OnRetryClick();
        ButtonModel retryButton = new ButtonModel(retryLabel, null, onRetryClick, 2, null);
        String callLabel = androidx.compose.material3.k_2.z0(2132018078, composer1);
        final class OnCallClick extends eg0.k_2 implements Function0 {
            @Override
            public final Object invoke() {
                ti0.f_2.d(scope, null, 0, new SecondNoResultEmitSuspend(events, null), 3);
                return o_2.a;
            }

            public OnCallClick() {
                super(0);
            }
        }
        OnCallClick onCallClick = new OnCallClick();
        ButtonRow.TwoButtons(modifier4, retryButton, new ButtonModel(callLabel, null, onCallClick, 2, null), composer1, 0, 0);
        // Column close: every column and row in this class ends with this same M, N, M, M order,
        // placed after all of its children.
        composer1.M();
        composer1.N();
        composer1.M();
        composer1.M();
        x1_2 restartScope = composer1.x();
        if (restartScope != null) {
            final class FooterRetry extends eg0.k_2 implements Function2 {
                @Override
                public final Object invoke(Object p1, Object p2) {
                    f0.h_2 innerComposer = (f0.h_2) p1;
                    ((Number) p2).intValue();
                    // A rerun passes index | 1, so bit 0 is set: 0 becomes 1, 8 becomes 9.
                    ListScreen.Footer(events, innerComposer, index | 1);
                    return o_2.a;
                }

                public FooterRetry() {
                    super(2);
                }
            }
            restartScope.a(new FooterRetry());
        }
    }

    /**
     * Loaded body: a centred column with the title, then a lazy list with one entry per item; an
     * empty items list gives the title over no rows.
     */
    public static final void Content(final DoctorState.Loaded state, final q_2<Outcome> events, f0.h_2 composer, final int index) {
        f0.h_2 composer1 = composer.r(2072848872);
        p_2$b composerInfo = p_2.a_5;
        Object remembered = androidx.activity.p_2.m(composer1, 773894976, -492369756);
        h_2$a_2$a empty = f0.h_2.a_2.b;
        Object scopeHolder = remembered == empty ? androidx.fragment.app.n_2.i(g0_2.g(composer1), composer1) : remembered;
        composer1.M();
        final f0_2 scope = ((x_2) scopeHolder).x;
        composer1.M();
        q0.f_2.a_2 modifier = q0.f_2.a_2.x;
        Objects.requireNonNull(v_2.b);
        q0.f_2 modifier2 = n_2.s(modifier, v_2.d, o0_2.a);
        Objects.requireNonNull(q0.a_2.a);
        q0.b_2.a_2 center = q0.a_2.a_3.h;
        composer1.e(-483455358);
        v.e_2 arrangement = v.e_2.a;
        h0_2 columnMeasurePolicy = v.p_2.a(v.e_2.d, center, composer1);
        composer1.e(-1323940314);
        p2_2 compositionLocal = i1_2.e_4;
        e2.c_2 density = (e2.c_2) composer1.B(compositionLocal);
        p2_2 compositionLocal2 = i1_2.k_3;
        m_2 layoutDirection = (m_2) composer1.B(compositionLocal2);
        p2_2 compositionLocal3 = i1_2.p_3;
        d3_2 viewConfiguration = (d3_2) composer1.B(compositionLocal3);
        Objects.requireNonNull(k1.g_2.g);
        y_2$a nodeFactory = k1.g_2.a_2.b_4;
        Function3<z1_2<k1.g_2>, f0.h_2, Integer, o_2> content = i1.v_2.b(modifier2);
        if (!(composer1.w() instanceof f0.d_2)) {
            n_2.V();
            throw null;
        }
        composer1.t();
        if (composer1.n()) {
            composer1.f(nodeFactory);
        } else {
            composer1.G();
        }
        composer1.v();
        ti0.h0_2.P(composer1, columnMeasurePolicy, k1.g_2.a_2.e_4);
        ti0.h0_2.P(composer1, density, k1.g_2.a_2.d_4);
        ti0.h0_2.P(composer1, layoutDirection, k1.g_2.a_2.f_4);
        z1_2 updater = androidx.activity.p_2.k(composer1, viewConfiguration, k1.g_2.a_2.g, composer1);
        Integer integer = 0;
        ((m0.b_2) (Object) content).invoke(updater, composer1, integer);
        composer1.e(2058660585);
        q0.f_2.a_2 modifier3 = q0.f_2.a_2.x;
        e2.e_2.a_2 qualifier = e2.e_2.y;
        q0.f_2 padding = androidx.activity.q_2.d0(modifier3, 0.0f, 30, 0.0f, 0.0f, 13);
        // Named upperCase, but the title is passed as is; nothing here changes its case.
        String upperCaseNoResult = state.title;
        v1.u_2 currentTypography = Fonts.family;
        Objects.requireNonNull(v1.g0_2.y);
        v1.g0_2 bold = v1.g0_2.E;
        long sp = e1_2.B(18);
        b5_2.b(upperCaseNoResult, padding, n1.b_2.a(2131099814, composer1), sp, null, bold, currentTypography, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer1, 1772592, 0, 130960);
        final class ListBuilder extends eg0.k_2 implements Function1 {
            @Override
            public final Object invoke(Object p1) {
                m0_2 $this$LazyColumn = (m0_2) p1;
                eg0.j_2.g($this$LazyColumn, "$this$LazyColumn");
                // items is read from state each time this builder runs; items.size() sets the
                // entry count, and ListItemGetter and LazyItemsContent get the same list, so all
                // three agree.
                List<DoctorState.Loaded.DoctorUiEntity> items = state.items;
                f0_2 coroutineScope = scope;
                q_2<Outcome> itemEvents = events;
                $this$LazyColumn.a(items.size(), null, new ListItemGetter(items), (Function4) m0.c_2.b(-1091073711, true, new LazyItemsContent(items, coroutineScope, itemEvents)));
                return o_2.a;
            }

            public ListBuilder() {
                super(1);
            }
        }
        w.e_2.a(null, null, null, false, null, null, null, false, new ListBuilder(), composer1, 0, 255);
        composer1.M();
        composer1.N();
        composer1.M();
        composer1.M();
        x1_2 restartScope = composer1.x();
        if (restartScope != null) {
            final class ContentRetry extends eg0.k_2 implements Function2 {
                @Override
                public final Object invoke(Object p1, Object p2) {
                    f0.h_2 innerComposer = (f0.h_2) p1;
                    ((Number) p2).intValue();
                    // A rerun passes index | 1, so bit 0 is set: 72 becomes 73.
                    ListScreen.Content(state, events, innerComposer, index | 1);
                    return o_2.a;
                }

                public ContentRetry() {
                    super(2);
                }
            }
            restartScope.a(new ContentRetry());
        }
    }

    /**
     * One entry: a selectable row whose click runs CollectItemsAction with scope, events and
     * index. The row holds a weighted column with the name, the subtitle, an optional badge, note
     * and disclaimer, plus a trailing icon when selected; a t_2.a call follows the row.
     */
    public static final void Item(final DoctorState.Loaded.DoctorUiEntity item, final f0_2 scope, final q_2 events, final int index, f0.h_2 composer, final int changed) {
        f0.h_2 composer1 = composer.r(677146698);
        p_2$b composerInfo = p_2.a_5;
        composer1.e(-483455358);
        q0.f_2 modifier = q0.f_2.a_2.x;
        v.e_2 arrangement = v.e_2.a;
        e_2$j verticalArrangement = v.e_2.d;
        Objects.requireNonNull(q0.a_2.a);
        q0.b_2.a_2 start = q0.a_2.a_3.g;
        h0_2 columnMeasurePolicy = v.p_2.a(verticalArrangement, start, composer1);
        composer1.e(-1323940314);
        p2_2 compositionLocal = i1_2.e_4;
        e2.c_2 density = (e2.c_2) composer1.B(compositionLocal);
        p2_2 compositionLocal2 = i1_2.k_3;
        m_2 layoutDirection = (m_2) composer1.B(compositionLocal2);
        p2_2 compositionLocal3 = i1_2.p_3;
        d3_2 viewConfiguration = (d3_2) composer1.B(compositionLocal3);
        Objects.requireNonNull(k1.g_2.g);
        y_2$a nodeFactory = k1.g_2.a_2.b_4;
        Function3<z1_2<k1.g_2>, f0.h_2, Integer, o_2> content = i1.v_2.b(modifier);
        if (!(composer1.w() instanceof f0.d_2)) {
            n_2.V();
            throw null;
        }
        composer1.t();
        if (composer1.n()) {
            composer1.f(nodeFactory);
        } else {
            composer1.G();
        }
        composer1.v();
        g_2$a_2$c setMeasurePolicy = k1.g_2.a_2.e_4;
        ti0.h0_2.P(composer1, columnMeasurePolicy, setMeasurePolicy);
        g_2$a_2$a setDensity = k1.g_2.a_2.d_4;
        ti0.h0_2.P(composer1, density, setDensity);
        g_2$a_2$b setLayoutDirection = k1.g_2.a_2.f_4;
        ti0.h0_2.P(composer1, layoutDirection, setLayoutDirection);
        g_2$a_2$e setViewConfiguration = k1.g_2.a_2.g;
        z1_2 updater = androidx.activity.p_2.k(composer1, viewConfiguration, setViewConfiguration, composer1);
        Integer integer = 0;
        ((m0.b_2) (Object) content).invoke(updater, composer1, integer);
        composer1.e(2058660585);
        // item.selected drives both the selectable state here and the trailing icon further down.
        boolean expanded = item.selected;
        n1_2 ripple = d0.q_2.a(0.0f, composer1, 0, 7);
        composer1.e(-492369756);
        Object interactionSlot = composer1.g();
        if (interactionSlot == f0.h_2.a_2.b) {
            interactionSlot = a0.o0_2.w(composer1);
        }
        composer1.M();
        u.l_2 interactionSource = (u.l_2) interactionSlot;
        q0.f_2 selectable = s_2.c(modifier, interactionSource, ripple, expanded, null, null, new CollectItemsAction(scope, events, index), 24);
        float spacing = 16;
        // spacing 16 is used again to size the disclaimer icon.
        q0.f_2 rowModifier = androidx.activity.q_2.a0(selectable, 30, spacing);
        q0.b_2.b_3 centerVertically = q0.a_2.a_3.f;
        composer1.e(693286680);
        e_2$i rowArrangement = v.e_2.b;
        h0_2 rowPolicy = l1_2.a(rowArrangement, centerVertically, composer1);
        composer1.e(-1323940314);
        p2_2 compositionLocal5 = i1_2.e_4;
        e2.c_2 density2 = (e2.c_2) composer1.B(compositionLocal5);
        p2_2 compositionLocal6 = i1_2.k_3;
        m_2 layoutDirection2 = (m_2) composer1.B(compositionLocal6);
        p2_2 compositionLocal7 = i1_2.p_3;
        d3_2 viewConfiguration2 = (d3_2) composer1.B(compositionLocal7);
        Function3<z1_2<k1.g_2>, f0.h_2, Integer, o_2> rowContent = i1.v_2.b(rowModifier);
        if (!(composer1.w() instanceof f0.d_2)) {
            n_2.V();
            throw null;
        }
        composer1.t();
        if (composer1.n()) {
            composer1.f(nodeFactory);
        } else {
            composer1.G();
        }
        z1_2 rowUpdater = be0.t_2.g(composer1, composer1, rowPolicy, setMeasurePolicy, composer1, density2, setDensity, composer1, layoutDirection2, setLayoutDirection, composer1, viewConfiguration2, setViewConfiguration, composer1);
        Integer integer1 = 0;
        ((m0.b_2) (Object) rowContent).invoke(rowUpdater, composer1, integer1);
        composer1.e(2058660585);
        // Layout weight must be positive
        if ((1.0f > 0.0f ? 1 : 0) == 0) {
            String message = "invalid weight 1.0; must be greater than zero".toString();
            throw new IllegalArgumentException(message);
        }
        z1_2$a defaultInspectorInfo = androidx.compose.ui.platform.z1_2.a_5;
        z1_2$a inspectorInfo = androidx.compose.ui.platform.z1_2.a_5;
        y0_2 weight = new y0_2(1.0f, true, inspectorInfo);
        modifier.N(weight);
        // Reuses the outer column's verticalArrangement and start alignment.
        h0_2 columnPolicy = androidx.activity.p_2.l(composer1, -483455358, verticalArrangement, start, composer1, -1323940314);
        e2.c_2 density3 = (e2.c_2) composer1.B(compositionLocal);
        m_2 layoutDirection3 = (m_2) composer1.B(compositionLocal2);
        d3_2 viewConfiguration3 = (d3_2) composer1.B(compositionLocal3);
        Function3<z1_2<k1.g_2>, f0.h_2, Integer, o_2> columnContent = i1.v_2.b(weight);
        if (!(composer1.w() instanceof f0.d_2)) {
            n_2.V();
            throw null;
        }
        composer1.t();
        if (composer1.n()) {
            composer1.f(nodeFactory);
        } else {
            composer1.G();
        }
        z1_2 columnUpdater = be0.t_2.g(composer1, composer1, columnPolicy, setMeasurePolicy, composer1, density3, setDensity, composer1, layoutDirection3, setLayoutDirection, composer1, viewConfiguration3, setViewConfiguration, composer1);
        Integer integer2 = 0;
        ((m0.b_2) (Object) columnContent).invoke(columnUpdater, composer1, integer2);
        composer1.e(2058660585);
        String name = item.name;
        v1.u_2 currentTypography = Fonts.family;
        Objects.requireNonNull(v1.g0_2.y);
        v1.g0_2 regular;
        // regular is kept as disclaimerWeight, so the disclaimer text uses the regular weight
        // while subtitle, badge and note use bold.
        v1.g0_2 disclaimerWeight = regular = v1.g0_2.F;
        long sp = e1_2.B(18);
        b5_2.b(name, null, n1.b_2.a(2131100370, composer1), sp, null, regular, currentTypography, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer1, 1772544, 0, 130962);
        composer1.e(693286680);
        h0_2 detailsRowPolicy = l1_2.a(rowArrangement, centerVertically, composer1);
        composer1.e(-1323940314);
        p2_2 compositionLocal9 = i1_2.e_4;
        e2.c_2 density4 = (e2.c_2) composer1.B(compositionLocal9);
        p2_2 compositionLocal10 = i1_2.k_3;
        m_2 layoutDirection4 = (m_2) composer1.B(compositionLocal10);
        p2_2 compositionLocal11 = i1_2.p_3;
        d3_2 viewConfiguration4 = (d3_2) composer1.B(compositionLocal11);
        Function3<z1_2<k1.g_2>, f0.h_2, Integer, o_2> detailsContent = i1.v_2.b(modifier);
        if (!(composer1.w() instanceof f0.d_2)) {
            n_2.V();
            throw null;
        }
        composer1.t();
        if (composer1.n()) {
            composer1.f(nodeFactory);
        } else {
            composer1.G();
        }
        z1_2 detailsUpdater = be0.t_2.g(composer1, composer1, detailsRowPolicy, setMeasurePolicy, composer1, density4, setDensity, composer1, layoutDirection4, setLayoutDirection, composer1, viewConfiguration4, setViewConfiguration, composer1);
        Integer integer3 = 0;
        ((m0.b_2) (Object) detailsContent).invoke(detailsUpdater, composer1, integer3);
        composer1.e(2058660585);
        String allowedDays = item.subtitle;
        v1.g0_2 bold = v1.g0_2.E;
        long sp2 = e1_2.B(16);
        b5_2.b(allowedDays, null, n1.b_2.a(2131099814, composer1), sp2, null, bold, currentTypography, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer1, 1772544, 0, 130962);
        composer1.e(-135965317);
        // Badge only when showBadge is set; the e(-135965317)/M() pair around the if runs either
        // way.
        if (item.showBadge) {
            q0.f_2 badge = n_2.s(androidx.activity.q_2.d0(modifier, 10, 0.0f, 0.0f, 0.0f, 14), n1.b_2.a(2131100329, composer1), z.g_2.a);
            q0.f_2 padding = androidx.activity.q_2.b0(badge, 8, 0.0f, 2);
            String autoAccept = androidx.compose.material3.k_2.z0(2132018544, composer1);
            long sp3 = e1_2.B(12);
            b5_2.b(autoAccept, padding, n1.b_2.a(2131100367, composer1), sp3, null, bold, currentTypography, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer1, 1772544, 0, 130960);
        }
        composer1.M();
        composer1.M();
        composer1.N();
        composer1.M();
        composer1.M();
        composer1.e(-135964411);
        // A null note draws nothing, but its e/M pair still runs.
        if (item.note != null) {
            q0.f_2 string = androidx.activity.q_2.d0(modifier, 0.0f, 4, 0.0f, 0.0f, 13);
            String invoke = item.note;
            long sp4 = e1_2.B(16);
            b5_2.b(invoke, string, n1.b_2.a(2131099744, composer1), sp4, null, bold, currentTypography, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer1, 1772592, 0, 130960);
        }
        composer1.M();
        composer1.e(276573874);
        // A null disclaimer skips the whole row, icon and text. Inside the branch,
        // w2_2.k(composer1) stands where the other rows have their M, N, M, M run.
        if (item.disclaimer != null) {
            q0.f_2 disclaimer = androidx.activity.q_2.d0(modifier, 0.0f, 8, 0.0f, 0.0f, 13);
            composer1.e(693286680);
            h0_2 disclaimerRowPolicy = l1_2.a(rowArrangement, centerVertically, composer1);
            composer1.e(-1323940314);
            e2.c_2 density5 = (e2.c_2) composer1.B(compositionLocal9);
            m_2 layoutDirection5 = (m_2) composer1.B(compositionLocal10);
            d3_2 viewConfiguration5 = (d3_2) composer1.B(compositionLocal11);
            Function3<z1_2<k1.g_2>, f0.h_2, Integer, o_2> disclaimerContent = i1.v_2.b(disclaimer);
            if (!(composer1.w() instanceof f0.d_2)) {
                n_2.V();
                throw null;
            }
            composer1.t();
            if (composer1.n()) {
                composer1.f(nodeFactory);
            } else {
                composer1.G();
            }
            z1_2 disclaimerUpdater = be0.t_2.g(composer1, composer1, disclaimerRowPolicy, setMeasurePolicy, composer1, density5, setDensity, composer1, layoutDirection5, setLayoutDirection, composer1, viewConfiguration5, setViewConfiguration, composer1);
            Integer integer4 = 0;
            ((m0.b_2) (Object) disclaimerContent).invoke(disclaimerUpdater, composer1, integer4);
            composer1.e(2058660585);
            q0.f_2 qualifier4 = u1_2.l(modifier, spacing);
            b1_2.a(n1.d_2.a(2131231121, composer1), null, qualifier4, n1.b_2.a(2131100329, composer1), composer1, 440, 0);
            q0.f_2 disclaimer2 = androidx.activity.q_2.d0(modifier, 4, 0.0f, 0.0f, 0.0f, 14);
            String disclaimerText = item.disclaimer;
            long sp5 = e1_2.B(14);
            b5_2.b(disclaimerText, disclaimer2, n1.b_2.a(2131100329, composer1), sp5, null, disclaimerWeight, currentTypography, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer1, 1772592, 0, 130960);
            w2_2.k(composer1);
        }
        // Pairs with e(276573874); the four calls after it end the weighted column.
        composer1.M();
        composer1.M();
        composer1.N();
        composer1.M();
        composer1.M();
        // Trailing icon only for the selected entry, in the same colour resource as the name.
        composer1.e(-1631412920);
        if (item.selected) {
            b1_2.a(n1.d_2.a(2131231107, composer1), null, null, n1.b_2.a(2131100370, composer1), composer1, 56, 4);
        }
        composer1.M();
        composer1.M();
        composer1.N();
        composer1.M();
        composer1.M();
        // Runs after the row ends, inside the outer column, for every entry whether selected or
        // not.
        t_2.a(null, n1.b_2.a(2131099815, composer1), 0.0f, 0.0f, composer1, 0, 13);
        composer1.M();
        composer1.N();
        composer1.M();
        composer1.M();
        x1_2 restartScope = composer1.x();
        if (restartScope != null) {
            // Unlike the other reruns in this class, changed is passed as is here, not changed |
            // 1.
            restartScope.a(new ItemRetry(item, scope, events, index, changed));
        }
    }
}
