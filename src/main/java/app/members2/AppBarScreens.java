package app.members2;

import app.common.o0_2;

import androidx.compose.material3.a0_2;
import androidx.compose.material3.w_2;
import androidx.compose.ui.platform.d3_2;
import androidx.compose.ui.platform.i1_2;

import f0.x1_2;
import f0.z1_2;

import i1.h0_2;
import i1.v_2;

import ui.semantics.y_2;

import s.n1_2;

import v.e1_2;
import v.u1_2;

import app.ui.entity.AppBarEntity;
import app.ui.loading.LoadingScreenKt;

/**
 * Entry points for the app bar screen. Every method takes a changed bitmask from its caller, and
 * most also take a defaults bitmask. Parameter i owns a 3-bit field in changed/dirty: 2·8^i means
 * "same as last pass", 4·8^i means "differs", and both bits together mark a defaulted or fixed
 * value.
 */
public final class AppBarScreens {

    /**
     * Defaults bits: 1 makes navState null, 8 makes showNavigation true, 16 makes onNavigate null
     * and 32 makes onAction null. Bits 2, 4 and 64 only mark their fields in dirty; the passed
     * values are still used.
     */
    public static final void AppBarScreen(c4.i_2 navState, AppBarEntity appBarEntity, boolean isLoading, boolean showNavigation, dg0.a_2<rf0.o_2> onNavigate, dg0.a_2<rf0.o_2> onAction, dg0.p_2<? super f0.h_2, ? super Integer, rf0.o_2> content, f0.h_2 composer, int changed, int defaults) {
        int dirty = changed;
        eg0.j_2.g(appBarEntity, "appBarEntity");
        eg0.j_2.g(content, "content");
        f0.h_2 startedComposer = composer.r(-628979446);
        // Even with navState defaulted, this stays the only field that is never compared, so
        // navState's field only gets the 2 bit.
        int navStateDefault = defaults & 1;
        if (navStateDefault != 0) {
            dirty = changed | 2;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            // Example: a changed appBarEntity sets 32 (field 1 "differs"); an equal one sets 16.
            dirty |= startedComposer.changed(appBarEntity) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= startedComposer.c(isLoading) ? 256 : 128;
        }
        int showNavigationDefault = defaults & 8;
        if (showNavigationDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= startedComposer.c(showNavigation) ? 2048 : 1024;
        }
        int onNavigateDefault = defaults & 16;
        dg0.a_2<rf0.o_2> navigateCallback;
        if (onNavigateDefault != 0) {
            dirty |= 24576;
            navigateCallback = onNavigate;
        } else if ((57344 & changed) == 0) {
            navigateCallback = onNavigate;
            dirty |= startedComposer.changed(onNavigate) ? 16384 : 8192;
        } else {
            navigateCallback = onNavigate;
        }
        int onActionDefault = defaults & 32;
        dg0.a_2<rf0.o_2> actionCallback;
        if (onActionDefault != 0) {
            dirty |= 196608;
            actionCallback = onAction;
        } else if ((458752 & changed) == 0) {
            actionCallback = onAction;
            dirty |= startedComposer.changed(onAction) ? 131072 : 65536;
        } else {
            actionCallback = onAction;
        }
        if ((defaults & 64) != 0) {
            dirty |= 1572864;
        } else if ((changed & 3670016) == 0) {
            dirty |= startedComposer.changed(content) ? 1048576 : 524288;
        }
        // Copied into a final local so the nested lambdas can read the whole bitmask.
        int finalDirty = dirty;
        c4.i_2 resolvedNavState;
        // Skipping needs navState to be defaulted, bit 0 clear, and every other field on its
        // "same" value. 599186 = 2+16+128+1024+8192+65536+524288, one "same" bit per parameter.
        if (navStateDefault == 1 && (2995931 & finalDirty) == 599186 && startedComposer.u()) {
            startedComposer.A();
            resolvedNavState = navState;
        } else {
            // Defaults are applied only on this path. A skipped pass keeps the raw arguments,
            // which the restart below passes back in.
            if (navStateDefault != 0) {
                resolvedNavState = null;
            } else {
                resolvedNavState = navState;
            }
            if (showNavigationDefault != 0) {
                showNavigation = true;
            }
            if (onNavigateDefault != 0) {
                navigateCallback = null;
            }
            if (onActionDefault != 0) {
                actionCallback = null;
            }
            f0.p_2.b composeTrace = f0.p_2.a_5;
            q0.f_2 fillModifier = u1_2.f(q0.f_2.a_2.x, 1.0F);
            q0.b_2 alignment = q0.a_2.a_3.d;
            startedComposer.e(733328855);
            h0_2 measurePolicy = v.h_2.d(alignment, false, startedComposer);
            startedComposer.e(-1323940314);
            e2.c_2 density = (e2.c_2) startedComposer.B(i1_2.e_4);
            e2.m_2 layoutDirection = (e2.m_2) startedComposer.B(i1_2.k_3);
            d3_2 viewConfiguration = (d3_2) startedComposer.B(i1_2.p_3);
            y_2.a nodeFactory = k1.g_2.a_2.b_4;
            dg0.q_2<z1_2<k1.g_2>, f0.h_2, Integer, rf0.o_2> skippableContent = v_2.b(fillModifier);
            if (!(startedComposer.w() instanceof f0.d_2)) {
                androidx.appcompat.widget.n_2.V();
                throw null;
            }
            startedComposer.t();
            if (startedComposer.n()) {
                startedComposer.f(nodeFactory);
            } else {
                startedComposer.G();
            }
            startedComposer.v();
            ti0.h0_2.P(startedComposer, measurePolicy, k1.g_2.a_2.e_4);
            ti0.h0_2.P(startedComposer, density, k1.g_2.a_2.d_4);
            ti0.h0_2.P(startedComposer, layoutDirection, k1.g_2.a_2.f_4);
            z1_2 skippableUpdate = androidx.activity.p_2.k(startedComposer, viewConfiguration, k1.g_2.a_2.g, startedComposer);
            Integer zero = 0;
            ((m0.b_2) (Object) skippableContent).invoke(skippableUpdate, startedComposer, zero);
            startedComposer.e(2058660585);
            c4.i_2 capturedNavState = resolvedNavState;
            boolean capturedShowNavigation = showNavigation;
            dg0.a_2 capturedOnNavigate = navigateCallback;
            dg0.a_2 capturedOnAction = actionCallback;
            final class AppBarScreenTopBar extends eg0.k_2 implements dg0.p_2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    f0.h_2 innerComposer = (f0.h_2) composerArg;
                    if ((((Number) changedArg).intValue() & 11) == 2 && innerComposer.u()) {
                        innerComposer.A();
                    } else {
                        f0.p_2.b innerTrace = f0.p_2.a_5;
                        androidx.compose.ui.platform.z1_2.a inspector = androidx.compose.ui.platform.z1_2.a_5;
                        androidx.compose.ui.platform.z1_2.a inspectorInfo = androidx.compose.ui.platform.z1_2.a_5;
                        q0.h_2 zIndexModifier = new q0.h_2(-1.0F, inspectorInfo);
                        c4.i_2 layoutNavState = capturedNavState;
                        AppBarEntity layoutEntity = appBarEntity;
                        boolean layoutShowNavigation = capturedShowNavigation;
                        dg0.a_2<rf0.o_2> layoutOnNavigate = capturedOnNavigate;
                        dg0.a_2<rf0.o_2> layoutOnAction = capturedOnAction;
                        int outerDirty = finalDirty;
                        // The shifts map outer fields onto AppBarLayout's slots. appBarEntity
                        // moves from slot 1 to slot 2 (<<3 & 896). showNavigation, onNavigate and
                        // onAction keep slots 3 to 5 (7168, 57344, 458752). The 70 fills slots 0
                        // and 1 with fixed flags.
                        AppBarScreens.AppBarLayout(zIndexModifier, layoutNavState, layoutEntity, layoutShowNavigation, layoutOnNavigate, layoutOnAction, innerComposer,
                                outerDirty << 3 & 896 | 70 | outerDirty & 7168 | 57344 & outerDirty | outerDirty & 458752, 0);
                    }
                    return rf0.o_2.a;
                }

                public AppBarScreenTopBar() {
                    super(2);
                }
            }
            final class AppBarScreenBody extends eg0.k_2 implements dg0.q_2 {
                @Override
                public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
                    e1_2 padding = (e1_2) paddingArg;
                    f0.h_2 innerComposer = (f0.h_2) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    // If the caller did not classify padding (bits 14 clear), it is compared here.
                    // The skip then needs padding "same" (2) and slot 1 "same" (16), which gives
                    // 18 under mask 91.
                    eg0.j_2.g(padding, "it");
                    if ((((intValue & 14) == 0 ? intValue | (innerComposer.changed(padding) ? 4 : 2) : intValue) & 91) == 18
                            && innerComposer.u()) {
                        innerComposer.A();
                    } else {
                        f0.p_2.b innerTrace = f0.p_2.a_5;
                        q0.f_2 paddedModifier = androidx.activity.q_2.Y(q0.f_2.a_2.x, padding);
                        dg0.p_2<? super f0.h_2, ? super Integer, rf0.o_2> bodyContent = content;
                        int outerDirty = finalDirty;
                        innerComposer.e(733328855);
                        h0_2 boxMeasurePolicy = v.h_2.d(q0.a_2.a_3.b, false, innerComposer);
                        innerComposer.e(-1323940314);
                        e2.c_2 boxDensity = (e2.c_2) innerComposer.B(i1_2.e_4);
                        e2.m_2 boxLayoutDirection = (e2.m_2) innerComposer.B(i1_2.k_3);
                        d3_2 boxViewConfiguration = (d3_2) innerComposer.B(i1_2.p_3);
                        y_2.a boxNodeFactory = k1.g_2.a_2.b_4;
                        dg0.q_2<z1_2<k1.g_2>, f0.h_2, Integer, rf0.o_2> boxContent = v_2.b(paddedModifier);
                        if (!(innerComposer.w() instanceof f0.d_2)) {
                            androidx.appcompat.widget.n_2.V();
                            throw null;
                        }
                        innerComposer.t();
                        if (innerComposer.n()) {
                            innerComposer.f(boxNodeFactory);
                        } else {
                            innerComposer.G();
                        }
                        innerComposer.v();
                        ti0.h0_2.P(innerComposer, boxMeasurePolicy, k1.g_2.a_2.e_4);
                        ti0.h0_2.P(innerComposer, boxDensity, k1.g_2.a_2.d_4);
                        ti0.h0_2.P(innerComposer, boxLayoutDirection, k1.g_2.a_2.f_4);
                        z1_2 boxUpdate = androidx.activity.p_2.k(innerComposer, boxViewConfiguration, k1.g_2.a_2.g, innerComposer);
                        Integer boxZero = 0;
                        ((m0.b_2) (Object) boxContent).invoke(boxUpdate, innerComposer, boxZero);
                        innerComposer.e(2058660585);
                        // content sits in outer slot 6 (values 524288 to 2097152). Shifting right
                        // by 18 and masking 14 moves its field to slot 0 for the call.
                        bodyContent.invoke(innerComposer, outerDirty >> 18 & 14);
                        innerComposer.M();
                        innerComposer.N();
                        innerComposer.M();
                        innerComposer.M();
                    }
                    return rf0.o_2.a;
                }

