/*
 * Turns the signed-in customer's record into a clinic-eligibility request. The constructor fixes
 * the search filters. The flatMap stage in DoctorRepository.searchDoctors runs apply once the
 * customer arrives; apply joins the filters with the customer's id fields and returns the service
 * call, which becomes that stage's inner Single.
 */
package doctors;

import com.renletix.obnetec.api.model.user.CustomerInfo;

import app.doctor.GetDoctorListBody;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import app.providers.ProviderApi;

public final class CustomerIdRequestFunction implements Function {
    /**
     * The service on this repository makes the eligibility call.
     */
    public final DoctorRepository repository;
    public final String cityCodeSap;
    public final String practitionerLastName;
    public final String practitionerFirstName;
    public final String expandSearchInd;
    public final boolean expandSearch;

    @Override
    public final Object apply(Object obj) {
        DoctorRepository repository = this.repository;
        String cityCodeSap = this.cityCodeSap;
        String practitionerLastName = this.practitionerLastName;
        String practitionerFirstName = this.practitionerFirstName;
        String expandSearchInd = this.expandSearchInd;
        boolean expandSearchBoolean = this.expandSearch;
        // The input must be a CustomerInfo; any other type throws ClassCastException, and the
        // flatMap stage passes it on as the stream's error.
        CustomerInfo it = (CustomerInfo) obj;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(it, "authenticatedUser");
        ProviderApi api = repository.service;
        // parseInt drops leading zeros, so "001234567" becomes 1234567, and it throws
        // NumberFormatException on a non-numeric id number. The fixed 1015 and 101 and the two
        // trailing nulls are sent unchanged with every search.
        return api.getClinicsEligibility(
                new GetDoctorListBody(new GetDoctorListBody.EligibilityRequest(
                        Integer.parseInt(it.getIdNumber()),
                        String.valueOf(it.getIdCode()),
                        1015, 101, cityCodeSap, practitionerLastName, practitionerFirstName, expandSearchInd, expandSearchBoolean, null, null)));
    }

    /**
     * The constructor takes the city code, then the last name, then the first name, and callers
     * must pass them in that order.
     */
    public CustomerIdRequestFunction(DoctorRepository doctorRepository,
                                     String cityCodeSap, String practitionerLastName, String practitionerFirstName, String expandSearchInd, boolean expandSearch) {
        this.repository = doctorRepository;
        this.cityCodeSap = cityCodeSap;
        this.practitionerLastName = practitionerLastName;
        this.practitionerFirstName = practitionerFirstName;
        this.expandSearchInd = expandSearchInd;
        this.expandSearch = expandSearch;
    }
}
