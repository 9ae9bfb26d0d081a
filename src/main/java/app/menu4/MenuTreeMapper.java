/*
 * Converts an Android Menu into a list of MenuParent, one for each top-level item in menu order.
 * Each parent receives a MenuChild for every item in that item's submenu. MenuBuilder uses it as
 * the RxJava map function on the pruned menu.
 */
package app.menu4;

import android.view.Menu;
import android.view.MenuItem;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class MenuTreeMapper implements Function<Menu, List<MenuParent>> {

    @Override
    public List<MenuParent> apply(Menu menu) throws Exception {
        List<MenuParent> parentItems = new ArrayList<>();

        MenuChild child;
        MenuParent parent;
        Menu subMenu;
        MenuItem item;

        for (int i = 0; i < menu.size(); i++) {
            item = menu.getItem(i);
            parent = new MenuParent(
                    item.getItemId(),
                    item.getTitle().toString(),
                    new ArrayList<>(),
                    item.getIcon()
            );

            // Only one level of nesting is copied, and submenus of child items are not read. An
            // item without a submenu becomes a parent with an empty child list, both branches add
            // the parent once, and order matches the menu.
            if (item.getSubMenu() != null) {
                subMenu = item.getSubMenu();
                for (int y = 0; y < subMenu.size(); y++) {
                    // The item variable is reused for children; this is harmless because the
                    // parent was already built from the top-level item.
                    item = subMenu.getItem(y);
                    child = new MenuChild(
                            item.getItemId(),
                            item.getTitle().toString(),
                            item.getIcon()
                    );

                    parent.children.add(child);
                }

                parentItems.add(parent);
            } else {
                parentItems.add(parent);
            }
        }

        return parentItems;
    }
}
