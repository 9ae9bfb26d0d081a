/*
 * Immutable check-box state for the terms of use: whether it should be checked, an icon resource
 * id and whether error text is shown, with equals, hashCode and toString over all three.
 */
package terms.model;

import app.common.StringBuilders;


public final class TermsOfUseCheckBoxInfo {
    public final boolean shouldBeChecked;
    public final int iconResId;
    public final boolean isErrorTextShouldBeShown;

    public final String toString() {
        // Output looks like TermsOfUseCheckBoxInfo(shouldBeChecked=true, iconResId=5,
        // isErrorTextShouldBeShown=false).
        StringBuilder q = StringBuilders.of("TermsOfUseCheckBoxInfo(shouldBeChecked=");
        q.append(this.shouldBeChecked);
        q.append(", iconResId=");
        q.append(this.iconResId);
        q.append(", isErrorTextShouldBeShown=");
        return q.append(this.isErrorTextShouldBeShown).append(')').toString();
    }

    public TermsOfUseCheckBoxInfo(boolean shouldBeChecked, int iconResId, boolean isErrorTextShouldBeShown) {
        this.shouldBeChecked = shouldBeChecked;
        this.iconResId = iconResId;
        this.isErrorTextShouldBeShown = isErrorTextShouldBeShown;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TermsOfUseCheckBoxInfo)) {
            return false;
        }
        TermsOfUseCheckBoxInfo termsOfUseCheckBoxInfo = (TermsOfUseCheckBoxInfo) obj;
        if (this.shouldBeChecked != termsOfUseCheckBoxInfo.shouldBeChecked) {
            return false;
        }
        if (this.iconResId != termsOfUseCheckBoxInfo.iconResId) {
            return false;
        }
        if (this.isErrorTextShouldBeShown != termsOfUseCheckBoxInfo.isErrorTextShouldBeShown) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Booleans count as 1 or 0, and each earlier value is multiplied by 31. Checked true, icon
        // 5 and no error text give ((1*31)+5)*31+0 = 1116.
        int i2 = this.shouldBeChecked ? 1 : 0;
        int i4 = (((i2 * 31) + this.iconResId) * 31);
        int i3 = this.isErrorTextShouldBeShown ? 1 : 0;
        return i4 + i3;
    }
}
