/*
 * Immutable row model for one visit type: a required code and title, an optional subtitle and
 * comment, and an enabled flag, with equals, hashCode and toString over all five fields.
 */
package visittype.model;

import app.common.StringBuilders;

import kotlin.jvm.internal.Intrinsics;


public final class VisitTypeUiEntity {

    public final String code;
    public final String title;
    public final String subTitle;
    public final String comment;
    public final boolean isEnabled;

    /**
     * code and title are checked for null, each reported under its field name; subTitle and
     * comment may be null.
     */
    public VisitTypeUiEntity(String str, String str2, String subTitle, String comment, boolean isEnabled) {
        Intrinsics.checkNotNullParameter(str, "code");
        Intrinsics.checkNotNullParameter(str2, "title");
        this.code = str;
        this.title = str2;
        this.subTitle = subTitle;
        this.comment = comment;
        this.isEnabled = isEnabled;
    }

    /**
     * Starts from code's hash times 31, folded with title through StringBuilders.addHash. It then
     * adds subTitle and comment, null as 0, and the flag as 1 or 0, multiplying by 31 between
     * fields. With l as that first value, both optionals null and the flag true, the result is
     * ((l+0)*31+0)*31+1 = 961l+1.
     */
    public final int hashCode() {
        int i2;
        int i3;
        int l = StringBuilders.addHash(this.title,
                this.code.hashCode() * 31, 31);
        String subTitle = this.subTitle;
        int i4 = 0;
        if (subTitle == null) {
            i2 = 0;
        } else {
            i2 = subTitle.hashCode();
        }
        int i5 = (i2 + l) * 31;
        String comment = this.comment;
        if (comment != null) {
            i4 = comment.hashCode();
        }
        int i6 = (i5 + i4) * 31;
        boolean isEnabled = this.isEnabled;
        if (isEnabled) {
            i3 = 1;
        } else {
            i3 = isEnabled ? 1 : 0;
        }
        return i6 + i3;
    }

    public final String toString() {
        StringBuilder q = StringBuilders.of("VisitTypeUiEntity(code=");
        q.append(this.code);
        q.append(", title=");
        q.append(this.title);
        q.append(", subTitle=");
        q.append(this.subTitle);
        q.append(", comment=");
        q.append(this.comment);
        q.append(", isEnabled=");
        return q.append(this.isEnabled).append(')').toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VisitTypeUiEntity)) {
            return false;
        }
        VisitTypeUiEntity visitTypeUiEntity = (VisitTypeUiEntity) obj;
        if (!Intrinsics.areEqual(this.code, visitTypeUiEntity.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, visitTypeUiEntity.title)) {
            return false;
        }
        // Null-safe comparison lets two entities with null subTitle or comment be equal.
        if (!Intrinsics.areEqual(this.subTitle, visitTypeUiEntity.subTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.comment, visitTypeUiEntity.comment)) {
            return false;
        }
        if (this.isEnabled != visitTypeUiEntity.isEnabled) {
            return false;
        }
        return true;
    }

}
