// Stand-in for the Flutter embedding's ViewUtils (no registry serves the embedding): the view-tree walk that merged lambdas of the app answer.
package io.flutter.util;

import android.view.View;
import android.view.ViewGroup;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** Asked of each view of a tree; the walk stops at the first view that answers true. */
    public interface ViewVisitor {
        boolean run(View view);
    }

    /** True when the visitor answers true for root or any view below it. */
    public static boolean traverseHierarchy(View root, ViewVisitor visitor) {
        if (root == null) {
            return false;
        }
        if (visitor.run(root)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (traverseHierarchy(group.getChildAt(i), visitor)) {
                    return true;
                }
            }
        }
        return false;
    }
}
