package app.zenteria;

import app.common.StringBuilders;

import kotlin.jvm.internal.Intrinsics;

/**
 * Content of a secondary details view.
 *
 * @param title title that will appear in this details view
 * @param ic the icon shown in this details view
 * @param body body text of the view
 * @property showView [boolean] whether to show or hide the view
 */
public final class SecondaryDetailsViewEntity {

    public final String title;

    public final int ic;

    public final String body;

    public final boolean showView;

    public SecondaryDetailsViewEntity(final String title, final int ic, final String body, final boolean showView) {
        // Only title goes through Intrinsics.checkNotNullParameter. body is stored as given and may be null.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.ic = ic;
        this.body = body;
        this.showView = showView;
    }

    public final String toString() {
        StringBuilder builder = StringBuilders.of("SecondaryDetailsViewEntity(title=");
        builder.append(this.title);
        builder.append(", ic=");
        builder.append(this.ic);
        builder.append(", body=");
        builder.append(this.body);
        builder.append(", showView=");
        return builder.append(this.showView).append(')').toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof SecondaryDetailsViewEntity))
            return false;
        SecondaryDetailsViewEntity other = (SecondaryDetailsViewEntity) obj;
        return Intrinsics.areEqual(this.title, other.title)
                && this.ic == other.ic
                && Intrinsics.areEqual(this.body, other.body)
                && this.showView == other.showView;
    }

    /**
     * Covers the same four fields as equals: title dereferenced directly, ic, body as 0 when null,
     * and showView as 1 or 0. For title hash h, ic 2, a null body and showView true, this gives
     * 29791*h + 1923.
     */
    public final int hashCode() {
        int hashCode = ((this.title.hashCode() * 31) + this.ic) * 31;
        String body = this.body;
        int i = 0;
        if (body == null) {
            i = 0;
        } else {
            i = body.hashCode();
        }
        int i2 = (hashCode + i) * 31;
        int show = this.showView ? 1 : 0;
        return i2 + show;
    }

}
