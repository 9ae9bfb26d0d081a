/*
 * Holds a screen route, a list of visit types and a content id together, and gives them value
 * semantics. The constructor rejects a null in any of the three arguments through Intrinsics
 * before storing anything. equals, hashCode and toString each read the same three fields in the
 * same order.
 */
package app.appointments.tracking;

import app.common.StringBuilders;

import app.parcel.ViewUtils;

import app.route.ScreenRoute;

import com.renletix.obnetec.api.model.appointments.additional.VisitType;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AppointmentTriajData {
    public final ScreenRoute triajModule;
    public final ArrayList<VisitType> visitTypes;
    public final String firstContentId;

    public AppointmentTriajData(ScreenRoute triajModule, ArrayList<VisitType> visitTypeArray, String firstContentId) {
        Intrinsics.checkNotNullParameter(triajModule, "triajModule");
        Intrinsics.checkNotNullParameter(visitTypeArray, "visitTypeArray");
        Intrinsics.checkNotNullParameter(firstContentId, "firstContentId");
        this.triajModule = triajModule;
        // Stores the caller's list itself, not a copy, so later changes to that list also change
        // the results of equals and hashCode.
        this.visitTypes = visitTypeArray;
        this.firstContentId = firstContentId;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilders.of("AppointmentTriajData(triajModule=");
        sb.append(this.triajModule);
        sb.append(", visitTypeArray=");
        sb.append(this.visitTypes);
        sb.append(", firstContentId=");
        return ViewUtils.appendChar(sb, this.firstContentId, ')');
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppointmentTriajData)) {
            return false;
        }
        AppointmentTriajData appointmentTriajData = (AppointmentTriajData) o;
        // The route is compared by reference identity, while the list and the id are compared
        // through Intrinsics.areEqual.
        if (this.triajModule != appointmentTriajData.triajModule) {
            return false;
        }
        if (!Intrinsics.areEqual(this.visitTypes, appointmentTriajData.visitTypes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstContentId, appointmentTriajData.firstContentId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields as ((route * 31) + list) * 31 + id, and int overflow simply wraps.
        // Example: hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        return this.firstContentId.hashCode() + ((this.visitTypes.hashCode() + (this.triajModule.hashCode() * 31)) * 31);
    }
}
