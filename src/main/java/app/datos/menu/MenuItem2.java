/*
 * An upload-list item with a mutable title and subtitle. Asking it for its layout first makes the
 * binder bind, then returns the hours-filter layout. It is never selectable.
 */
package app.datos.menu;

import app.adapter.ItemBinder;
import app.upload.UploadItem;
import com.renletix.obnetec.R;

public final class MenuItem2 implements UploadItem {

    public String title;
    public String subtitle;

    public MenuItem2(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public int getLayoutId(ItemBinder binder) {
        binder.bindLayout();
        return R.layout.item_hours_filter;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }
}
