package app.lazylist;

import app.common.e1_2;

import android.content.res.Configuration;

import androidx.compose.ui.platform.d3_2;
import androidx.compose.ui.platform.i1_2;
import androidx.compose.ui.platform.n0_2;
import androidx.fragment.app.n_2;

import app.parcel.t_2;

import c0.b5_2;
import c0.i2_2;
import c0.j2_2;
import c0.v1_2;

import f0.g0_2;
import f0.p2_2;
import f0.p_2;
import f0.x0_2;
import f0.x1_2;
import f0.x_2;
import f0.z1_2;

import i1.h0_2;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

import kotlinx.coroutines.CoroutineScope;

import s.m1_2;

import v.r_2;
import v.u1_2;

import v0.o0_2;
import v0.v_2;

import text.font.u_2;

import app.constants.p0_2;

/**
 * Compose helpers for a modal bottom sheet that shows a header image, a title and a list of string
 * items.
 */
public final class BottomSheetHelperKt {
    public static final void BottomSheet(i2_2 state, y0.b_2 painter, String title, List<String> items, int selectedIndex,
            Function1<? super Integer, Unit> onItemSelected, f0.h_2 composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onItemSelected, "onItemSelected");
        f0.h_2 composer2 = composer.r(-559678130);
        y0.b_2 headerPainter;
        int dirty;
        // Bit 2 of defaults means the painter was omitted. It is then loaded from a fixed id, and
        // its change bits (0x70) are cleared because the caller's value is ignored.
        if ((defaults & 2) != 0) {
            headerPainter = n1.d_2.a(2131231330, composer2);
            dirty = changed & ~0x70;
        } else {
            headerPainter = painter;
            dirty = changed;
        }
        // Bit 0x10 means selectedIndex was omitted, so it becomes 0.
        int index = (defaults & 0x10) != 0 ? 0 : selectedIndex;
        p_2.b marker = p_2.a_5;
        y0.b_2 painterArg = headerPainter;
        int indexArg = index;
        int dirtyArg = dirty;
        final class SheetContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                f0.h_2 innerComposer = (f0.h_2) composerArg;
                // Skips the body when nothing changed and the composer allows skipping.
                if ((((Number) changedArg).intValue() & 0xb) == 2 && innerComposer.u()) {
                    innerComposer.A();
                } else {
                    p_2.b innerMarker = p_2.a_5;
                    i2_2 sheetState = state;
                    y0.b_2 sheetPainter = painterArg;
                    String sheetTitle = title;
                    List<String> sheetItems = items;
                    int sheetIndex = indexArg;
                    Function1<? super Integer, Unit> callback = onItemSelected;
                    int flags = i2_2.e | 0x1040;
                    int outerDirty = dirtyArg;
                    // The change bits for state, title, selectedIndex and onItemSelected are
                    // copied from the outer call. The painter and items bits come from the fixed
                    // flags instead.
                    BottomSheetHelperKt.BottomSheetItems(sheetState, sheetPainter, sheetTitle, sheetItems, sheetIndex, callback, innerComposer,
                            flags | outerDirty & 0xe | outerDirty & 0x380 | 0xe000 & outerDirty | outerDirty & 0x70000, 0);
                }
                return Unit.INSTANCE;
            }

            public SheetContent() {
                super(2);
            }
        }
        BottomSheetCore(state, (Function2) m0.c_2.a(composer2, -312088843, new SheetContent()), composer2, i2_2.e | 0x30 | dirty & 0xe);
        // With a restart scope present, a later recomposition reruns this call with the same
        // arguments. changed | 1 forces it to run rather than skip.
        x1_2 scope = composer2.x();
        if (scope != null) {
            final class BottomSheetRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    f0.h_2 innerComposer = (f0.h_2) composerArg;
                    ((Number) changedArg).intValue();
                    // defaults is passed again, so an omitted painter is reloaded rather than
                    // taken from painterArg.
                    BottomSheetHelperKt.BottomSheet(state, painterArg, title, items, indexArg, onItemSelected, innerComposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                }

                public BottomSheetRestart() {
                    super(2);
                }
            }
            scope.a(new BottomSheetRestart());
        }
    }

    public static final void BottomSheetCore(i2_2 state, Function2<? super f0.h_2, ? super Integer, Unit> content, f0.h_2 composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(content, "content");
        f0.h_2 composer2 = composer.r(1294290237);
        // When the caller leaves a parameter's bits at 0 (unknown), the composer is asked. A
        // changed value gives 4 in the state slot or 32 in the content slot; an unchanged one
        // gives 2 or 16.
        if ((changed & 0xe) == 0) {
            dirty = (composer2.changed(state) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer2.changed(content) ? 32 : 16;
        }
        // 0x5b covers both parameter slots and the force bit. A result of 18 (2 + 16) means both
        // are unchanged and nothing is forced, so the body can be skipped.
        if ((dirty & 0x5b) == 18 && composer2.u()) {
            composer2.A();
        } else {
            p_2.b marker = p_2.a_5;
            Object remembered = androidx.activity.p_2.m(composer2, 773894976, -492369756);
            f0.h_2.a_2.a empty = f0.h_2.a_2.b;
            // The coroutine scope is created on first composition only and reused afterwards.
            Object scopeHolder = remembered == empty ? n_2.i(g0_2.g(composer2), composer2) : remembered;
            composer2.M();
            CoroutineScope coroutineScope = ((x_2) scopeHolder).x;
            composer2.M();
            Objects.requireNonNull(v_2.b);
            long sheetBackgroundColor = v_2.g;
            int dirtyArg = dirty;
            final class SheetLayoutContent extends Lambda implements Function3 {
                @Override
                public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                    r_2 columnScope = (r_2) scopeArg;
                    f0.h_2 innerComposer = (f0.h_2) composerArg;
                    int innerChanged = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(columnScope, "$this$ModalBottomSheetLayout");
                    if ((innerChanged & 0x51) == 16 && innerComposer.u()) {
                        innerComposer.A();
                    } else {
                        p_2.b innerMarker = p_2.a_5;
                        // The content's bits are shifted from its own slot (0x70) into the first
                        // slot (0xe). For example, 32 becomes 4.
                        content.invoke(innerComposer, dirtyArg >> 3 & 0xe);
                    }
                    return Unit.INSTANCE;
                }

                public SheetLayoutContent() {
                    super(3);
                }
            }
            m0.a_2 sheetContent = m0.c_2.a(composer2, 1534081643, new SheetLayoutContent());
            Objects.requireNonNull(ComposableSingletons.INSTANCE);
            m0.b_2 screenContent = ComposableSingletons.lambda2;
            // dirty << 6 & 0x380 moves the state bits (0xe) into the third slot, because state is
            // the third argument of v1_2.a.
            int flags = i2_2.e << 6 | 0x6030006 | dirty << 6 & 0x380;
            CoroutineScope launchScope = coroutineScope;
            v1_2.a((Function3) sheetContent, null, state, null, 0.0F, sheetBackgroundColor, 0L, 0L, (Function2) screenContent, composer2, flags, 218);
            // remembers whether the sheet is expanded, so a back press can hide it
            composer2.e(-492369756);
            Object expandedHolder = composer2.g();
            // Created only on first composition, starting as false.
            if (expandedHolder == empty) {
                expandedHolder = androidx.appcompat.widget.n_2.h0(Boolean.FALSE);
                composer2.I(expandedHolder);
            }
            composer2.M();
            x0_2 expanded = (x0_2) expandedHolder;
            final class BackPressHandler extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    // Hiding is launched in the remembered scope, not run inside the composition.
                    ti0.f_2.d(launchScope, null, 0, new SheetHideTask(state, null), 3);
                    return Unit.INSTANCE;
                }

                public BackPressHandler() {
                    super(0);
                }
            }
            c.a_2.a((Boolean) expanded.getValue(), new BackPressHandler(), composer2, 0, 0);
            @DebugMetadata(c = "com.renletix.obnetec.ui.compose.helper.BottomSheetHelperKt$BottomSheetCore$3", f = "BottomSheetHelper.kt", l = {}, m = "invokeSuspend")
            final class ExpandedStateEffect extends SuspendLambda implements Function2 {
                public ExpandedStateEffect(Continuation<? super ExpandedStateEffect> completion) {
                    super(2, (Continuation) completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) new ExpandedStateEffect((Continuation) completion);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    androidx.compose.material3.k_2.J0(result);
                    x0_2<Boolean> expandedState = expanded;
                    j2_2 currentValue = state.b();
                    boolean isExpanded = true;
                    // Only the sheet value with ordinal 1 maps to 1 and counts as expanded. Every
                    // other value, ordinal 0 included, stays at 0 and sets false.
                    switch (SheetValueMapping.sheetValues[currentValue.ordinal()]) {
                        case 1:
                            break;
                        default:
                            isExpanded = false;
                            break;
                    }
                    expandedState.setValue(isExpanded);
                    return Unit.INSTANCE;
                }

                @Override
                public final Object invoke(Object scopeArg, Object completionArg) {
                    // Runs invokeSuspend straight away and returns Unit; nothing here suspends.
                    ExpandedStateEffect effect = (ExpandedStateEffect) (Object) create((CoroutineScope) scopeArg, (Continuation) completionArg);
                    Unit unit = Unit.INSTANCE;
                    effect.invokeSuspend(unit);
                    return unit;
                }

                public final class SheetValueMapping {
                    public static final int[] sheetValues;

                    static {
                        int[] mapping = new int[j2_2.values().length];
                        mapping[1] = 1;
                        sheetValues = mapping;
                    }
                }
            }
            // The expanded flag is recomputed from state.b() by this effect.
            g0_2.c(state.b(), new ExpandedStateEffect(null), composer2);
        }
        x1_2 scope = composer2.x();
        if (scope != null) {
            final class BottomSheetCoreRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    f0.h_2 innerComposer = (f0.h_2) composerArg;
                    ((Number) changedArg).intValue();
                    // Same restart rule as BottomSheet: changed | 1 forces the rerun.
                    BottomSheetHelperKt.BottomSheetCore(state, content, innerComposer, changed | 1);
                    return Unit.INSTANCE;
                }

                public BottomSheetCoreRestart() {
                    super(2);
                }
            }
            scope.a(new BottomSheetCoreRestart());
        }
    }

    /**
     * Builds the sheet body: a column with header image, title and divider, followed by the item
     * list. The painter and selectedIndex defaults match BottomSheet.
     */
    public static final void BottomSheetItems(i2_2 state, y0.b_2 painter, String title, List items, int selectedIndex, Function1 onItemSelected, f0.h_2 composer, int changed, int defaults) {
        f0.h_2 composer2 = composer.r(136887131);
        Integer zero = 0;
        y0.b_2 headerPainter;
        int dirty;
        if ((defaults & 2) != 0) {
            headerPainter = n1.d_2.a(2131231330, composer2);
            dirty = changed & ~0x70;
        } else {
            headerPainter = painter;
            dirty = changed;
        }
        if ((defaults & 0x10) != 0) {
            selectedIndex = 0;
        }
        p_2.b marker = p_2.a_5;
        // The sheet is capped at 70% of the screen height in dp, rounded. An 800 dp screen gives
        // 560.
        float maxSheetHeight = MathKt.roundToInt(((Configuration) composer2.B(n0_2.a_5)).screenHeightDp * 0.7);
        e2.e_2.a_2 dpCompanion = e2.e_2.y;
        String itemsLabel = androidx.compose.material3.k_2.z0(2132017165, composer2);
        composer2.e(-492369756);
        Object remembered = composer2.g();
        f0.h_2.a_2.a empty = f0.h_2.a_2.b;
        if (remembered == empty) {
            remembered = new androidx.compose.ui.focus.g_2();
            composer2.I(remembered);
        }
        composer2.M();
        // Remembered once, so the launcher and the title's focus modifier share the same
        // requester.
        androidx.compose.ui.focus.g_2 focusRequester = (androidx.compose.ui.focus.g_2) remembered;
        Object scopeRemembered = androidx.activity.p_2.m(composer2, 773894976, -492369756);
        Object scopeHolder = scopeRemembered == empty ? n_2.i(g0_2.g(composer2), composer2) : scopeRemembered;
        composer2.M();
        CoroutineScope coroutineScope = ((x_2) scopeHolder).x;
        composer2.M();
        g0_2.c(state.b(), new BottomSheetContentLauncher(state, coroutineScope, focusRequester, null), composer2);
        q0.f_2.a_2 baseModifier = q0.f_2.a_2.x;
        q0.f_2 sheetModifier = u1_2.h(u1_2.k(androidx.appcompat.widget.n_2.s(baseModifier, n1.b_2.a(2131100367, composer2), o0_2.a), 0.0F, maxSheetHeight, 1));
        float padding = 30;
        q0.f_2 paddedModifier = androidx.activity.q_2.Z(sheetModifier, padding);
        composer2.e(-483455358);
        v.e_2 arrangement = v.e_2.a;
        v.e_2.j top = v.e_2.d;
        Objects.requireNonNull(q0.a_2.a);
        h0_2 columnPolicy = v.p_2.a(top, q0.a_2.a_3.g, composer2);
        composer2.e(-1323940314);
        p2_2 localDensity = i1_2.e_4;
        e2.c_2 density = (e2.c_2) composer2.B(localDensity);
        p2_2 localLayoutDirection = i1_2.k_3;
        e2.m_2 layoutDirection = (e2.m_2) composer2.B(localLayoutDirection);
        p2_2 localViewConfiguration = i1_2.p_3;
        d3_2 viewConfiguration = (d3_2) composer2.B(localViewConfiguration);
        Objects.requireNonNull(k1.g_2.g);
        k1.y_2.a nodeConstructor = k1.g_2.a_2.b_4;
        Function3<z1_2<k1.g_2>, f0.h_2, Integer, Unit> materializer = i1.v_2.b(paddedModifier);
        // The throw null runs only if n_2.V returns; the method ends here either way.
        if (!(composer2.w() instanceof f0.d_2)) {
            androidx.appcompat.widget.n_2.V();
            throw null;
        }
        composer2.t();
        // During insertion a new node is created with nodeConstructor. Otherwise the existing node
        // is reused.
        if (composer2.n()) {
            composer2.f(nodeConstructor);
        } else {
            composer2.G();
        }
        composer2.v();
        k1.g_2.a_2.c setMeasurePolicy = k1.g_2.a_2.e_4;
        ti0.h0_2.P(composer2, columnPolicy, setMeasurePolicy);
        k1.g_2.a_2.a setDensity = k1.g_2.a_2.d_4;
        ti0.h0_2.P(composer2, density, setDensity);
        k1.g_2.a_2.b setLayoutDirection = k1.g_2.a_2.f_4;
        ti0.h0_2.P(composer2, layoutDirection, setLayoutDirection);
        k1.g_2.a_2.e setViewConfiguration = k1.g_2.a_2.g;
        z1_2 updater = androidx.activity.p_2.k(composer2, viewConfiguration, setViewConfiguration, composer2);
        ((m0.b_2) (Object) materializer).invoke(updater, composer2, zero);
        composer2.e(2058660585);
        h0_2 innerColumnPolicy = androidx.activity.p_2.l(composer2, -483455358, top, q0.a_2.a_3.h, composer2, -1323940314);
        e2.c_2 innerDensity = (e2.c_2) composer2.B(localDensity);
        e2.m_2 innerLayoutDirection = (e2.m_2) composer2.B(localLayoutDirection);
        d3_2 innerViewConfiguration = (d3_2) composer2.B(localViewConfiguration);
        Function3<z1_2<k1.g_2>, f0.h_2, Integer, Unit> innerMaterializer = i1.v_2.b(baseModifier);
        if (!(composer2.w() instanceof f0.d_2)) {
            androidx.appcompat.widget.n_2.V();
            throw null;
        }
        composer2.t();
        if (composer2.n()) {
            composer2.f(nodeConstructor);
        } else {
            composer2.G();
        }
        // Same node setup as for the outer column: measure policy, density, layout direction and
        // view configuration.
        z1_2 innerUpdater = t_2.g(composer2, composer2, innerColumnPolicy, setMeasurePolicy, composer2, innerDensity, setDensity, composer2, innerLayoutDirection, setLayoutDirection, composer2, innerViewConfiguration, setViewConfiguration, composer2);
        ((m0.b_2) (Object) innerMaterializer).invoke(innerUpdater, composer2, zero);
        composer2.e(2058660585);
        m1_2.a(headerPainter, null, null, null, null, 0.0F, null, composer2, 56, 124);
        q0.f_2 focusModifier = s.x0_2.b(androidx.compose.ui.focus.h_2.a(baseModifier, focusRequester));
        float titleTopPadding;
        // The title and the divider share a top padding of 10.
        float dividerTopPadding = titleTopPadding = 10;
        q0.f_2 titleModifier = androidx.activity.q_2.d0(focusModifier, 0.0F, titleTopPadding, 0.0F, 0.0F, 13);
        u_2 fontFamily = l70.a_2.a;
        Objects.requireNonNull(v1.g0_2.y);
        v1.g0_2 fontWeight = v1.g0_2.E;
        long fontSize = e1_2.B(18);
        b5_2.b(title, titleModifier, n1.b_2.a(2131099744, composer2), fontSize, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer2, dirty >> 6 & 0xe | 0x1b0c00, 0, 130960);
        c0.t_2.a(androidx.activity.q_2.d0(baseModifier, 0.0F, dividerTopPadding, 0.0F, 0.0F, 13), n1.b_2.a(2131100319, composer2), 0.0F, 0.0F, composer2, 6,
                12);
        composer2.M();
        composer2.N();
        composer2.M();
        composer2.M();
        // The list reuses the column's horizontal padding of 30.
        v.e1_2 contentPadding = androidx.activity.q_2.h(padding, 0.0F, 13);
        // Items are spaced 14 apart.
        v.e_2.h_2 itemSpacing = new v.e_2.h_2(14, true, v.f_2.x, null);
        w.e_2.a(null, new p0_2(0, 0, 3, null), contentPadding, false, itemSpacing, null, null, false, new ItemsListContent(items, selectedIndex, onItemSelected, dirty, itemsLabel), composer2,
                24960, 233);
        composer2.M();
        composer2.N();
        composer2.M();
        composer2.M();
        x1_2 scope = composer2.x();
        if (scope != null) {
            scope.a(new BottomSheetItemsRestart(state, headerPainter, title, items, selectedIndex, onItemSelected, changed, defaults));
        }
    }
}
