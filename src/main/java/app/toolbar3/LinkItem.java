/*
 * A list item that cannot be selected, carrying a name, a link, a count and an expanded flag. It
 * tells the adapter's binder its type and reports the sub-menu row layout.
 */
package app.toolbar3;

import com.renletix.obnetec.R;
import kotlin.jvm.internal.Intrinsics;

import app.adapter.ItemBinder;
import app.upload.UploadItem;

public final class LinkItem implements UploadItem {

    public final String name;

    public final String url;

    public final int count;

    public final boolean expanded;

    public LinkItem(String name, String url, int count, boolean expanded) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(url, "url");
        this.name = name;
        this.url = url;
        this.count = count;
        this.expanded = expanded;
    }

    @Override
    public final boolean isSelectable() {
        // Returns false for every instance, whatever its data.
        return false;
    }

    @Override
    public final int getLayoutId(ItemBinder itemBinder) {
        Intrinsics.checkNotNullParameter(itemBinder, "typeFactory");
        // The binder is told this is a link row, but the layout returned below is fixed and does
        // not depend on the binder.
        itemBinder.linkType();
        return R.layout.item_appointment_sub_menu;
    }
}
