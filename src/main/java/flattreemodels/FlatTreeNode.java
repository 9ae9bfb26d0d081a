package flattreemodels;

/**
 * The tree that FlatTreeApi's GetFlatTree calls return; no caller reads its fields yet.
 */
public class FlatTreeNode {
}
