package pointer.input;

/**
 * getNode returns the PointerInputNode that backs this modifier.
 */
public interface PointerInputModifier extends q0.f_2.b_2 {
    PointerInputNode getNode();
}
