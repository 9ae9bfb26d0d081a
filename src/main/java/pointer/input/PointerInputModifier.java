/*
 * Modifier element that exposes its PointerInputNode through getNode.
 */
package pointer.input;
import androidx.compose.ui.Modifier;

public interface PointerInputModifier extends Modifier.Element {
    PointerInputNode getNode();
}
