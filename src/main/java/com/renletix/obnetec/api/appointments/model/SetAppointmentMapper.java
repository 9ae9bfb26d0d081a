/*
 * Turns a raw set-appointment response into a SetAppointment. Scalar fields are copied straight
 * across, and the nested system messages and warnings are each flattened into a new list. Every
 * result gets a newly generated random UUID as its id.
 */
package com.renletix.obnetec.api.appointments.model;

import com.renletix.obnetec.api.model.appointments.SetAppointmentRaw;
import com.renletix.obnetec.api.model.appointments.SysMessageRaw;
import com.renletix.obnetec.api.model.appointments.SysWarningRaw;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.reactivex.functions.Function;

/**
 * This class maps a {@link SetAppointmentRaw} object into a {@link SetAppointment} object
 */
public class SetAppointmentMapper implements Function<SetAppointmentRaw, SetAppointment> {

    public SetAppointmentMapper() {
    }

    /**
     * Returns an empty list, never null, when the messages wrapper or its inner list is missing.
     */
    private List<SysMessage> getSysMessageList (SetAppointmentRaw setAppointmentRaw){
        List<SysMessage> sysMessagesList=new ArrayList<>();
        if (setAppointmentRaw.getSysMessagesRaw()!=null
                && setAppointmentRaw.getSysMessagesRaw().getSysMessage()!=null){
            List<SysMessageRaw> sysMessageRawList=setAppointmentRaw.getSysMessagesRaw().getSysMessage();


            // Appends one SysMessage for each raw message, keeping the raw order.
            for (int i =0;i<sysMessageRawList.size(); i++){
                // A missing code or message becomes "", so the entry is still kept.
                String sysErrorCode = sysMessageRawList.get(i).getSysErrorCode();
                String esbMessage = sysMessageRawList.get(i).getEsbMessage();
                sysMessagesList.add(new SysMessage(sysErrorCode != null ? sysErrorCode : "", esbMessage != null ? esbMessage : ""));
            }
        }
        return sysMessagesList;
    }


    /**
     * Like the message list, this is empty when the wrapper or its inner list is absent. A null
     * warning code is passed through unchanged, whereas message fields are turned into empty
     * strings.
     */
    private List<SysWarning> getSysWarningList (SetAppointmentRaw setAppointmentRaw){
        List<SysWarning> sysWarningsList=new ArrayList<>();
        if (setAppointmentRaw.getSysWarnings()!=null
                && setAppointmentRaw.getSysWarnings().getSysMessage()!=null) {


            List<SysWarningRaw> sysWarningRawList = setAppointmentRaw.getSysWarnings().getSysMessage();

            for (int i = 0; i < sysWarningRawList.size(); i++) {
                sysWarningsList.add(new SysWarning(sysWarningRawList.get(i).getSysWarningCode()));
            }
        }
        return sysWarningsList;
    }

    @Override
    public SetAppointment apply(SetAppointmentRaw setAppointmentRaw) throws Exception {

            // Request id, appointment id, the waiting-list flag, the error code and canSetMore are
            // passed without null checks, so whatever the raw object holds reaches SetAppointment
            // unchanged.
            return new SetAppointment(UUID.randomUUID().toString(),
                    setAppointmentRaw.getRequestId(),
                    setAppointmentRaw.getAppointmentId(),
                    setAppointmentRaw.getAllowRegistrationWaitingList(),
                    setAppointmentRaw.getErrorCode(),
                    setAppointmentRaw.getCanSetMore(),
                    getSysMessageList(setAppointmentRaw),
                    getSysWarningList(setAppointmentRaw));
    }

}
