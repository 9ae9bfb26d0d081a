/*
 * Turns a raw update-appointment response into an UpdateAppointment with a new random id, copying
 * scalar fields and filling in defaults for the optional nested parts. Specific errors are passed
 * on as the raw list itself, while specific warnings are rebuilt as SpecificWarning objects from
 * their codes.
 */
package com.renletix.obnetec.api.appointments.model;

import com.renletix.obnetec.api.model.appointments.SpecificWarningRaw;
import com.renletix.obnetec.api.model.appointments.UpdateAppointmentRaw;
import com.renletix.obnetec.api.model.appointments.additional.UpdateAppointment;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.reactivex.functions.Function;

/**
 * This class maps a {@link UpdateAppointmentRaw} object into a {@link UpdateAppointment} object
 */
public class UpdateAppointmentMapper implements Function<UpdateAppointmentRaw, UpdateAppointment> {

    public UpdateAppointmentMapper() {
    }

    /**
     * Yields an empty list when the warnings wrapper or its inner list is missing; otherwise it
     * maps one warning per entry and keeps their order.
     */
    private List<SpecificWarning> getSpecificWarningList(UpdateAppointmentRaw updateAppointmentRaw){
        List<SpecificWarning> specificWarningsList=new ArrayList<>();
        if (updateAppointmentRaw.getSpecificWarnings()!=null
                && updateAppointmentRaw.getSpecificWarnings().getSysMessage()!=null){
            List<SpecificWarningRaw> specificWarningRawList=updateAppointmentRaw.getSpecificWarnings().getSysMessage();


            for (int i =0;i<specificWarningRawList.size(); i++){
                specificWarningsList.add(new SpecificWarning(specificWarningRawList.get(i).getCode()));
            }
        }
        return specificWarningsList;
    }

    @Override
    public UpdateAppointment apply(UpdateAppointmentRaw updateAppointmentRaw) throws Exception {
        // Starts as an empty list, so a missing errors wrapper or list never reaches the result as
        // null.
        List<UpdateAppointmentRaw.SpecificErrors.SpecificError> specificErrorCode=new ArrayList<>();
        if (updateAppointmentRaw.getSpecificErrors()!=null
                && updateAppointmentRaw.getSpecificErrors().getSpecificErrorList()!=null) {

             // When errors are present, the raw list object itself is passed on in place of the
             // empty one.
             specificErrorCode = updateAppointmentRaw.getSpecificErrors().getSpecificErrorList();
        }

        // Only the message gets a default; the new appointment id, the waiting-list flag and the
        // general error code below are passed through as they are.
        String message = updateAppointmentRaw.getMessageIndication()!=null? updateAppointmentRaw.getMessageIndication() : "";
        return new UpdateAppointment(UUID.randomUUID().toString(),
                updateAppointmentRaw.getNewAppointmentId(),
                updateAppointmentRaw.getAllowRegistrationWaitingList(),
                updateAppointmentRaw.getGeneralErrorCode(),
                specificErrorCode,
                message,
                getSpecificWarningList(updateAppointmentRaw));
    }
}
