package app.members2;

import v.u1_2;

import v0.v_2;

import app.ui.entity.AppBarEntity;

/**
 * Bar content built by AppBarLayout. It gets a fixed height of 56, the entity's background colour
 * (or a resource colour when that is null), a second background layer, and the title, navigation
 * and action slots.
 */
public final class CenterAppBarContent extends eg0.k_2 implements dg0.p_2 {
    public final q0.f_2 $modifier;
    public final AppBarEntity $entity;
    public final boolean $showNavigation;
    public final c4.i_2 $navState;
    public final dg0.a_2<rf0.o_2> $onNavigate;
    public final dg0.a_2<rf0.o_2> $onBack;
    public final int $changed;

    public CenterAppBarContent(q0.f_2 modifier, AppBarEntity appBarEntity, boolean showNavigation, c4.i_2 navState, dg0.a_2<rf0.o_2> onNavigate, dg0.a_2<rf0.o_2> onBack, int changed) {
        super(2);
        this.$modifier = modifier;
        this.$entity = appBarEntity;
        this.$showNavigation = showNavigation;
        this.$navState = navState;
        this.$onNavigate = onNavigate;
        this.$onBack = onBack;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        f0.h_2 composer = (f0.h_2) composerArg;
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.u()) {
            composer.A();
        } else {
            f0.p_2.b composeTrace = f0.p_2.a_5;
            q0.f_2 modifier = this.$modifier;
            e2.e_2.a_2 dpCompanion = e2.e_2.y;
            q0.f_2 heightModifier = u1_2.i(modifier, 56);
            v_2 backgroundColor = this.$entity.backgroundColor;
            composer.e(-601771591);
            // A null backgroundColor means the entity sets none, so the resource colour is used.
            long color = backgroundColor == null ? n1.b_2.a(2131099815, composer) : backgroundColor.a;
            composer.M();
            q0.f_2 styledModifier = androidx.appcompat.widget.n_2.t(androidx.activity.q_2.d0(androidx.appcompat.widget.n_2.t(heightModifier, color),
                    0.0F, 0.0F, 0.0F, 2, 7), n1.b_2.a(2131100367, composer));
            // onNavigate goes to the navigation icon and $onBack to the action slot; they are not
            // interchangeable.
            androidx.compose.material3.a_2.a((dg0.p_2) m0.c_2.a(composer, 2023541980, new AppBarEntityContent(this.$entity)), styledModifier,
                    (dg0.p_2) m0.c_2.a(composer, 705409818, new NavigationIconContent(this.$showNavigation, this.$navState, this.$onNavigate)),
                    (dg0.q_2) m0.c_2.a(composer, -628172911, new TopBarContent(this.$entity, this.$onBack, this.$changed)), null, null, null, composer, 3462, 112);
        }
        return rf0.o_2.a;
    }
}
