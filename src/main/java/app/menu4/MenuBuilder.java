/*
 * Builds the drawer menu as a list of MenuParent trees. It inflates the drawer menu resource into
 * a Menu, then prunes it using the session state, whether anyone has ever logged in, and the
 * dynamic item store. Finally it converts the Menu with MenuManager's mapper inside a Single.
 * MenuManager supplies the context, the removal helper, the store and the mapper, so buildMenu
 * needs all of them set before it runs.
 */
package app.menu4;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.common2.AppUtils;

import com.renletix.obnetec.R;
import drawer.deeplink.DynamicItem;

import io.reactivex.Single;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.juniper.JuniperSession;
import app.juniper.JuniperSessionStore;

public final class MenuBuilder {

    public final MenuManager manager;
    public final JuniperSessionStore userSession;

    public MenuBuilder(MenuManager manager, JuniperSessionStore userSession) {
        this.manager = manager;
        this.userSession = userSession;
    }

    public final Single<List<MenuParent>> buildMenu() {
        MenuManager manager = this.manager;
        // The session counts as active only when its state is exactly ACTIVE; any other state
        // removes right_drawer_item_15 below.
        boolean active = userSession.getSession().state == JuniperSession.SessionState.ACTIVE;
        // The PopupMenu only supplies an empty Menu for MenuInflater to fill; it has a null anchor
        // and is never shown.
        Menu menu = new PopupMenu(manager.context, null).getMenu();
        new MenuInflater(manager.context).inflate(R.menu.menu_drawer, menu);
        if (!active) {
            menu.removeItem(R.id.right_drawer_item_15);
        }
        if (!AppUtils.hasLoggedInEver()) {
            menu.removeItem(R.id.home_exchange_users_main);
        }
        // toMutableList makes a new list, so removing ids from toRemove leaves the store's
        // drawerIds untouched.
        List<Integer> toRemove = CollectionsKt.toMutableList(manager.selection.drawerIds);
        // With no dynamic items, every drawer id is pruned from the submenus.
        if (manager.selection.items.isEmpty()) {
            for (Integer id : toRemove) {
                manager.removeFromSubMenu(id, menu);
            }
        } else {
            for (DynamicItem dynamicItem : CollectionsKt.toMutableList(manager.selection.items)) {
                // findItem also searches submenus, so a dynamic item nested in a group is still
                // found, retitled and kept.
                MenuItem item = menu.findItem(dynamicItem.drawerNavId);
                boolean renamed;
                if (item != null) {
                    item.setTitle(dynamicItem.text);
                    renamed = true;
                } else {
                    renamed = false;
                }
                if (!renamed) {
                    manager.removeFromSubMenu(dynamicItem.drawerNavId, menu);
                    continue;
                }
                // Items that were renamed stay in the menu
                int index = toRemove.indexOf(dynamicItem.drawerNavId);
                if (index != -1) {
                    toRemove.remove(index);
                }
            }
            for (Integer id : toRemove) {
                manager.removeFromSubMenu(id, menu);
            }
        }
        // All pruning above runs eagerly when buildMenu is called; only the mapping to MenuParent
        // runs when the Single is subscribed.
        return Single.just(menu).map(manager.mapper);
    }
}
