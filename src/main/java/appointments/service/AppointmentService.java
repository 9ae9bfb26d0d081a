/*
 * Wraps the injected appointment API client in RxJava streams for approval instructions, deleting
 * and booking appointments, slot lookups and provider details. Most methods call a client service,
 * subscribe on the io scheduler, deliver results on the computation scheduler, map the raw
 * response with a mapper held by the client or built in place, and expose an Observable. The two
 * methods that return a Single pass the client's call through unchanged, with no scheduler or
 * mapping. The constructor builds a remote data source and a second API object from parts of the
 * client, and loadApprovalData is the only method that goes through the data source.
 */
package appointments.service;

import com.renletix.obnetec.api.appointments.model.GetProviderDetailsBody;
import com.renletix.obnetec.api.appointments.model.InstructionsForVisitTypes;
import com.renletix.obnetec.api.appointments.model.InstructionsForVisitTypesMapper;
import com.renletix.obnetec.api.appointments.model.VisitInstructionsMapper;
import com.renletix.obnetec.api.appointments.model.ServiceProviderMapper;
import com.renletix.obnetec.api.model.appointments.DeleteAppointmentRaw;
import com.renletix.obnetec.api.model.appointments.additional.AppointmentId;

import java.util.ArrayList;

import api.AppointmentApi;

import remote.AppointmentRemoteDataSource;

import serviceprovider.ExpandableServiceProviderDetails;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public final class AppointmentService {
    /**
     * Shared source of the services and mappers used by every method except loadApprovalData; it
     * is public and mutable, so replacing it changes what later calls use.
     */
    public AppointmentApi apiClient;
    public AppointmentRemoteDataSource remoteDataSource;
    public appointments.api.AppointmentApi api;
    public appointments.api.AppointmentApi appointmentApi;

    public AppointmentService(final AppointmentApi apiClient) {
        this.apiClient = apiClient;
        // The same approvalService is passed as both constructor arguments; loadApprovalData reads
        // this data source's updateApi.
        this.remoteDataSource = new AppointmentRemoteDataSource(apiClient.approvalService, apiClient.approvalService);
        this.api = new appointments.api.AppointmentApi(apiClient.appointmentsClient, apiClient.slotsMapper, apiClient.futureAppointmentsClient);
        // Both fields point to one instance; reassigning either field later does not update the
        // other.
        this.appointmentApi = this.api;
    }

    /**
     * The visit instructions shown on the approval screen for the chosen provider and visit type.
     */
    public final Observable<InstructionsForVisitTypes> loadApprovalData(final int memberIdCode, final String memberId, final String objectType, final String objectId, final String employeeId, final String visitType, final String locationCode) {
        // subscribeOn keeps the remote call off the caller's thread; observeOn moves the mapping
        // step onto the computation pool, where the raw response becomes
        // InstructionsForVisitTypes.
        return remoteDataSource.updateApi.getVisitInstructions(memberIdCode, memberId, objectType, objectId, employeeId, visitType, locationCode).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(new InstructionsForVisitTypesMapper(new VisitInstructionsMapper())).toObservable();
    }

    /**
     * Unlike the other Observable methods, the response is emitted without a mapping step, so
     * subscribers get the raw DeleteAppointmentRaw.
     */
    public final Observable<DeleteAppointmentRaw> deleteAppointment(final int memberIdCode, final String memberId, final String appointmentId, final String appointmentDate, final String appointmentTime, String visitId, final String providerId, final String reason) {
        final AppointmentApi apiClient = this.apiClient;
        // a missing value is sent as "0"
        if (visitId == null || visitId.isEmpty()) {
            visitId = "0";
        }
        return apiClient.appointmentsService.deleteAppointment(memberIdCode, memberId, appointmentId, appointmentDate, appointmentTime, visitId, providerId, reason).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).toObservable();
    }

    /** One future appointment of the member by its id. */
    public final io.reactivex.Single<app.timeline.TimelineAppointmentFutureModel> getFutureAppointment(final int memberIdCode, final String memberId, final String appointmentId) {
        // No schedulers are applied, so the request runs on whatever thread the subscriber uses.
        return this.apiClient.appointmentsService.getFutureAppointment(memberIdCode, memberId, appointmentId);
    }

    /**
     * Returns a raw Observable; its element type is whatever apiClient.slotsMapper produces from
     * the slots response.
     */
    public final Observable getAppointmentSlots(final int memberIdCode, final String memberId, final String providerId, final String serviceType, final String locationCode, final String fromDate, final String toDate) {
        final AppointmentApi apiClient = this.apiClient;
        // "0" or an empty value means no location
        final String location = locationCode == null || locationCode.isEmpty() || locationCode.equals("0") ? null : locationCode;
        // Example: "17" is passed through, while null, "" and "0" all reach the service as null.
        // The positional nulls fill the remaining optional service parameters.
        return apiClient.slotsService.getAppointmentSlots(memberIdCode, memberId, providerId, serviceType, location, fromDate, null, toDate, null, null, null).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(apiClient.slotsMapper).toObservable();
    }

    public final Observable<ExpandableServiceProviderDetails> getProviderDetails(final String providerType, final String providerId, final String locationCode) {
        final AppointmentApi apiClient = this.apiClient;
        // "0" or an empty value means no location
        final String location = locationCode == null || locationCode.isEmpty() || locationCode.equals("0") ? null : locationCode;
        // The request body always carries exactly one provider entry built from the three
        // arguments, with location already normalised.
        final ArrayList<GetProviderDetailsBody.ServiceProvider> list = new ArrayList<>();
        list.add(new GetProviderDetailsBody.ServiceProvider(providerType, providerId, location));
        // The second constructor argument is the fixed string "5".
        final GetProviderDetailsBody body = new GetProviderDetailsBody(list, "5");
        // A new mapper is stored on the shared client each call, so any other code reading
        // apiClient.serviceProviderMapper sees this instance afterwards.
        apiClient.serviceProviderMapper = new ServiceProviderMapper();
        return apiClient.appointmentsService.getProviderDetails(body).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(apiClient.serviceProviderMapper).toObservable();
    }

    /**
     * The raw details of the providers in the body, as ProviderDetailsRepository maps them.
     */
    public final io.reactivex.Single<com.renletix.obnetec.api.appointments.model.ProviderDetailsResponseRaw> getProviderDetails(final GetProviderDetailsBody body) {
        // Returns the client's Single as is; thread choice and mapping are left to the caller.
        return this.apiClient.appointmentsService.getProviderDetails(body);
    }

    public final Observable<AppointmentId> bookAppointment(final int memberIdCode, final String memberId, final String slotId) {
        final AppointmentApi apiClient = this.apiClient;
        // The slot id alone selects what to book; the response is mapped to an AppointmentId by
        // the client's appointmentIdMapper.
        return apiClient.appointmentsService.bookAppointment(memberIdCode, memberId, slotId).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(apiClient.appointmentIdMapper).toObservable();
    }
}
