/*
 * A reusable semantics block that sets no properties, for modifiers that require a semantics
 * lambda.
 */
package disclaimer

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class NoOpSemanticsLambda : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {}

    companion object {
        val instance: Function1<SemanticsPropertyReceiver, Unit> = NoOpSemanticsLambda()
    }
}
