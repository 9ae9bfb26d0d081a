/*
 * Matches any modifier element that is not a ComposedModifier, for materialize's fast path.
 */
package ui.composed

import androidx.compose.ui.Modifier

internal object NotComposedPredicate : Function1<Modifier.Element, Boolean> {
    override fun invoke(element: Modifier.Element): Boolean {
        return element !is ComposedModifier
    }
}
