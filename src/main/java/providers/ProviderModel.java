package providers;

import app.adapter.ItemBinder;
import app.upload.UploadItem;
import com.renletix.obnetec.R;

/**
 * A preferred provider as the picker lists it: its code and display name, whether it is the
 * checked one, and whether the list shows it as selectable.
 */
public final class ProviderModel implements UploadItem {

    public final Integer id;
    public final String name;
    public boolean checked;
    public boolean selected;

    public ProviderModel(Integer id, String name, boolean checked, boolean selected) {
        this.id = id;
        this.name = name;
        this.checked = checked;
        this.selected = selected;
    }

    // A row of the preferred-places list (item_obligation_treatment_place).
    @Override
    public int getLayoutId(ItemBinder binder) {
        return R.layout.item_obligation_treatment_place;
    }

    @Override
    public boolean isSelectable() {
        return selected;
    }
}
