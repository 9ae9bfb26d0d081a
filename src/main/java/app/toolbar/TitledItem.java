/*
 * Immutable list item holding display strings. It serves both as an UploadItem, for adapter layout
 * lookup, and as a NamedItem, for text access. The constructor keeps eight of its eleven arguments
 * without null checks, so any getter may return null.
 */
package app.toolbar;

import app.adapter.ItemBinder;
import app.upload.UploadItem;

import com.renletix.obnetec.R;
import kotlin.jvm.internal.Intrinsics;

public final class TitledItem implements UploadItem, NamedItem {
  public final String actionLabel;
  public final String description;
  public final String hint;
  public final String iconUrl;
  public final String name;
  public final String selectable;
  public final String subtitle;
  public final String tooltip;

  // extraText, extraInfo and extraNote are accepted but not stored.
  public TitledItem(
      String name,
      String subtitle,
      String hint,
      String extraText,
      String extraInfo,
      String iconUrl,
      String description,
      String selectable,
      String extraNote,
      String tooltip,
      String actionLabel) {
    this.name = name;
    this.subtitle = subtitle;
    this.hint = hint;
    this.iconUrl = iconUrl;
    this.description = description;
    this.selectable = selectable;
    this.tooltip = tooltip;
    this.actionLabel = actionLabel;
  }

  @Override
  public String getSubtitle() {
    return description;
  }

  @Override
  public String getIconUrl() {
    return tooltip;
  }

  @Override
  public String getActionLabel() {
    return actionLabel;
  }

  @Override
  public String getHint() {
    return hint;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public int getLayoutId(ItemBinder typeFactory) {
    Intrinsics.checkNotNullParameter(typeFactory, "typeFactory");
    typeFactory.prepare();
    return R.layout.item_obnetec_videos;
  }

  @Override
  public boolean isSelectable() {
    return false;
  }
}
