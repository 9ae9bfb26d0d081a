/*
 * Checks raw visit types and wraps each one into a VisitType, either singly through apply or as an
 * array through mapVisitTypes. Code and description must be non-empty and duration must be
 * non-zero.
 */
package com.renletix.obnetec.api.appointments.model;

import app.parcel.ViewUtils;

import com.renletix.obnetec.api.EssentialParamMissingException;
import com.renletix.obnetec.api.model.appointments.VisitTypeRaw;
import com.renletix.obnetec.api.model.appointments.additional.VisitType;

import java.util.ArrayList;

import io.reactivex.functions.Function;

/**
 * This class maps a {@link VisitTypeRaw} object into a {@link VisitType} object
 */
public class VisitTypeMapper implements Function<VisitTypeRaw, VisitType> {


    @Override
    public VisitType apply(VisitTypeRaw visitTypeRaw) throws Exception {
        assertEssentialParams(visitTypeRaw);

        // Only after it passes the checks is the whole raw object handed to VisitType.
        return new VisitType(visitTypeRaw);
    }

    public ArrayList<VisitType> mapVisitTypes(VisitTypeRaw[] visitTypes) throws Exception {
        ArrayList<VisitType> visitTypesList = new ArrayList<>();
        // Elements are mapped in order; the first invalid one throws, and the partly built list is
        // discarded.
        for (VisitTypeRaw visitType : visitTypes) {
            visitTypesList.add(apply(visitType));
        }
        return visitTypesList;
    }

    /**
     * The function asserts the essential parameters of the raw object.
     * @param visitTypeRaw the raw object
     */
    private static void assertEssentialParams(VisitTypeRaw visitTypeRaw) {
        // Collects every missing field name before throwing, so a raw type with no code and zero
        // duration reports both in one exception, joined by ViewUtils.concat.
        String exceptionMsg = "";

        if (visitTypeRaw.getCode() == null || visitTypeRaw.getCode().isEmpty()) {
            exceptionMsg = "code";
        }

        if (visitTypeRaw.getDescription() == null || visitTypeRaw.getDescription().isEmpty()) {
            exceptionMsg = ViewUtils.concat(exceptionMsg, "description");
        }

        // A duration of zero counts as missing.
        if (visitTypeRaw.getDuration() == 0) {
            exceptionMsg = ViewUtils.concat(exceptionMsg, "duration");
        }

       if (!exceptionMsg.isEmpty()) {
            throw new EssentialParamMissingException(exceptionMsg, visitTypeRaw);
        }
    }
}
