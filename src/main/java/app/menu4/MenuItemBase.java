/*
 * Abstract base of MenuParent and MenuChild; its constructor only rejects a null name and stores
 * nothing.
 */
package app.menu4;

import kotlin.jvm.internal.Intrinsics;

public abstract class MenuItemBase {

    public MenuItemBase(int id, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
    }

}
