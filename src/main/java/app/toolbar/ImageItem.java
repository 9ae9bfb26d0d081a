package app.toolbar;

import app.adapter.ItemBinder;
import app.upload.UploadItem;

import com.renletix.obnetec.R;
import kotlin.jvm.internal.Intrinsics;

import toolbar.TextItem;

/**
 * A list row of three texts with an image loaded from imageUrl; it also exposes its fields
 * through NamedItem for the image binder.
 */
public final class ImageItem extends TextItem implements UploadItem, NamedItem {
    public final String iconUrl;
    public final String actionLabel;
    public final String imageUrl;

    public ImageItem(String name, String subtitle, String hint, String iconUrl, String actionLabel, String imageUrl) {
        super(name, subtitle, hint);
        this.iconUrl = iconUrl;
        this.actionLabel = actionLabel;
        this.imageUrl = imageUrl;
    }

    /**
     * The same fields in TitledItem's order, so one mapper builds both rows; as there, the image
     * comes from iconUrl and the text that getIconUrl gives from tooltip, and extraText, extraInfo,
     * description, selectable and extraNote are not stored.
     */
    public ImageItem(String name, String subtitle, String hint, String extraText, String extraInfo, String iconUrl,
                     String description, String selectable, String extraNote, String tooltip, String actionLabel) {
        this(name, subtitle, hint, tooltip, actionLabel, iconUrl);
    }

    @Override
    public String getSubtitle() {
        return second;
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public String getActionLabel() {
        return actionLabel;
    }

    @Override
    public String getHint() {
        return third;
    }

    @Override
    public String getName() {
        return first;
    }

    @Override
    public int getLayoutId(ItemBinder typeFactory) {
        Intrinsics.checkNotNullParameter(typeFactory, "typeFactory");
        typeFactory.prepare();
        return R.layout.item_obnetec_big_videos;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }
}
