/*
 * Serves as the flat-map function for registerCustomer. It captures the form values when the
 * Completable is built. Once the signed-in CustomerInfo arrives, it calls the data source's
 * rescheduleAppointment with them. The repository is used only to reach that data source.
 */
package app.customer;

import com.renletix.obnetec.api.model.user.CustomerInfo;

import java.util.Date;

import model.Gender;
import io.reactivex.functions.Function;

public final class RegisterCustomerMapper implements Function {
    public final CustomerRepositoryImpl repository;
    public final String firstName;
    public final String lastName;
    public final Date birthDate;
    public final Gender gender;
    public final String technicalId;
    public final String memberId;
    public final int currentAppointmentId;

    public RegisterCustomerMapper(CustomerRepositoryImpl customerRepositoryImpl, String firstName, String lastName, Date birthDate, Gender gender, String technicalId, String memberId, int currentAppointmentId) {
        this.repository = customerRepositoryImpl;
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthDate = birthDate;
        this.gender = gender;
        this.technicalId = technicalId;
        this.memberId = memberId;
        this.currentAppointmentId = currentAppointmentId;
    }

    @Override
    public final Object apply(Object obj) {
        CustomerInfo customerInfo = (CustomerInfo) obj;
        // The first argument is the signed-in customer's technical id, and the captured
        // technicalId is passed separately, so the two can differ. The returned value serves as
        // the CompletableSource that SingleFlatMapCompletable completes with.
        return this.repository.dataSource.rescheduleAppointment(customerInfo.getTechnicalId(), this.firstName, this.lastName, this.birthDate, this.gender, this.technicalId, this.memberId, this.currentAppointmentId);
    }
}
