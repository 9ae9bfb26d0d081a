/*
 * Lets a modifier be built by a composable factory at composition time. composed wraps the
 * factory, with no inspector data, in a ComposedModifier. materialize later walks the chain inside
 * a composition and swaps each wrapper for the modifier its factory returns.
 */
package ui.composed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.NoInspectorInfo

fun Modifier.composed(
    factory: @Composable Modifier.() -> Modifier
): Modifier = composedWithInspector(NoInspectorInfo, factory)

fun Modifier.composedWithInspector(
    inspectorInfo: InspectorInfo.() -> Unit,
    factory: @Composable Modifier.() -> Modifier
): Modifier = then(ComposedModifier(inspectorInfo, factory))

// Replaces every ComposedModifier in the chain with the modifier its factory builds.
fun Composer.materialize(modifier: Modifier): Modifier {
    // Fast path: a chain with no ComposedModifier is returned unchanged without opening a group.
    if (modifier.all(NotComposedPredicate)) {
        return modifier
    }
    // The factory calls are bracketed in a replaceable group, and it must be closed by the
    // endReplaceableGroup below.
    startReplaceableGroup(1219399079)
    // foldIn visits elements outermost first, so the rebuilt chain keeps the original order.
    val result = modifier.foldIn<Modifier>(Modifier) { acc, element ->
        acc.then(
            if (element is ComposedModifier) {
                // The composable factory is invoked directly by casting it to a function that also
                // takes the Composer and an Int, here 0. The result is materialized again because
                // a factory may itself return composed modifiers.
                @Suppress("UNCHECKED_CAST")
                materialize(
                    (element.factory as Modifier.(Composer, Int) -> Modifier).invoke(
                        Modifier, this, 0
                    )
                )
            } else {
                element
            }
        )
    }
    endReplaceableGroup()
    return result
}
