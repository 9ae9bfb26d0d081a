/*
 * Action slot of the bar: when the entity has an action, draws it with AppBarTitle using the
 * action's icon resource, its semantics strings and a click that invokes onNavigate. With no
 * action, the slot stays empty.
 */
package app.members2;

import androidx.compose.foundation.layout.RowScope;

import app.ui.entity.AppBarEntity;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.runtime.ComposerKt;

public final class TopBarContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final AppBarEntity $entity;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> $onNavigate;

    public TopBarContent(AppBarEntity appBarEntity, kotlin.jvm.functions.Function0<kotlin.Unit> onNavigate, int changed) {
        super(3);
        this.$entity = appBarEntity;
        this.$onNavigate = onNavigate;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope rowScope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$CenterAlignedTopAppBar");
        // 81 keeps bit 0 and the second slot's low and top bits; the RowScope receiver's slot is
        // not tested. The lambda skips only when bit 0 is clear and that slot reads 16.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object composeTrace = ComposerKt.isTraceInProgress();
            AppBarEntity.IconButtonEntity iconButtonEntity = this.$entity.action;
            if (iconButtonEntity != null) {
                kotlin.jvm.functions.Function0<kotlin.Unit> onNavigate = this.$onNavigate;
                Painter icon = PainterResources_androidKt.painterResource(iconButtonEntity.iconRes, composer, 0);
                // semanticsAction becomes AppBarTitle's click label and semanticsLabel its content
                // description, following that method's parameter order.
                String semanticsAction = iconButtonEntity.semanticsAction;
                String semanticsLabel = iconButtonEntity.semanticsLabel;
                composer.startReplaceableGroup(1157296644);
                boolean changed = composer.changed(onNavigate);
                Object callback = composer.rememberedValue();
                // A new InvokeCallback is stored only when onNavigate compares different or the
                // slot is empty. AppBarTitle therefore keeps receiving the same instance while
                // onNavigate stays equal.
                if (changed || callback == Composer.Companion.getEmpty()) {
                    callback = new InvokeCallback(onNavigate);
                    composer.updateRememberedValue(callback);
                }
                composer.endReplaceableGroup();
                // Flags 8 set the painter slot's top bit; defaults 0 keep both strings as given,
                // so null semantics strings pass through as null.
                AppBarScreens.AppBarTitle(icon, semanticsAction, semanticsLabel, (kotlin.jvm.functions.Function0) callback, composer, 8, 0);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
