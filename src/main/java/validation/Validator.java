package validation;

/**
 * Checks a member's insurance seniority for the personal-details form, through the gateway's
 * insurance service.
 */
public final class Validator {
    public final InsuranceGateway gateway;

    public Validator(InsuranceGateway gateway) {
        this.gateway = gateway;
    }
}
