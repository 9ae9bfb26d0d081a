/*
 * Bundles the application context, menu source, tree mapper and dynamic item store that
 * MenuBuilder reads when it builds the drawer. It also offers removeFromSubMenu for pruning items
 * out of grouped menus.
 */
package app.menu4;

import android.app.Application;
import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import drawer.deeplink.DynamicItemsStore;

public final class MenuManager {

    public Context context;
    public MenuSource source;
    public MenuTreeMapper mapper;

    public DynamicItemsStore selection;

    public MenuManager(
            Application application,
            MenuSource source,
            MenuTreeMapper mapper,
            DynamicItemsStore selection
    ) {
        // Keeps the application context rather than the Application itself; MenuBuilder inflates
        // the menu with it.
        this.context = application.getApplicationContext();
        this.source = source;
        this.mapper = mapper;
        this.selection = selection;
    }

    /**
     * Walks only the submenus of top-level items, one level deep, and stops at the first submenu
     * that contains the id. It returns true when the removal shrank that submenu by exactly one,
     * for example from 3 items to 2. A top-level item with the id is never removed, and an id
     * found nowhere returns false.
     */
    public final boolean removeFromSubMenu(int id, Menu menu) {
        int size;
        MenuItem subItem;

        for (int i = 0; i < menu.size(); i++) {
            subItem = menu.getItem(i);

            if (subItem.hasSubMenu()) {
                Menu subMenu = subItem.getSubMenu();

                size = subMenu.size();

                subItem = subMenu.findItem(id);

                if (subItem != null) {
                    subMenu.removeItem(id);

                    return subMenu.size() == (size - 1);
                }
            }
        }

        return false;
    }
}
