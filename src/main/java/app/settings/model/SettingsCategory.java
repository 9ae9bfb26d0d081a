/*
 * An immutable value class holding a category's title, icon resource id and position. equals,
 * hashCode and toString are built from all three fields, and the title must not be null.
 */
package app.settings.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * A settings category with its title, icon resource and position.
 */
public final class SettingsCategory
{
    public final String title;
    public final int iconResId;
    public final int position;

    @Override
    public final String toString()
    {
        return "SettingsCategory(title=" + this.title + ", iconResId=" + this.iconResId + ", position=" + this.position + ')';
    }

    public SettingsCategory(String title, int iconResId, int position)
    {
        // Rejecting a null title keeps hashCode from failing on title.hashCode().
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.iconResId = iconResId;
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof SettingsCategory))
        {
            return false;
        }
        SettingsCategory settingsCategory = (SettingsCategory) obj;
        // Categories that share a title but differ in icon or position are not equal.
        return Intrinsics.areEqual(this.title, settingsCategory.title) && this.iconResId == settingsCategory.iconResId && this.position == settingsCategory.position;
    }

    @Override
    public final int hashCode()
    {
        // Each field is folded in with a factor of 31. With a title hash h, icon 5 and position 2,
        // the result is (31h + 5) × 31 + 2 = 961h + 157.
        return (((this.title.hashCode() * 31) + this.iconResId) * 31) + this.position;
    }
}
