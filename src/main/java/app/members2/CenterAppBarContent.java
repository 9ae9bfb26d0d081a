/*
 * Builds the bar inside AppBarLayout's left-to-right provider. It makes a 56-high modifier with a
 * line-coloured background under a white inset background, then passes it to a centre-aligned top
 * app bar. The bar's title, navigation-icon and action slots are AppBarEntityContent,
 * NavigationIconContent and TopBarContent. Each slot lambda is built from the captured fields, so
 * one instance carries the values of the AppBarLayout call that created it.
 */
package app.members2;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.graphics.Color;

import app.ui.entity.AppBarEntity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.Dp;
import androidx.navigation.NavController;
import com.renletix.obnetec.R;

public final class CenterAppBarContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final Modifier $modifier;
    public final AppBarEntity $entity;
    public final boolean $showNavigation;
    public final NavController $navState;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> $onNavigate;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> $onBack;
    public final int $changed;

    public CenterAppBarContent(Modifier modifier, AppBarEntity appBarEntity, boolean showNavigation, NavController navState, kotlin.jvm.functions.Function0<kotlin.Unit> onNavigate, kotlin.jvm.functions.Function0<kotlin.Unit> onBack, int changed) {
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
        Composer composer = (Composer) composerArg;
        // Skips only when the composer allows it and the caller's flags report no change: bit 0
        // clear, and slot 0 reading 2 with its top bit clear.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object composeTrace = ComposerKt.isTraceInProgress();
            Modifier modifier = this.$modifier;
            Dp.Companion dpCompanion = Dp.Companion;
            Modifier heightModifier = compose.ValueClassCalls.height(modifier, 56);
            // entity.bottomLineColor picks the line colour; when it is null, the prite_rix_color
            // resource is used. The replaceable group keeps slot positions stable whichever branch
            // runs, since only one branch reads a resource.
            Color backgroundColor = this.$entity.bottomLineColor;
            composer.startReplaceableGroup(-601771591);
            long color = backgroundColor == null ? ColorResources_androidKt.colorResource(R.color.prite_rix_color, composer, 0) : compose.ValueClassCalls.colorValue(backgroundColor);
            composer.endReplaceableGroup();
            // The coloured background covers the full height first; padding then insets the white
            // background, so the line colour shows only in the padded margin.
            Modifier styledModifier = compose.ValueClassCalls.background(compose.ValueClassCalls.padding(compose.ValueClassCalls.background(heightModifier, color),
                    0.0F, 0.0F, 0.0F, 2, 7), ColorResources_androidKt.colorResource(R.color.white, composer, 0));
            // onBack goes to TopBarContent, where it becomes the action icon's click; onNavigate
            // goes to NavigationIconContent.
            compose.ValueClassCalls.centerAlignedTopAppBar3((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambda(composer, 2023541980, true, new AppBarEntityContent(this.$entity)), styledModifier,
                    (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambda(composer, 705409818, true, new NavigationIconContent(this.$showNavigation, this.$navState, this.$onNavigate)),
                    (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda(composer, -628172911, true, new TopBarContent(this.$entity, this.$onBack, this.$changed)), null, null, null, composer, 3462, 112);
        }
        return kotlin.Unit.INSTANCE;
    }
}
