/*
 * Answers a customer lookup by requesting provider details from AppointmentService for one
 * position and employee, then turns the response into a ProviderDetailsEntity with
 * ProviderDetailsMapper. The result is a Single whose errors, from the service or the mapper,
 * reach the subscriber as onError.
 */
package appointment.provider;

import app.customer.lookup.CustomerLookup;
import app.provider.details.ProviderDetailsEntity;
import appointments.service.AppointmentService;
import com.renletix.obnetec.api.appointments.model.GetProviderDetailsBody;
import io.reactivex.Single;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import providerdetails.ProviderDetailsMapper;

public final class ProviderDetailsRepository implements CustomerLookup {
    public final AppointmentService appointmentService;
    public final ProviderDetailsMapper providerDetailsMapper;

    public ProviderDetailsRepository(AppointmentService appointmentService, ProviderDetailsMapper providerDetailsMapper) {
        Intrinsics.checkNotNullParameter(appointmentService, "appointmentService");
        Intrinsics.checkNotNullParameter(providerDetailsMapper, "providerDetailsMapper");
        this.appointmentService = appointmentService;
        this.providerDetailsMapper = providerDetailsMapper;
    }

    @Override
    public final Single <ProviderDetailsEntity> lookupCustomer(String positionId, String employeeId) {
        Intrinsics.checkNotNullParameter(positionId, "positionId");
        Intrinsics.checkNotNullParameter(employeeId, "employeeId");
        // One ServiceProvider entry built from the fixed code "S" and the two ids, wrapped with
        // the fixed value "5"; both constants go to the service unchanged.
        GetProviderDetailsBody.ServiceProvider providerRequestBody = new GetProviderDetailsBody.ServiceProvider("S", positionId, employeeId);
        GetProviderDetailsBody providerDetailsRequest = new GetProviderDetailsBody(CollectionsKt.listOf(providerRequestBody), "5");
        // The mapper is applied to the success value via map, so it must act as an RxJava
        // Function.
        return appointmentService.getProviderDetails(providerDetailsRequest).map(providerDetailsMapper);
    }
}
