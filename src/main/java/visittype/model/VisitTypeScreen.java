/*
 * Immutable screen model for choosing a visit type: a top title, two titled lists of
 * VisitTypeUiEntity and a flag for showing provider details. Only firstList is required and every
 * other reference may be null; equals, hashCode and toString all handle those nulls.
 */
package visittype.model;

import app.common.StringBuilders;

import app.parcel.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;


public final class VisitTypeScreen {
    public final String topTitle;
    public final String firstTitle;
    public final List<VisitTypeUiEntity> firstList;
    public final String secondTitle;
    public final List<VisitTypeUiEntity> secondList;
    public final boolean showProviderDetails;

    /**
     * The null check on firstList throws before any field is assigned. secondList and the titles
     * are stored as given, null included.
     */
    public VisitTypeScreen(String topTitle, String firstTitle, List<VisitTypeUiEntity> list, String secondTitle, List<VisitTypeUiEntity> secondList, boolean showProviderDetails) {
        Intrinsics.checkNotNullParameter(list, "firstList");
        this.topTitle = topTitle;
        this.firstTitle = firstTitle;
        this.firstList = list;
        this.secondTitle = secondTitle;
        this.secondList = secondList;
        this.showProviderDetails = showProviderDetails;
    }

    /**
     * A null title or secondList counts as 0 and the flag as 1 or 0, and each step multiplies by
     * 31 before adding the next field. Take c as the value ViewUtils.combineHash returns for
     * firstList with seed 0: with all nullable fields null and the flag true, the result is
     * (c*31)*31+1, that is 961c+1.
     */
    public final int hashCode() {
        int i2;
        int hashCode;
        String topTitle = this.topTitle;
        int i3 = 0;
        if (topTitle == null) {
            i2 = 0;
        } else {
            i2 = topTitle.hashCode();
        }
        String title = this.firstTitle;
        int hashCode2 = title == null ? 0 : title.hashCode();
        int combineHash = ViewUtils.combineHash(this.firstList,
                ((i2 * 31) + hashCode2) * 31, 31);
        String secondTitle = this.secondTitle;
        if (secondTitle == null) {
            hashCode = 0;
        } else {
            hashCode = secondTitle.hashCode();
        }
        int hashCode3 = (hashCode + combineHash) * 31;
        List<VisitTypeUiEntity> list = this.secondList;
        if (list != null) {
            i3 = list.hashCode();
        }
        int i4 = (hashCode3 + i3) * 31;
        return i4 + (this.showProviderDetails ? 1 : 0);
    }

    public final String toString() {
        StringBuilder q = StringBuilders.of("VisitTypeScreen(TopTitle=");
        q.append(this.topTitle);
        q.append(", firstTitle=");
        q.append(this.firstTitle);
        q.append(", firstList=");
        q.append(this.firstList);
        q.append(", secondTitle=");
        q.append(this.secondTitle);
        q.append(", secondList=");
        q.append(this.secondList);
        q.append(", showProviderDetails=");
        return q.append(this.showProviderDetails).append(')').toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VisitTypeScreen)) {
            return false;
        }
        VisitTypeScreen visitTypeScreen = (VisitTypeScreen) obj;
        // Fields are compared in declaration order with null-safe Intrinsics.areEqual, so two null
        // titles count as equal. List equality is whatever the lists' own equals gives.
        if (!Intrinsics.areEqual(this.topTitle, visitTypeScreen.topTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstTitle, visitTypeScreen.firstTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstList, visitTypeScreen.firstList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secondTitle, visitTypeScreen.secondTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secondList, visitTypeScreen.secondList)) {
            return false;
        }
        if (this.showProviderDetails != visitTypeScreen.showProviderDetails) {
            return false;
        }
        return true;
    }
}
