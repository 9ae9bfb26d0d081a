package app.members2;

import v.n1_2;

import app.ui.entity.AppBarEntity;

/**
 * Actions slot. $onNavigate here holds CenterAppBarContent's $onBack, which AppBarLayout fills
 * from onAction.
 */
public final class TopBarContent extends eg0.k_2 implements dg0.q_2 {
    public final AppBarEntity $entity;
    public final dg0.a_2<rf0.o_2> $onNavigate;

    public TopBarContent(AppBarEntity appBarEntity, dg0.a_2<rf0.o_2> onNavigate, int changed) {
        super(3);
        this.$entity = appBarEntity;
        this.$onNavigate = onNavigate;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        n1_2 rowScope = (n1_2) scopeArg;
        f0.h_2 composer = (f0.h_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        eg0.j_2.g(rowScope, "$this$CenterAlignedTopAppBar");
        // Skips only when slot 1 is "same" (16) and bit 0 is clear; the row scope in slot 0 is not
        // checked.
        if ((intValue & 81) == 16 && composer.u()) {
            composer.A();
        } else {
            f0.p_2.b composeTrace = f0.p_2.a_5;
            AppBarEntity.IconButtonEntity iconButtonEntity = this.$entity.action;
            // An entity without an action renders nothing in this slot.
            if (iconButtonEntity != null) {
                dg0.a_2<rf0.o_2> onNavigate = this.$onNavigate;
                y0.b_2 icon = n1.d_2.a(iconButtonEntity.iconRes, composer);
                String semanticsAction = iconButtonEntity.semanticsAction;
                String semanticsLabel = iconButtonEntity.semanticsLabel;
                composer.e(1157296644);
                boolean changed = composer.changed(onNavigate);
                Object callback = composer.g();
                // A new InvokeCallback is built only when onNavigate differs or nothing was
                // stored; otherwise the stored one is passed on, keeping the handler stable across
                // passes.
                if (changed || callback == f0.h_2.a_2.b) {
                    callback = new InvokeCallback(onNavigate);
                    composer.I(callback);
                }
                composer.M();
                AppBarScreens.AppBarTitle(icon, semanticsAction, semanticsLabel, (dg0.a_2) callback, composer, 8, 0);
            }
        }
        return rf0.o_2.a;
    }
}
