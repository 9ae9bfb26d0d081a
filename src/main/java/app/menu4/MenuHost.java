/*
 * Wraps a single MenuManager in a mutable field set at construction.
 */
package app.menu4;

public final class MenuHost {

    public MenuManager menuManager;

    public MenuHost(MenuManager menuManager) {
        this.menuManager = menuManager;
    }
}
