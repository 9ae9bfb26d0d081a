/*
 * Converts a raw instructions-for-visit-types record into an InstructionsForVisitTypes object with
 * a fresh random id, and passes each nested raw instruction to VisitInstructionsMapper.
 */
package com.renletix.obnetec.api.appointments.model;

import com.renletix.obnetec.api.model.appointments.InstructionsForVisitTypesRaw;
import com.renletix.obnetec.api.model.appointments.VisitInstructionsRaw;

import java.util.UUID;

import io.reactivex.functions.Function;

/**
 * This class maps a {@link InstructionsForVisitTypesRaw} object into a {@link InstructionsForVisitTypes} object
 */
public class InstructionsForVisitTypesMapper implements
        Function<InstructionsForVisitTypesRaw, InstructionsForVisitTypes> {

    /**
     * Set once in the constructor and used for every nested instruction.
     */
    private VisitInstructionsMapper visitInstructionsMapper;

    public InstructionsForVisitTypesMapper(VisitInstructionsMapper visitInstructionsMapper) {
        this.visitInstructionsMapper = visitInstructionsMapper;
    }

    @Override
    public InstructionsForVisitTypes apply(InstructionsForVisitTypesRaw instructionsForVisitTypesRaw) throws Exception {
        assertEssentialParams(instructionsForVisitTypesRaw);

        // A missing wrapper and a missing array both become an empty array, so the result holds an
        // empty list rather than failing; a null argument still fails on the first getter.
        VisitInstructionsRaw[] coveredVisitTypes = instructionsForVisitTypesRaw.getVisitInstructionsRaw() != null
                                                   && instructionsForVisitTypesRaw.getVisitInstructionsRaw().getVisitInstructions() != null ?
                                                   instructionsForVisitTypesRaw.getVisitInstructionsRaw().getVisitInstructions() :
                                                   new VisitInstructionsRaw[0];

        // The id is a new random UUID on each call, so mapping the same raw record twice gives two
        // different ids. Any nested instruction with line number 0 makes mapVisitInstructions
        // throw EssentialParamMissingException, which propagates out of apply.
        return new InstructionsForVisitTypes(UUID.randomUUID().toString(),
                visitInstructionsMapper.mapVisitInstructions(
                        coveredVisitTypes));

    }

    /**
     * No parameter of this raw object is checked.
     * @param instructionsForVisitTypesRaw the raw object
     */
    private static void assertEssentialParams(
            InstructionsForVisitTypesRaw instructionsForVisitTypesRaw) {
    }
}
