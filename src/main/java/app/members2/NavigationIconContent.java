/*
 * Navigation slot of the bar: composes the back icon only when showNavigation is true and a
 * navState is present, and leaves the slot empty otherwise. The icon's click is a
 * FinishActivityAction built from onNavigate, the navState and the activity found from the local
 * context.
 */
package app.members2;

import android.app.Activity;
import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.util.ContextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavController;

public final class NavigationIconContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final boolean $showNavigation;
    public final NavController $navState;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> $onNavigate;

    public NavigationIconContent(boolean showNavigation, NavController navState, kotlin.jvm.functions.Function0<kotlin.Unit> onNavigate) {
        super(2);
        this.$showNavigation = showNavigation;
        this.$navState = navState;
        this.$onNavigate = onNavigate;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The skip test checks bit 0 and slot 0's low and top bits; 2 means nothing changed.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object composeTrace = ComposerKt.isTraceInProgress();
            if (this.$showNavigation) {
                NavController navState = this.$navState;
                if (navState != null) {
                    kotlin.jvm.functions.Function0<kotlin.Unit> onNavigate = this.$onNavigate;
                    // The activity is looked up from LocalContext; FinishActivityAction accepts a
                    // null one, and then an empty back stack finishes nothing.
                    Activity activity = ContextKt.findActivity(composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                    AppBarScreens.NavigationIcon(new FinishActivityAction(onNavigate, navState, activity), composer, 0);
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
