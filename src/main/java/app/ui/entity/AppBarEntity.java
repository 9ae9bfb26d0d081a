/*
 * An immutable value describing an app bar: a title, an optional bottom line color, an optional
 * subtitle and an optional IconButtonEntity action. The constructors that take an int mask imitate
 * default arguments, where a set bit replaces the matching parameter with null. equals, hashCode
 * and toString cover every field, so two instances with equal contents are interchangeable. The
 * static copy method builds a modified instance, choosing field by field between the old entity's
 * values and the new ones according to its mask.
 */
package app.ui.entity;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.Color;

/**
 * App bar contextual information
 */
public final class AppBarEntity {
    public final String title;
    /**
     * A Compose Color; null means no bottom line color was given.
     */
    public final Color bottomLineColor;
    public final String subTitle;
    public final AppBarEntity.IconButtonEntity action;

    /**
     * Mask bit 2 nulls bottomLineColor, bit 4 nulls subTitle and bit 8 nulls action; the title
     * always passes through. For example, mask 6 drops the color and subtitle but keeps the
     * action.
     */
    public AppBarEntity(String title, Color bottomLineColor, String subTitle, AppBarEntity.IconButtonEntity action, int mask, DefaultConstructorMarker marker) {
        this(title, ((mask & 2) != 0) ? null : bottomLineColor,
                ((mask & 4) != 0) ? null : subTitle,
                ((mask & 8) != 0) ? null : action, null);
    }

    /**
     * The marker parameter is never read and only separates this constructor's signature from the
     * others.
     */
    public AppBarEntity(String title, Color bottomLineColor, String subTitle, AppBarEntity.IconButtonEntity action, DefaultConstructorMarker marker) {
        this.title = title;
        this.bottomLineColor = bottomLineColor;
        this.subTitle = subTitle;
        this.action = action;
    }

    public String toString() {
        return new StringBuilder().append("AppBarEntity(title=").append(this.title).append(", bottomLineColor=").append(this.bottomLineColor).append(", subTitle=").append(this.subTitle).append(", action=").append(this.action).append(")").toString();
    }

    public int hashCode() {
        // Dereferences title without a null check, so a null title throws here; the other fields
        // hash as 0 when null.
        int result = this.title.hashCode();
        result = result * 31 + (this.bottomLineColor == null ? 0 : this.bottomLineColor.hashCode());
        result = result * 31 + (this.subTitle == null ? 0 : this.subTitle.hashCode());
        return result * 31 + (this.action == null ? 0 : this.action.hashCode());
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AppBarEntity)) {
            return false;
        } else {
            AppBarEntity that = (AppBarEntity) other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals.
            if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.bottomLineColor, that.bottomLineColor)) {
                return false;
            } else if (!Intrinsics.areEqual(this.subTitle, that.subTitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.action, that.action)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Bit 1 keeps the entity's title and bit 2 its color; otherwise the given arguments are used.
     * subTitle and action survive only if bits 4 and 8 are set, and become null otherwise. For
     * example, mask 12 gives a new title and color while keeping the subtitle and action. A null
     * resulting title throws.
     */
    public static AppBarEntity copy(AppBarEntity entity, String title, Color bottomLineColor, int mask) {
        String newTitle = (mask & 1) != 0 ? entity.title : title;
        Color newBottomLineColor = (mask & 2) != 0 ? entity.bottomLineColor : bottomLineColor;
        String newSubTitle = (mask & 4) != 0 ? entity.subTitle : null;
        AppBarEntity.IconButtonEntity newAction = (mask & 8) != 0 ? entity.action : null;
        Objects.requireNonNull(entity);
        Intrinsics.checkNotNullParameter(newTitle, "title");
        return new AppBarEntity(newTitle, newBottomLineColor, newSubTitle, newAction, null);
    }

    /**
     * The action shown in the bar: an icon resource plus optional accessibility label and action
     * strings.
     */
    public static final class IconButtonEntity {
        public final int iconRes;
        public final String semanticsLabel;
        public final String semanticsAction;

        /**
         * Mask bit 2 nulls semanticsLabel and bit 4 nulls semanticsAction; iconRes always passes
         * through.
         */
        public IconButtonEntity(int iconRes, String semanticsLabel, String semanticsAction, int mask, DefaultConstructorMarker marker) {
            this(iconRes, ((mask & 2) != 0) ? null : semanticsLabel,
                    ((mask & 4) != 0) ? null : semanticsAction);
        }

        public IconButtonEntity(int iconRes, String semanticsLabel, String semanticsAction) {
            this.iconRes = iconRes;
            this.semanticsLabel = semanticsLabel;
            this.semanticsAction = semanticsAction;
        }

        public String toString() {
            return new StringBuilder()
                    .append("IconButtonEntity(iconRes=")
                    .append(this.iconRes)
                    .append(", ")
                    .append("semanticsLabel=")
                    .append(this.semanticsLabel)
                    .append(", ")
                    .append("semanticsAction=")
                    .append(this.semanticsAction)
                    .append(")")
                    .toString();
        }

        public int hashCode() {
            // Seeded with the int iconRes; null strings hash as 0.
            int result = this.iconRes;
            result = result * 31 + (this.semanticsLabel == null ? 0 : this.semanticsLabel.hashCode());
            return result * 31 + (this.semanticsAction == null ? 0 : this.semanticsAction.hashCode());
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof IconButtonEntity)) {
                return false;
            } else {
                IconButtonEntity that = (IconButtonEntity) other;
                if (this.iconRes != that.iconRes) {
                    return false;
                } else if (!Intrinsics.areEqual(this.semanticsLabel, that.semanticsLabel)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.semanticsAction, that.semanticsAction)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }
}
