package app.common;

import androidx.compose.runtime.Composer;

/**
 * The app's own helper that the shrinker outlined from Compose's inlined Column/Row/Box body: the groups that close a layout node.
 */
public final class LayoutGroups {
    // Closes the content group, the node, and the layout and column groups that the layout opened.
    public static void endLayout(Composer composer) {
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
    }
}
