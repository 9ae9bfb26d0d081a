package ui.semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode

/**
 * Computes the collapsed [SemanticsConfiguration] for this [SemanticsNode].
 *
 * Unless this node's configuration clears semantics, the collapsed configuration of the first
 * semantics node found after [head] in the node chain is merged into a copy of this node's own
 * configuration. The child's configuration is resolved the same way, recursively.
 *
 * Merging rules applied per property key:
 * - If a key is absent in this config but present in the child's, the child's value is inherited.
 * - If a key is present in both configs and the child's value is an [AccessibilityAction],
 *   their labels and action handlers are combined (this node's values win when non-null).
 * - All other clashes leave this node's value intact.
 *
 * @return the configuration to use for this node, either merged or the raw [configuration].
 */
internal fun SemanticsNode.mergedSemanticsConfig(): SemanticsConfiguration {
    // The walk begins at the child of head(), so head() itself is never picked as the child to
    // merge.
    var mainChild: Modifier.Node? = null
    // 8 is the semantics bit of a node's kind set
    if (head().child?.aggregateChildKindSet?.and(8) != 0) {
        // aggregateChildKindSet only shows that some node further down has the semantics bit. The
        // loop finds the first such node.
        var delegate: Modifier.Node? = head().child
        while (delegate != null) {
            if ((delegate.kindSet and 8) != 0) {
                mainChild = delegate
                break
            }
            delegate = delegate.child
        }
    }
    // If that node is not a SemanticsNode, there is nothing to merge and the raw configuration is
    // returned.
    val mainSemanticsNode = mainChild as? SemanticsNode

    return if (mainSemanticsNode == null || configuration.isClearingSemantics) {
        configuration
    } else {
        // Merging into a copy leaves this node's own configuration unchanged.
        val primary = configuration.copy()
        val child = mainSemanticsNode.mergedSemanticsConfig()
        // The child can only switch these flags on. It never clears flags that are already set
        // here.
        if (child.isMergingSemanticsOfDescendants) primary.isMergingSemanticsOfDescendants = true
        if (child.isClearingSemantics) primary.isClearingSemantics = true
        child.props.forEach { (key, value) ->
            if (!primary.props.containsKey(key)) {
                primary.props[key] = value
            } else if (value is AccessibilityAction<*>) {
                val existing = primary.props[key]
                (existing as AccessibilityAction<*>)
                // For each of label and action, this node's value wins when non-null. Otherwise
                // the child's value is used.
                primary.props[key] = AccessibilityAction(label = existing.label ?: value.label, action = existing.action ?: value.action)
            }
        }
        primary
    }
}
