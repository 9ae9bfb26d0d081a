/*
 * Adapts SelectionMenuHandler to the plain ActionMode.Callback, forwarding menu creation,
 * preparation, item clicks and destroy to it. This variant never reports a content rectangle, so
 * the handler's contentRect is unused here.
 */
package app.ui.actionmode;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionModeCallbackAdapter implements ActionMode.Callback {
    public final SelectionMenuHandler callback;

    public ActionModeCallbackAdapter(SelectionMenuHandler selectionMenuHandler) {
        Intrinsics.checkNotNullParameter(selectionMenuHandler, "callback");
        this.callback = selectionMenuHandler;
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
        // A null destroy callback makes destruction a no-op.
        Function0<Unit> function0 = this.callback.onActionModeDestroy;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        this.callback.populateMenu(actionMode, menu);
        // Returning true always lets the action mode start, after populateMenu has added items for
        // the callbacks that are set.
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
}
