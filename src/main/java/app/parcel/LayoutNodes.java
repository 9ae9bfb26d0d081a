package app.parcel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A helper of the app's own code that the shrinker outlined: the node setup of Compose's inlined Layout.
 */
public final class LayoutNodes {
    // Writes measure policy, density, layout direction and view configuration into the current node; returns its updater.
    public static SkippableUpdater setProperties(Composer composer, Composer policyComposer, MeasurePolicy policy,
            Function2<ComposeUiNode, MeasurePolicy, Unit> setPolicy, Composer densityComposer, Density density,
            Function2<ComposeUiNode, Density, Unit> setDensity, Composer directionComposer, LayoutDirection direction,
            Function2<ComposeUiNode, LayoutDirection, Unit> setDirection, Composer configComposer,
            ViewConfiguration viewConfiguration, Function2<ComposeUiNode, ViewConfiguration, Unit> setConfig,
            Composer updaterComposer) {
        composer.disableReusing();
        compose.Updaters.set(policyComposer, policy, setPolicy);
        compose.Updaters.set(densityComposer, density, setDensity);
        compose.Updaters.set(directionComposer, direction, setDirection);
        return compose.ComposeNodeHelpers.setViewConfiguration(configComposer, viewConfiguration, setConfig, updaterComposer);
    }
}
