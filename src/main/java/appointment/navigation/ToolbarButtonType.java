/*
 * The two button kinds, CLOSE and BACK, that ToolbarEntity.buttonType can hold.
 */
package appointment.navigation;

public enum ToolbarButtonType {

    CLOSE,
    BACK

}
