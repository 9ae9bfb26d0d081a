/*
 * Holds the appointment services, the clients and the mappers in one object whose public fields
 * callers read directly. Every field except serviceProviderMapper is final and is set once from
 * the constructor's arguments. That mapper starts as an instance the class creates itself and can
 * be replaced later.
 */
package api;

import com.renletix.obnetec.api.appointments.model.AppointmentIdMapper;
import com.renletix.obnetec.api.appointments.model.AvailableAppointmentsMapper;
import com.renletix.obnetec.api.appointments.model.ServiceProviderMapper;

import remote.AppointmentApprovalApi;

import appointments.api.AppointmentsClient;
import appointments.api.FutureAppointmentsClient;

/**
 * The appointment REST services with the mappers that turn their raw answers into the app's
 * models. AppointmentService builds its request chains from these fields; it sets a fresh
 * serviceProviderMapper before each provider-details call.
 */
public final class AppointmentApi {
    public final AppointmentsService appointmentsService;
    public final SlotsService slotsService;
    public final AvailableAppointmentsMapper slotsMapper;
    public final AppointmentIdMapper appointmentIdMapper;
    /**
     * Unlike the other fields, this one is not final, so callers can swap in a new mapper. Every
     * later reader of this object then sees the new one.
     */
    public ServiceProviderMapper serviceProviderMapper;
    public final AppointmentApprovalApi approvalService;
    public final AppointmentsClient appointmentsClient;
    public final FutureAppointmentsClient futureAppointmentsClient;

    public AppointmentApi(AppointmentsService appointmentsService, SlotsService slotsService, AvailableAppointmentsMapper slotsMapper, AppointmentIdMapper appointmentIdMapper, AppointmentApprovalApi approvalService, AppointmentsClient appointmentsClient, FutureAppointmentsClient futureAppointmentsClient) {
        this.appointmentsService = appointmentsService;
        this.slotsService = slotsService;
        this.slotsMapper = slotsMapper;
        this.appointmentIdMapper = appointmentIdMapper;
        // Created here rather than passed in, so no caller supplies the first mapper.
        this.serviceProviderMapper = new ServiceProviderMapper();
        this.approvalService = approvalService;
        this.appointmentsClient = appointmentsClient;
        this.futureAppointmentsClient = futureAppointmentsClient;
    }
}
