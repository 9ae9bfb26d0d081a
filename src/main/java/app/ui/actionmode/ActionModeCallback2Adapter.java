/*
 * Adapts SelectionMenuHandler to ActionMode.Callback2, the floating action mode callback. Create,
 * prepare, item click and destroy are forwarded to the handler. onGetContentRect also reports the
 * handler's content rectangle, so the floating toolbar is placed around that area.
 */
package app.ui.actionmode;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionModeCallback2Adapter extends ActionMode.Callback2 {
    public final SelectionMenuHandler callback;

    public ActionModeCallback2Adapter(SelectionMenuHandler selectionMenuHandler) {
        Intrinsics.checkNotNullParameter(selectionMenuHandler, "callback");
        this.callback = selectionMenuHandler;
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
        Function0<Unit> function0 = this.callback.onActionModeDestroy;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        this.callback.populateMenu(actionMode, menu);
        // Always returns true, so the action mode is always started. populateMenu throws instead
        // if menu or actionMode is null.
        return true;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        return this.callback.onMenuItemClicked(actionMode, menuItem);
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        return this.callback.prepareMenu(actionMode, menu);
    }

    @Override
    public final void onGetContentRect(ActionMode actionMode, View view, Rect rect) {
        androidx.compose.ui.geometry.Rect contentRect = this.callback.contentRect;
        if (rect != null) {
            // The int casts truncate the float edges toward zero. For example, left 10.7 and right
            // 120.9 become 10 and 120, so the reported area can be up to a pixel smaller on those
            // edges.
            rect.set((int) contentRect.getLeft(), (int) contentRect.getTop(), (int) contentRect.getRight(), (int) contentRect.getBottom());
        }
    }
}
