/*
 * Fills the title slot of the centre-aligned bar. Unless the caller's flags allow a skip, it
 * passes the captured entity's title and subTitle to AppBarScreens.AppBarSubtitle with zero flags,
 * so that call compares both strings itself.
 */
package app.members2;

import app.ui.entity.AppBarEntity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class AppBarEntityContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final AppBarEntity $entity;

    public AppBarEntityContent(AppBarEntity appBarEntity) {
        super(2);
        this.$entity = appBarEntity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object composeTrace = ComposerKt.isTraceInProgress();
            AppBarEntity entity = this.$entity;
            AppBarScreens.AppBarSubtitle(entity.title, entity.subTitle, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
