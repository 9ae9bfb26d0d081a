/*
 * Two toolbar button kinds, BACK and SECONDARY, stored by ToolbarEntity.
 */
package toolbar;

public enum ToolbarButtonType {
    BACK,
    SECONDARY
}
