/*
 * A reusable semantics block that hides the receiving element from accessibility services such as
 * screen readers.
 */
package disclaimer

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.hideFromAccessibility

internal object HideSemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
	override fun invoke(receiver: SemanticsPropertyReceiver) {
		receiver.hideFromAccessibility()
	}

}
