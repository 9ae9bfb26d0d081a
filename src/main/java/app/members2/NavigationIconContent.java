package app.members2;

import android.app.Activity;
import android.content.Context;

import androidx.compose.ui.platform.n0_2;

import app.util.ContextKt;

/**
 * Navigation slot of the bar. The icon appears only when showNavigation is true and navState is
 * non-null. Because AppBarScreen's default navState is null, a defaulted call shows no icon even
 * though showNavigation defaults to true.
 */
public final class NavigationIconContent extends eg0.k_2 implements dg0.p_2 {
    public final boolean $showNavigation;
    public final c4.i_2 $navState;
    public final dg0.a_2<rf0.o_2> $onNavigate;

    public NavigationIconContent(boolean showNavigation, c4.i_2 navState, dg0.a_2<rf0.o_2> onNavigate) {
        super(2);
        this.$showNavigation = showNavigation;
        this.$navState = navState;
        this.$onNavigate = onNavigate;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        f0.h_2 composer = (f0.h_2) composerArg;
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.u()) {
            composer.A();
        } else {
            f0.p_2.b composeTrace = f0.p_2.a_5;
            if (this.$showNavigation) {
                c4.i_2 navState = this.$navState;
                if (navState != null) {
                    dg0.a_2<rf0.o_2> onNavigate = this.$onNavigate;
                    // The activity may come back null; FinishActivityAction tolerates that.
                    Activity activity = ContextKt.findActivity((Context) composer.B(n0_2.b_4));
                    AppBarScreens.NavigationIcon(new FinishActivityAction(onNavigate, navState, activity), composer, 0);
                }
            }
        }
        return rf0.o_2.a;
    }
}
