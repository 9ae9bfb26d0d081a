/*
 * Backs a text selection action mode menu. It holds optional copy, paste, cut and select all
 * callbacks, a destroy callback and the area the menu should float near. populateMenu adds one
 * item per non-null callback when the mode is created. prepareMenu then adds or removes items so
 * that the menu matches the callbacks as they are now. onMenuItemClicked runs the callback
 * matching the clicked item id and finishes the mode.
 */
package app.ui.actionmode;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.compose.ui.geometry.Rect;

import app.common.FragmentKt;


import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

// Menu entries are passed as 1-based ints; entry - 1 is the menu item id (0 copy, 1 paste, 2 cut, 3 select all).
public final class SelectionMenuHandler {
    /**
     * Final, unlike the four menu callbacks. A null value means destroying the action mode does
     * nothing extra.
     */
    public final Function0<Unit> onActionModeDestroy;
    /**
     * A null callback means no item for it. These fields can be reassigned, and the next
     * prepareMenu adds or removes the item accordingly.
     */
    public Function0<Unit> onCopy;
    public Function0<Unit> onCut;
    public Function0<Unit> onPaste;
    public Function0<Unit> onSelectAll;
    /**
     * Never null. It defaults to Rect.Zero.
     */
    public Rect contentRect;

    // Bits set in i select the default value for the matching argument.
    public SelectionMenuHandler(Function0 function0, Rect floatRect, Function0 function02, Function0 function03, Function0 function04, Function0 function05, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: i = 63 sets the bits 1 through 32, so every argument is replaced by its
        // default: null callbacks and Rect.Zero.
        this((i & 1) != 0 ? null : function0, (i & 2) != 0 ? Rect.Companion.getZero() : floatRect, (i & 4) != 0 ? null : function02, (i & 8) != 0 ? null : function03, (i & 16) != 0 ? null : function04, (i & 32) != 0 ? null : function05);
    }

    /**
     * Only the rect is checked for null. The four trailing callbacks are assigned in the order
     * copy, paste, cut and select all.
     */
    public SelectionMenuHandler(Function0<Unit> function0, Rect floatRect, Function0<Unit> function02, Function0<Unit> function03, Function0<Unit> function04, Function0<Unit> function05) {
        Intrinsics.checkNotNullParameter(floatRect, "rect");
        this.onActionModeDestroy = function0;
        this.contentRect = floatRect;
        this.onCopy = function02;
        this.onPaste = function03;
        this.onCut = function04;
        this.onSelectAll = function05;
    }

    public final void addMenuItem(Menu menu, int item) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        FragmentKt.requireItem(item, "item");
        int itemId = item - 1;
        int titleRes;
        if (itemId == 0) {
            titleRes = android.R.string.copy;
        } else if (itemId == 1) {
            titleRes = android.R.string.paste;
        } else if (itemId == 2) {
            titleRes = android.R.string.cut;
        } else if (itemId == 3) {
            titleRes = android.R.string.selectAll;
        } else {
            // Any entry outside 1 to 4 ends here. For example, entry 5 gives itemId 4, which
            // matches no branch and throws.
            throw new NoWhenBranchMatchedException();
        }
        // Uses group 0, with the id also as the order, so items sort copy, paste, cut, select all.
        menu.add(0, itemId, itemId, titleRes).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    public final void updateMenuItem(Menu menu, int item, Function0<Unit> function0) {
        // findItem keeps this idempotent. If onPaste was set after creation, findItem(1) is null
        // and the item is added. If onCut was cleared, item 2 is removed. Otherwise the menu is
        // left as it is.
        if (function0 != null && menu.findItem(item - 1) == null) {
            addMenuItem(menu, item);
        } else if (function0 == null && menu.findItem(item - 1) != null) {
            menu.removeItem(item - 1);
        }
    }

    public final boolean onMenuItemClicked(ActionMode actionMode, MenuItem menuItem) {
        // A null menuItem throws here instead of falling through to an id lookup.
        Intrinsics.checkNotNull(menuItem);
        int itemId = menuItem.getItemId();
        if (itemId == 0) {
            Function0<Unit> function02 = this.onCopy;
            if (function02 != null) {
                function02.invoke();
            }
        } else if (itemId == 1) {
            Function0<Unit> function03 = this.onPaste;
            if (function03 != null) {
                function03.invoke();
            }
        } else if (itemId == 2) {
            Function0<Unit> function04 = this.onCut;
            if (function04 != null) {
                function04.invoke();
            }
        } else {
            if (itemId != 3) {
                // Unknown ids return false without finishing the mode, which leaves the click to
                // other handlers.
                return false;
            }
            Function0<Unit> function0 = this.onSelectAll;
            if (function0 != null) {
                function0.invoke();
            }
        }
        // The mode is finished after any of the four known ids, even when the matching callback is
        // null.
        if (actionMode != null) {
            actionMode.finish();
        }
        return true;
    }

    public final boolean prepareMenu(ActionMode actionMode, Menu menu) {
        if (actionMode == null || menu == null) {
            // Returning false with a null mode or menu tells the framework that nothing was
            // updated.
            return false;
        }
        // Entries 1 to 4 become item ids 0 to 3, the same ids that onMenuItemClicked dispatches
        // on.
        updateMenuItem(menu, 1, this.onCopy);
        updateMenuItem(menu, 2, this.onPaste);
        updateMenuItem(menu, 3, this.onCut);
        updateMenuItem(menu, 4, this.onSelectAll);
        return true;
    }

    public final void populateMenu(ActionMode actionMode, Menu menu) {
        // A null menu or a null action mode throws. Items are added without checking whether they
        // already exist, so this should run once per fresh menu, and later syncing goes through
        // prepareMenu.
        if (menu == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        } else if (actionMode != null) {
            // Items are added in copy, paste, cut, select all order, matching the order values set
            // in addMenuItem.
            if (this.onCopy != null) {
                addMenuItem(menu, 1);
            }
            if (this.onPaste != null) {
                addMenuItem(menu, 2);
            }
            if (this.onCut != null) {
                addMenuItem(menu, 3);
            }
            if (this.onSelectAll != null) {
                addMenuItem(menu, 4);
            }
        } else {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
    }

    /**
     * Passes mask 63, giving no callbacks and Rect.Zero.
     */
    public SelectionMenuHandler() {
        // The null rect passed here is replaced by Rect.Zero through the mask before the null
        // check in the main constructor runs.
        this(null, null, null, null, null, null, 63, null);
    }
}
