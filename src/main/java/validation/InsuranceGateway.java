package validation;

import insurance.InsuranceApi;

/**
 * Gives the personal-details flow its insurance service.
 */
public final class InsuranceGateway {
    public final InsuranceApi service;

    public InsuranceGateway(InsuranceApi service) {
        this.service = service;
    }
}
