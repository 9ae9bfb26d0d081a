/*
 * Turns the signed-in customer's record into a doctor-assignment update. The constructor fixes the
 * member and practitioner fields. DoctorRepository.requestDoctorVisit runs apply once the customer
 * arrives; apply builds the request body and returns the service call, whose completion ends the
 * returned Completable.
 */
package doctors;

import com.renletix.obnetec.api.model.user.CustomerInfo;

import app.doctor.ChangeBrireRaBody;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import app.providers.ProviderApi;

import kotlin.text.StringsKt;

public final class CustomerRequestFunction implements Function {
    public final DoctorRepository repository;
    public final String memberId;
    public final int memberIdCode;
    public final int personnelNumber;
    public final int positionId;

    @Override
    public final Object apply(Object obj) {
        DoctorRepository repository = this.repository;
        String memberId = this.memberId;
        int memberIdCode = this.memberIdCode;
        int personnelNumber = this.personnelNumber;
        int positionId = this.positionId;
        CustomerInfo it = (CustomerInfo) obj;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(memberId, "$memberId");
        Intrinsics.checkNotNullParameter(it, "authenticatedUser");
        ProviderApi providerApi = repository.service;
        // The customer id is the id code followed by the id number left-padded with zeros to nine
        // characters: code 1 and number "12345" give "1000012345". A number already nine or more
        // characters long is kept whole.
        String customerId = it.getIdCode() + StringsKt.padStart(it.getIdNumber(), 9, '0');
        // memberId must be numeric, or parseInt throws and fails the Completable. The other
        // literals are fixed for every request.
        ChangeBrireRaBody.Assignment doctorData = new ChangeBrireRaBody.Assignment("U", 15, 4, Integer.parseInt(memberId), String.valueOf(memberIdCode), personnelNumber, positionId, 1015, customerId, 0, 101);
        return providerApi.updateDoctorAssociation(new ChangeBrireRaBody(doctorData));
    }

    public CustomerRequestFunction(DoctorRepository doctorRepository, String memberId, int memberIdCode, int personnelNumber, int positionId) {
        this.repository = doctorRepository;
        this.memberId = memberId;
        this.memberIdCode = memberIdCode;
        this.personnelNumber = personnelNumber;
        this.positionId = positionId;
    }
}
