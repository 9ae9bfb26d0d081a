package app.members2;

import app.ui.entity.AppBarEntity;

/**
 * Title lambda for the centered bar. changed 0 makes AppBarSubtitle compare title and subTitle
 * itself.
 */
public final class AppBarEntityContent extends eg0.k_2 implements dg0.p_2 {
    public final AppBarEntity $entity;

    public AppBarEntityContent(AppBarEntity appBarEntity) {
        super(2);
        this.$entity = appBarEntity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        f0.h_2 composer = (f0.h_2) composerArg;
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.u()) {
            composer.A();
        } else {
            f0.p_2.b composeTrace = f0.p_2.a_5;
            AppBarEntity entity = this.$entity;
            AppBarScreens.AppBarSubtitle(entity.title, entity.subTitle, composer, 0);
        }
        return rf0.o_2.a;
    }
}
