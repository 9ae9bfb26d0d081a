/*
 * Checks raw visit instructions and converts them into VisitInstructions, either one at a time
 * through apply or as a whole array through mapVisitInstructions. Only the line number is treated
 * as required, while description and link are copied as they are.
 */
package com.renletix.obnetec.api.appointments.model;

import com.renletix.obnetec.api.EssentialParamMissingException;
import com.renletix.obnetec.api.model.appointments.VisitInstructionsRaw;
import com.renletix.obnetec.api.model.appointments.additional.VisitInstructions;

import java.util.ArrayList;
import java.util.UUID;

import io.reactivex.functions.Function;

/**
 * This class maps a {@link VisitInstructionsRaw} object into a {@link VisitInstructions} object
 */
public class VisitInstructionsMapper implements Function<VisitInstructionsRaw, VisitInstructions> {


    public VisitInstructionsMapper() {
    }

    @Override
    public VisitInstructions apply(VisitInstructionsRaw visitInstructionsRaw) throws Exception {
        assertEssentialParams(visitInstructionsRaw);



        // Each result gets a fresh random UUID, so ids differ between runs over the same data.
        return new VisitInstructions(UUID.randomUUID().toString(),
                                     visitInstructionsRaw.getLineNumber(),
                                     visitInstructionsRaw.getDescription(),
                visitInstructionsRaw.getLink());
    }

    /**
     * Maps the array in order and stops at the first invalid element: if element 2 of 3 has line
     * number 0, the exception escapes and no list is returned. An empty array gives an empty list.
     */
    public ArrayList<VisitInstructions> mapVisitInstructions(VisitInstructionsRaw[] visitInstructions) throws Exception {
        ArrayList<VisitInstructions> visitInstructionsList = new ArrayList<>();
        for (VisitInstructionsRaw visitInstruction : visitInstructions) {
            visitInstructionsList.add(apply(visitInstruction));
        }
        return visitInstructionsList;
    }

    /**
     * The function asserts the essential parameters of the raw object.
     * @param visitInstructionsRaw the raw object
     */
    private static void assertEssentialParams(VisitInstructionsRaw visitInstructionsRaw) {
        String exceptionMsg = "";

        // A line number of 0 counts as missing.
        if (visitInstructionsRaw.getLineNumber() == 0) {
            exceptionMsg = "lineNumber";
        }

        // Throws only when a field name was recorded, and passes that name and the raw object into
        // the exception message.
        if (!exceptionMsg.isEmpty()) {
            throw new EssentialParamMissingException(exceptionMsg, visitInstructionsRaw);
        }
    }
}
