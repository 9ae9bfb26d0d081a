package disclaimer

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Adds no properties; used where only descendant merging is wanted.
object EmptySemanticsBlock : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Left empty on purpose, since mergeDescendants does the work.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
    }
}
