/*
 * Groups icon sizes, in density-independent pixels, as shared constants; the class has no
 * behavior.
 */
package com.vc.gui.logic;

public class GuiGuidelines {

    public final static int LAUNCHER_ICON_DP_SIZE = 48;
    public final static int COMMON_ICON_DP_SIZE = 32;
    public final static int NOTIFICATION_ICON_DP_SIZE = 24;
    public final static int SMALL_CONTEXTUAL_ICON_DP_SIZE = 16;

}