                public AppBarScreenBody() {
                    super(3);
                }
            }
            // The top bar and the body are passed as separate lambdas. Only the body receives the
            // padding argument and wraps content in a container padded by it.
            a0_2.a(null, (dg0.p_2) m0.c_2.a(startedComposer, -1284940588, new AppBarScreenTopBar()), null, null, null, 0, 0L, 0L, null,
                    (dg0.q_2) m0.c_2.a(startedComposer, 2033310943, new AppBarScreenBody()), startedComposer, 805306416, 509);
            // isLoading's field (slot 2, values 128 to 512) is shifted into slot 0 for
            // LoadingScreen. LoadingScreen is emitted after the a0_2.a call inside the same
            // full-size container.
            LoadingScreenKt.LoadingScreen(isLoading, startedComposer, finalDirty >> 6 & 14);
            startedComposer.M();
            startedComposer.N();
            startedComposer.M();
            startedComposer.M();
        }
        // The restart closure captures the resolved values, not the raw arguments. It reuses the
        // caller's defaults, so defaulted parameters are re-derived the same way.
        x1_2 scope = startedComposer.x();
        if (scope != null) {
            c4.i_2 restartNavState = resolvedNavState;
            boolean restartShowNavigation = showNavigation;
            dg0.a_2 restartOnNavigate = navigateCallback;
            dg0.a_2 restartOnAction = actionCallback;
            final class AppBarScreenRestart extends eg0.k_2 implements dg0.p_2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    f0.h_2 restartComposer = (f0.h_2) composerArg;
                    ((Number) changedArg).intValue();
                    // Setting bit 0 makes every skip test fail, so a restarted pass always runs
                    // the body.
                    AppBarScreens.AppBarScreen(restartNavState, appBarEntity, isLoading, restartShowNavigation, restartOnNavigate, restartOnAction, content, restartComposer, changed | 1, defaults);
                    return rf0.o_2.a;
                }

                public AppBarScreenRestart() {
                    super(2);
                }
            }
            scope.a(new AppBarScreenRestart());
        }
    }

    /**
     * Clickable icon. Only clickLabel (bit 2) and contentDescription (bit 4) have defaults, both
     * null. There is no skip path: the body runs on every call whatever changed holds.
     */
    public static final void AppBarTitle(y0.b_2 icon, String onClickLabel, String contentDescription, dg0.a_2<rf0.o_2> onClick, f0.h_2 composer, int changed, int defaults) {
        f0.h_2 startedComposer = composer.r(-194347827);
        String clickLabel = (defaults & 2) != 0 ? null : onClickLabel;
        String description = (defaults & 4) != 0 ? null : contentDescription;
        f0.p_2.b composeTrace = f0.p_2.a_5;
        q0.f_2.a_2 modifierCompanion = q0.f_2.a_2.x;
        n1_2 indication = d0.q_2.a(0.0F, startedComposer, 0, 7);
        startedComposer.e(-492369756);
        // A new interaction object is created only when nothing was cached yet, so later passes
        // reuse the same one.
        Object cached = startedComposer.g();
        Object remembered = cached == f0.h_2.a_2.b ? o0_2.w(startedComposer) : cached;
        startedComposer.M();
        u.l_2 interactionSource = (u.l_2) remembered;
        o1.g_2.a_2 roleCompanion = o1.g_2.b;
        // contentDescription's field (slot 2, 128 to 512) is shifted right by 3 into slot 1, the
        // description's position in w_2.a.
        w_2.a(icon, description, u1_2.l(androidx.activity.q_2.Z(s.s_2.c(modifierCompanion, interactionSource, indication, false, clickLabel, new o1.g_2(0), onClick, 4), 16), 20),
                n1.b_2.a(2131100370, startedComposer), startedComposer, changed >> 3 & 112 | 8, 0);
        x1_2 scope = startedComposer.x();
        if (scope != null) {
            String restartClickLabel = clickLabel;
            String restartDescription = description;
            final class AppBarTitleRestart extends eg0.k_2 implements dg0.p_2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    f0.h_2 restartComposer = (f0.h_2) composerArg;
                    ((Number) changedArg).intValue();
                    AppBarScreens.AppBarTitle(icon, restartClickLabel, restartDescription, onClick, restartComposer, changed | 1, defaults);
                    return rf0.o_2.a;
                }

                public AppBarTitleRestart() {
                    super(2);
                }
            }
            scope.a(new AppBarTitleRestart());
        }
    }

    /**
     * Draws the bar itself. Defaults: bit 1 uses q0.f_2.a_2.x as the modifier, bit 2 makes
     * navState null, bit 16 makes onNavigate null and bit 32 makes onAction null.
     */
    public static final void AppBarLayout(q0.f_2 modifier, c4.i_2 navState, AppBarEntity appBarEntity, boolean showNavigation, dg0.a_2 onNavigate, dg0.a_2 onAction, f0.h_2 composer, int changed, int defaults) {
        f0.h_2 startedComposer = composer.r(-1906081942);
        int modifierDefault = defaults & 1;
        int dirty;
        q0.f_2 resolvedModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            resolvedModifier = modifier;
        } else if ((changed & 14) == 0) {
            resolvedModifier = modifier;
            dirty = (startedComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            resolvedModifier = modifier;
            dirty = changed;
        }
        int navStateDefault = defaults & 2;
        if (navStateDefault != 0) {
            dirty |= 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= startedComposer.changed(appBarEntity) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= startedComposer.c(showNavigation) ? 2048 : 1024;
        }
        int onNavigateDefault = defaults & 16;
        dg0.a_2 navigateCallback;
        if (onNavigateDefault != 0) {
            dirty |= 24576;
            navigateCallback = onNavigate;
        } else if ((57344 & changed) == 0) {
            navigateCallback = onNavigate;
            dirty |= startedComposer.changed(onNavigate) ? 16384 : 8192;
        } else {
            navigateCallback = onNavigate;
        }
        int onActionDefault = defaults & 32;
        dg0.a_2 actionCallback;
        if (onActionDefault != 0) {
            dirty |= 196608;
            actionCallback = onAction;
        } else if ((458752 & changed) == 0) {
            actionCallback = onAction;
            dirty |= startedComposer.changed(onAction) ? 131072 : 65536;
        } else {
            actionCallback = onAction;
        }
        c4.i_2 resolvedNavState;
        // Same rule as AppBarScreen for six slots. 74898 = 2+16+128+1024+8192+65536, and navState
        // must be defaulted.
        if (navStateDefault == 2 && (374491 & dirty) == 74898 && startedComposer.u()) {
            startedComposer.A();
            resolvedNavState = navState;
        } else {
            if (modifierDefault != 0) {
                resolvedModifier = q0.f_2.a_2.x;
            }
            // onAction reaches the content only when the caller supplied it; otherwise it stays
            // null and no action icon is shown.
            dg0.a_2 layoutOnAction = null;
            if (navStateDefault != 0) {
                resolvedNavState = null;
            } else {
                resolvedNavState = navState;
            }
            if (onNavigateDefault != 0) {
                navigateCallback = null;
            }
            if (onActionDefault == 0) {
                layoutOnAction = actionCallback;
            }
            f0.p_2.b composeTrace = f0.p_2.a_5;
            // Provides e2.m_2.Ltr for everything inside the bar, regardless of the surrounding
            // direction.
            f0.i1_2[] providedValues = {i1_2.k_3.b(e2.m_2.Ltr)};
            CenterAppBarContent appBarContent;
            appBarContent = new CenterAppBarContent(resolvedModifier, appBarEntity, showNavigation, resolvedNavState, navigateCallback, layoutOnAction, dirty);
            f0.w_2.a(providedValues, (dg0.p_2) m0.c_2.a(startedComposer, -1438844511, appBarContent), startedComposer, 56);
            actionCallback = layoutOnAction;
        }
        x1_2 scope = startedComposer.x();
        if (scope != null) {
            scope.a(new AppBarLayoutRestart(resolvedModifier, resolvedNavState, appBarEntity, showNavigation, navigateCallback, actionCallback, changed, defaults));
        }
    }

    /**
     * Renders title and subTitle. Skipping needs both strings unchanged (2+16 = 18 under mask 91)
     * and bit 0 clear.
     */
    public static final void AppBarSubtitle(String title, String subTitle, f0.h_2 composer, int changed) {
        f0.h_2 startedComposer = composer.r(-226089965);
        int dirty;
        if ((changed & 14) == 0) {
            dirty = (startedComposer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= startedComposer.changed(subTitle) ? 32 : 16;
        }
        if ((dirty & 91) == 18 && startedComposer.u()) {
            startedComposer.A();
        } else {
            f0.p_2.b composeTrace = f0.p_2.a_5;
            // Provides e2.m_2.Rtl for the title content, the opposite of the Ltr that AppBarLayout
            // sets around it.
            f0.w_2.a(new f0.i1_2[]{i1_2.k_3.b(e2.m_2.Rtl)}, (dg0.p_2) m0.c_2.a(startedComposer, 177833811, new TitleSubtitleLambda(title, dirty, subTitle)),
                    startedComposer, 56);
        }
        x1_2 scope = startedComposer.x();
        if (scope != null) {
            scope.a(new AppBarSubtitleRestart(title, subTitle, changed));
        }
    }

    /**
     * Back-style icon built from fixed resources. It skips only when onClick is unchanged and bit
     * 0 is clear.
     */
    public static final void NavigationIcon(dg0.a_2 onClick, f0.h_2 composer, int changed) {
        f0.h_2 startedComposer = composer.r(-1964499662);
        int dirty;
        if ((changed & 14) == 0) {
            dirty = (startedComposer.changed(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 11) == 2 && startedComposer.u()) {
            startedComposer.A();
        } else {
            f0.p_2.b composeTrace = f0.p_2.a_5;
            // onClick's field moves from slot 0 to AppBarTitle's slot 3 (<<9 & 7168). For example,
            // 4 becomes 2048.
            AppBarTitle(n1.d_2.a(2131231106, startedComposer), androidx.compose.material3.k_2.z0(2132017455, startedComposer),
                    androidx.compose.material3.k_2.z0(2132017244, startedComposer), onClick, startedComposer, dirty << 9 & 7168 | 8, 0);
        }
        x1_2 scope = startedComposer.x();
        if (scope != null) {
            scope.a(new NavigationIconRestart(onClick, changed));
        }
    }
}
