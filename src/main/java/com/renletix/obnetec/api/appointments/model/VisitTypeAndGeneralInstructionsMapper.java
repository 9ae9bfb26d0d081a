package com.renletix.obnetec.api.appointments.model;

import app.parcel.ViewUtils;

import com.renletix.obnetec.api.EssentialParamMissingException;
import com.renletix.obnetec.api.model.appointments.VisitTypeAndGeneralInstructionsRaw;
import com.renletix.obnetec.api.model.appointments.VisitTypeRaw;
import com.renletix.obnetec.api.model.appointments.additional.VisitTypeAndGeneralInstructions;

import java.util.UUID;

import io.reactivex.functions.Function;

/**
 * This class maps a {@link VisitTypeAndGeneralInstructionsRaw} object into a {@link VisitTypeAndGeneralInstructions} object
 */
public class VisitTypeAndGeneralInstructionsMapper implements
        Function<VisitTypeAndGeneralInstructionsRaw, VisitTypeAndGeneralInstructions> {

    private VisitTypeMapper visitTypeMapper;
    private VisitInstructionsMapper visitInstructionsMapper;
    private NoneEligibleVisitTypeMapper noneEligibleVisitTypeMapper;

    /**
     * The constructor takes the instructions mapper first, unlike the field order. The factory
     * passes its arguments in this order.
     */
    public VisitTypeAndGeneralInstructionsMapper(VisitInstructionsMapper visitInstructionsMapper,
                                                 VisitTypeMapper visitTypeMapper,
                                                 NoneEligibleVisitTypeMapper noneEligibleVisitTypeMapper) {
        this.visitTypeMapper = visitTypeMapper;
        this.visitInstructionsMapper = visitInstructionsMapper;
        this.noneEligibleVisitTypeMapper = noneEligibleVisitTypeMapper;
    }

    @Override
    public VisitTypeAndGeneralInstructions apply(VisitTypeAndGeneralInstructionsRaw raw) throws Exception {
        // A null or empty visit-type array skips the check, because the check reads element 0,
        // and maps to an empty list. A non-empty array has its first element checked here and
        // then every element again in mapVisitTypes.
        if(raw.getVisitTypes().getVisitTypes() != null && raw.getVisitTypes().getVisitTypes().length != 0) {
            assertEssentialParams(raw);
        }
        // getVisitTypes, getGeneralInstructions and getNoneEligibleVisitTypes must all be
        // non-null. Unlike InstructionsForVisitTypesMapper, the general-instructions array is not
        // replaced with an empty one.
        return new VisitTypeAndGeneralInstructions(UUID.randomUUID().toString(),
                visitTypeMapper.mapVisitTypes(raw.getVisitTypes().getVisitTypes() != null ? raw.getVisitTypes().getVisitTypes() : new VisitTypeRaw[0]),
                visitInstructionsMapper.mapVisitInstructions(raw
                        .getGeneralInstructions()
                        .getGeneralInstructions()),
                noneEligibleVisitTypeMapper.mapArrayToList(raw.getNoneEligibleVisitTypes()
                                                                    .getNonEligibleVisitTypes()));

    }

    /**
     * The function asserts the essential parameters of the first visit type of the raw object.
     * @param visitTypeAndGeneralInstructionsRaw the raw object
     */
    private static void assertEssentialParams(
            VisitTypeAndGeneralInstructionsRaw visitTypeAndGeneralInstructionsRaw) {

        // Each missing field is added to the message, so a single exception names every missing
        // field of the first visit type.
        String exceptionMsg = "";

        if ((visitTypeAndGeneralInstructionsRaw.getVisitTypes().getVisitTypes()[0].getCode() == null) ||
                      visitTypeAndGeneralInstructionsRaw.getVisitTypes().getVisitTypes()[0].getCode().isEmpty()) {
            exceptionMsg = "code";
        }

        if (visitTypeAndGeneralInstructionsRaw.getVisitTypes().getVisitTypes()[0].getDescription() == null || visitTypeAndGeneralInstructionsRaw.getVisitTypes().getVisitTypes()[0].getDescription().isEmpty()) {
            exceptionMsg = ViewUtils.concat(exceptionMsg, "description");
        }

        // A duration of 0 counts as missing.
        if (visitTypeAndGeneralInstructionsRaw.getVisitTypes().getVisitTypes()[0].getDuration() == 0) {
            exceptionMsg = ViewUtils.concat(exceptionMsg, "duration");
        }

       if (!exceptionMsg.isEmpty()) {
            throw new EssentialParamMissingException(exceptionMsg, visitTypeAndGeneralInstructionsRaw);
        }
    }

}
