/*
 * Pairs a permanent and a recent list of Prescription objects, either of which may be null, and
 * compares them as values; PrescriptionRequest's list-taking constructor adopts these lists.
 */
package app.requests;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PrescriptionLists {
    public final ArrayList <Prescription> permanentPrescriptionsList;
    public final ArrayList <Prescription> recentPrescriptionsList;

    /**
     * Stores both lists by reference, so later changes to the caller's lists show here.
     */
    public PrescriptionLists(ArrayList <Prescription> permanentPrescriptionsList, ArrayList <Prescription> recentPrescriptionsList) {
        this.permanentPrescriptionsList = permanentPrescriptionsList;
        this.recentPrescriptionsList = recentPrescriptionsList;
    }

    @Override
    public final String toString() {
        return "PrescriptionLists(permanentPrescriptionsList=" 
        + this.permanentPrescriptionsList + ", recentPrescriptionsList=" 
        + this.recentPrescriptionsList +')';
    }

    /**
     * Uses ArrayList equality, which is order-sensitive and element-wise through
     * Prescription.equals; two null lists count as equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PrescriptionLists)) {
            return false;
        }
        PrescriptionLists other = (PrescriptionLists) o;
        if (!Intrinsics.areEqual(this.permanentPrescriptionsList, other.permanentPrescriptionsList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recentPrescriptionsList, other.recentPrescriptionsList)) {
            return false;
        }
        return true;
    }

    /**
     * A null list contributes 0: with an empty permanent list and a null recent list the result is
     * 1 * 31 + 0 = 31, since an empty list hashes to 1.
     */
    @Override
    public final int hashCode() {
        int i = 0;
        int hashCode = 0;
        ArrayList <Prescription> arrayList = this.permanentPrescriptionsList;
        ArrayList <Prescription> arrayList2 = this.recentPrescriptionsList;
        if (arrayList != null) {
            hashCode = arrayList.hashCode();
        } 
        int i2 = hashCode * 31;
        if (arrayList2 != null) {
            i = arrayList2.hashCode();
        }
        return i2 + i;
    }
}
